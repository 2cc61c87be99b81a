package com.seltetra.wallpaper.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.seltetra.wallpaper.fragment.WallpaperStoreFragmentTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import com.seltetra.AppRunner;
import com.seltetra.wallpaper.activity.ImageGenerateActivity;
import com.seltetra.wallpaper.activity.ImageGenerateResultActivity;
import com.seltetra.wallpaper.extra.AiGenerateRequestData;
import com.seltetra.wallpaper.model.AiImageGenerateRequest;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * The AI wallpaper screen's photo page (J30): a photo picked from the album is uploaded to the
 * content server, the prompt the server writes from it fills the prompt field, and Generate opens
 * the result screen with that prompt as an image-to-image request.
 */
@RunWith(RobolectricTestRunner.class)
public class TransformImageFragmentTest {

    @After
    public void tearDown() {
        ContentServer.stop();
    }

    @Test
    public void aPickedPhotoIsUploadedAndGeneratedOnTheResultScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppRunner.serveContent(context);

        ImageGenerateActivity screen = Robolectric.buildActivity(ImageGenerateActivity.class).setup().get();
        screen.findViewById(R.id.tabTransformImage).performClick();
        waitFor(() -> screen.findViewById(R.id.ll_album) != null && screen.findViewById(R.id.ll_album).isShown());
        screen.findViewById(R.id.ll_album).performClick();

        File photo = new File(context.getCacheDir(), "album.png");
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        EditText prompt = screen.findViewById(R.id.et_input);
        waitFor(() -> prompt.length() > 0);
        // the server names the colour of the photo it received
        assertTrue(prompt.getText().toString(), prompt.getText().toString().contains("red"));

        screen.findViewById(R.id.btnGenerate).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(ImageGenerateResultActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        AiImageGenerateRequest request = AiGenerateRequestData.INSTANCE.getImageRequestData();
        assertEquals(prompt.getText().toString(), request.getPrompt());
        assertTrue(request.isImageToImage());
    }
}
