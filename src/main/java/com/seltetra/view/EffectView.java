package com.seltetra.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/**
 * The key-press effect layer over the keyboard, a plain stand-in for the particle renderer: each
 * touch the keyboard view reports shows the chosen effect's own particle image, which grows and
 * fades out. The effect is the folder in the "effect_path" setting ("effect_path_tmp" for the DIY
 * preview); its .p file names the particle image under "- Image Path -". With no effect image, a
 * white ring shows instead. {@code densityBucket} is the keyboard's density bucket.
 */
public class EffectView extends View {
    private static final long DURATION_MS = 400;
    private static final float MAX_RADIUS_DP = 36f;

    private final List<long[]> touches = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean preview;
    private final Bitmap particle;

    public EffectView(Context context, boolean preview, String densityBucket) {
        super(context);
        this.preview = preview;
        particle = particleImage(PreferenceManager.getStringData(context, preview ? "effect_path_tmp" : "effect_path", ""));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        setClickable(false);
    }

    /** The image the effect folder's .p file names, or null when there is none. */
    private static Bitmap particleImage(String effectPath) {
        File[] files = effectPath.isEmpty() ? null : new File(effectPath).listFiles((dir, name) -> name.endsWith(".p"));
        if (files == null) {
            return null;
        }
        for (File p : files) {
            try {
                List<String> lines = new ArrayList<>();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(p), StandardCharsets.UTF_8))) {
                    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                        lines.add(line);
                    }
                }
                int i = Math.max(lines.indexOf("- Image Path -"), lines.indexOf("- Image Paths -"));
                if (i >= 0 && i + 1 < lines.size()) {
                    Bitmap image = BitmapFactory.decodeFile(new File(p.getParentFile(), new File(lines.get(i + 1).trim()).getName()).getPath());
                    if (image != null) {
                        return image;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public boolean isPreview() {
        return preview;
    }

    /** A touch at (x, y) in the keyboard's coordinates; {@code up} is true when the finger lifts. */
    public void onTouch(int x, int y, boolean up) {
        if (!up) {
            touches.add(new long[]{x, y, SystemClock.uptimeMillis()});
        }
        invalidate();
    }

    public int getActiveEffectCount() {
        return touches.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        float maxRadius = MAX_RADIUS_DP * getResources().getDisplayMetrics().density;
        Iterator<long[]> it = touches.iterator();
        while (it.hasNext()) {
            long[] t = it.next();
            float progress = (now - t[2]) / (float) DURATION_MS;
            if (progress >= 1f) {
                it.remove();
                continue;
            }
            paint.setAlpha((int) (255 * (1f - progress)));
            float radius = maxRadius * progress;
            if (particle != null) {
                radius = maxRadius * (0.5f + progress / 2);
                canvas.drawBitmap(particle, null, new RectF(t[0] - radius, t[1] - radius, t[0] + radius, t[1] + radius), paint);
            } else {
                canvas.drawCircle(t[0], t[1], radius, paint);
            }
        }
        if (!touches.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
