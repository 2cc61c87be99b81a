/*
 * Draws a themed soft keyboard over the stock KeyboardView rendering and turns touches into key
 * previews, long-press symbol choices and swipe words. onDraw lays nine-patch backgrounds, icons,
 * labels and corner hint characters over each key, and while doing so records the rectangle of
 * each typing key in keyHitX and keyHitY. onTouchEvent later walks the same keys in the same
 * order, matches drag points against those rectangles to build swipeWord, and stores path segments
 * that the next onDraw paints as a trail. The preview, long-press and choice popups and their
 * TextViews live in static Utils fields, so every instance shares them; setPopup and
 * setLongPressPopup create them and must run before any preview is shown. The view also reads and
 * writes global flags in Utils and SimpleIME (swipe, moving, delete, caps, translator state), and
 * pressEvent must run before a choice button is tapped because it supplies the InputConnection
 * those buttons commit to.
 */
package com.seltetra.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.seltetra.crashLog.LogException;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import com.seltetra.view.EffectView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/**
 * Key detection and listener callbacks stay in the platform superclass. onDraw calls super.onDraw
 * first and then paints over its output, and onTouchEvent passes each event on to
 * super.onTouchEvent after its own swipe and popup handling.
 */
public class MyKeyboardView extends KeyboardView {

    /**
     * Only index 0 is read, by both constructors, to load previewBackground.
     */
    public static int[] previewRes = {R.drawable.popup_bg28};

    /**
     * Draws the small hint characters in key corners and sets the starting size for the space-bar
     * language name. Its colour and size are set again on every onDraw from Utils.textColorCode
     * and the keypadtextSize preference.
     */
    public Paint keyTextPaint = new Paint();
    /**
     * Draws the main key labels. Its size is set separately for each label inside onDraw, so
     * whatever size the last key drawn used carries over to the next frame until that frame sets
     * it again.
     */
    public Paint mainTextPaint = new Paint();
    /**
     * Set up in init with the fancyfont.ttf asset, or the default typeface if that asset fails to
     * load, and sized at key_text_size plus 15 px.
     */
    public Paint fancyTextPaint = new Paint();

    /**
     * Background given to both preview TextViews by setPopup and setLongPressPopup.
     * setOnlineKeyboard replaces it even when it rejects the rest of a drawable set.
     */
    public Drawable previewBackground;
    /**
     * Background of ordinary character keys, and the shared background for all twenty buttons in
     * showCharChoices when it is not null.
     */
    public NinePatchDrawable keyUnpressed;
    public NinePatchDrawable keyPressed;

    /**
     * Background for the group of codes listed in the first switch of onDraw. Both drawables must
     * be non-null for it to be drawn.
     */
    public NinePatchDrawable sideKeyUnpressed;
    public NinePatchDrawable sideKeyPressed;

    /**
     * Space-bar background. The language name is drawn on top of it in the same case of onDraw.
     */
    public NinePatchDrawable spaceKeyUnpressed;
    public NinePatchDrawable spaceKeyPressed;

    /**
     * Background for both Keyboard.KEYCODE_DELETE and code -2264. In the -2264 case onDraw tints
     * deleteKeyPressed.
     */
    public NinePatchDrawable deleteKeyUnpressed;
    public NinePatchDrawable deleteKeyPressed;

    /**
     * Background for keys whose labels are ",", ".", "…" or ".com".
     */
    public NinePatchDrawable dotKeyUnpressed;
    public NinePatchDrawable dotKeyPressed;

    /**
     * Background for code -5000. onDraw checks only emojiKeyUnpressed for null before using both
     * drawables.
     */
    public NinePatchDrawable emojiKeyUnpressed;
    public NinePatchDrawable emojiKeyPressed;

    /**
     * Icon drawables from here on are drawn over the backgrounds in the second switch of onDraw.
     * setOnlineKeyboard tints all of them with the text colour through an SRC_IN filter.
     */
    public NinePatchDrawable shiftOnDrawable;
    public NinePatchDrawable shiftOffDrawable;
    public NinePatchDrawable spaceButtonDrawable;
    public NinePatchDrawable enterButtonDrawable;
    public NinePatchDrawable backButtonDrawable;
    public NinePatchDrawable arrowRightDrawable;
    public NinePatchDrawable arrowLeftDrawable;
    public NinePatchDrawable arrowUpDrawable;
    public NinePatchDrawable arrowDownDrawable;

    /**
     * A plain Drawable rather than a nine-patch. onDraw draws it inside a centred square inset by
     * 20% on each side, so its shape is not stretched to the key.
     */
    public Drawable emojiButtonDrawable;

    /**
     * Null until pressEvent stores one. The buttons in showCharChoices commit their text through
     * it.
     */
    public InputConnection inputConnection;
    /**
     * True while a single-pointer move counts as a swipe. It starts as Utils.swipeEnable read when
     * the view is built, and ACTION_MOVE and ACTION_UP set and clear it.
     */
    public boolean tempSwipe = Utils.swipeEnable;
    /**
     * Pointer count of the latest touch event. onDraw paints the swipe trail only when it is 1.
     */
    public int pointerCount = 1;
    /**
     * previewX and previewY hold the window position of the last preview, in showKeyPreview or
     * showLongPressPopup, whichever ran last. showCharChoices opens its popup there, so choices
     * appear where the last preview was.
     */
    public int previewY;
    public int previewX;
    /**
     * Set in onDraw to the y of the last arrow, space or done key drawn.
     */
    public int lastKeyY;
    /**
     * Corner hints for the 34-key layout, picked by keyIndex. keyIndex counts only keys that reach
     * onDraw's default branch, so entry n goes to the nth such key, not the nth key of the layout.
     * Keys past the 26th get no hint.
     */
    public String[] numericHints = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "@", "#", "$", "&", "*", "-", "+", "(", ")", "!", "\"", "'", ":", ";", "/", "?"};
    /**
     * Corner hints for the 44-key layout. The leading empty entries draw nothing, so hints begin
     * partway through the key order; the non-empty tail holds the same symbols as the tail of
     * numericHints.
     */
    public String[] symbolHints = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "@", "#", "$", "&", "*", "-", "+", "(", ")", "!", "\"", "'", ":", ";", "/", "?"};

    /**
     * Enables trail drawing and swipe publishing. init recomputes it from the language and
     * setOnlineKeyboard from the swipeEnable preference, so whichever ran last decides.
     */
    public boolean enableSwipe = tempSwipe;

    // horizontal/vertical shift applied to the icon keys (shift, back, enter)
    public int keyOffsetX = 0;
    /**
     * Added, along with a fixed 80 px, to the y given to effectView on ACTION_DOWN. init sets it
     * to 120 or 160 for some densities and leaves it 0 otherwise.
     */
    public int touchYOffset = 0;
    public int keyOffsetY = 0;

    /**
     * Location of this view in its window plus windowOffsetX and windowOffsetY. It is computed on
     * the first preview and cached, and the shown code never resets it, so later previews reuse
     * the first value.
     */
    public int[] popupLocation = null;
    /**
     * Vertical gap between a preview and its key. It is 0, so it has no effect in the shown code.
     */
    public int popupGap = 0;
    /**
     * Null until init's delayed font load succeeds. Previews given a null typeface through
     * setTypeface use the default.
     */
    public Typeface customTypeface = null;
    public Context context;
    /**
     * hitWidth and hitHeight hold the size of the last typing key drawn in onDraw. A single size
     * is used for every hit rectangle in onTouchEvent, so keys of other sizes are tested against
     * it.
     */
    public int hitWidth = 0;
    public int hitHeight = 0;
    /**
     * Labels collected as a single-pointer drag crosses typing keys. ACTION_UP resets it to empty.
     * In onLongPress a length of 2 or more marks Utils.isMoving, so the long press adds to the
     * word instead of opening popups.
     */
    public String swipeWord = "";
    /**
     * Built by initSwipePaint. drawSwipePaths changes its stroke width for each segment.
     */
    public Paint swipePaint;
    /**
     * popupInflater and longPressInflater are fetched again on each setPopup and setLongPressPopup
     * call.
     */
    public LayoutInflater popupInflater;
    public LayoutInflater longPressInflater;
    /**
     * keyList and keys are both assigned from getKeyboard().getKeys() at the start of each onDraw.
     * Both stay null until the first draw, and the touch and long-press code reads whatever the
     * last draw stored.
     */
    public List keyList = null;
    public List keys = null;
    /**
     * lastKeyWidth and lastKeyHeight are overwritten by each key that reaches onDraw's default
     * branch.
     */
    public int lastKeyWidth = 0;
    public int lastKeyHeight = 0;
    /**
     * Opaque black by default. The constructors, init, onDraw and setOnlineKeyboard overwrite it,
     * and onDraw does so each frame from Utils.textColorCode.
     */
    public int textColor = 0xFF000000;
    /**
     * Stored by setOnlineKeyboard. The preview texts read hintColorCode straight from preferences
     * instead.
     */
    public int hintColor = 0xFF000000;
    /**
     * lastTouchX and lastTouchY are where the next trail segment starts. ACTION_DOWN sets them,
     * and each swipe move updates them after building its segment.
     */
    public float lastTouchX;
    public float lastTouchY;
    /**
     * windowOffsetX and windowOffsetY are added to the view's window location when popupLocation
     * is first computed. Nothing in the shown code sets them, so they stay 0.
     */
    public int windowOffsetX;
    public int windowOffsetY;
    /**
     * One Path per swipe ACTION_MOVE. When it already holds more than 15, the oldest is removed
     * before the new one is added, so at most 16 are kept: 16 goes to 15 after the removal and
     * back to 16 after the add.
     */
    public ArrayList swipePaths = new ArrayList<>();
    /**
     * Most recent segment, built afresh on each swipe move and reset on ACTION_UP.
     */
    public Path swipePath;
    /**
     * Rectangle covering the current segment. extendSwipeBounds resets it from the previous and
     * current points, and expandSwipeRect grows it over the historical samples.
     */
    public final RectF swipeBounds = new RectF();
    /**
     * Screen y of this view, recorded together with popupLocation on the first preview.
     */
    public int screenY;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view. onLongPress
     * posts longPressRunnable to it.
     */
    public final Handler longPressHandler = new Handler();
    /**
     * Posted 250 ms after a long press on the space key. The listener is read when the runnable
     * runs, so a listener registered through set_longPressed after the post is still called, and a
     * null listener is skipped.
     */
    public Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                LongpressListener listener = Utils.LongpressListener;
                if (listener != null) {
                    listener.LongClickListenerForLanguageDialog(true);
                }
                LoggerMain.w("msg", "Long Pressed............");
            } catch (Exception e) {
                LoggerMain.e("msg", "MyKeyboardView " + e.getMessage());
            }
        }
    };
    /**
     * Set by setEffect. It gets touch-down coordinates only while the effect_on preference is
     * true.
     */
    public EffectView effectView;
    /**
     * keyHitX and keyHitY hold the left and top of each typing key in onDraw order, indexed by
     * hitIndex. With 126 slots, a layout with more typing keys would throw inside onDraw's try and
     * end that frame's drawing at that point.
     */
    public int[] keyHitX = null;
    public int[] keyHitY = null;
    /**
     * Multiplies the fixed trail width and the width growth step. Only the two-argument
     * constructor sets it from density; the one-argument constructor leaves it at 1.0.
     */
    public float swipeScale = 1.0F;
    /**
     * swipeCount is the starting stroke width for long trails, swipeIncrement the step,
     * swipeStrokeWidth the fixed width for short trails, and swipeMaxCount the limit checked
     * before growing. The one-argument constructor leaves all four at 0.
     */
    public int swipeCount;
    public int swipeIncrement;
    public int swipeStrokeWidth;
    public int swipeMaxCount;
    /**
     * Width of the next segment in drawSwipePaths. It is reset to swipeCount at the start of each
     * frame.
     */
    public float currentStrokeWidth;

    /**
     * Builds the view in code. Unlike the two-argument constructor, it takes textColor from Utils,
     * does not guard each drawable load, and leaves swipeScale and the swipe dimensions at their
     * defaults, so a failed load or a resource that is not a nine-patch throws out of the
     * constructor.
     */
    public MyKeyboardView(Context context) {
        super(context, null);

        textColor = Utils.textColorCode;
        this.context = context;

        // init runs first because it sets the density offsets, paints, font and swipe flag that
        // onDraw relies on. initSwipePaint follows so the trail paint picks up the current
        // Utils.swipeColorCode.
        init();
        initSwipePaint();

        // Allocated before the view can be drawn, because onDraw writes into these arrays for
        // every typing key.
        keyHitX = new int[126];
        keyHitY = new int[126];

        // Each cast throws ClassCastException if the resource is not a nine-patch. Nothing here
        // catches it.
        dotKeyUnpressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.dotkey_unpresed28);
        dotKeyPressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.dotkey_presed28);
        emojiKeyPressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.emojikey_presed28);
        emojiKeyUnpressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.emojikey_unpresed28);
        keyUnpressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.key_unpresed28);
        keyPressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.key_presed28);
        spaceKeyUnpressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.spacekey_unpresed28);
        spaceKeyPressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.spacekey_presed28);
        deleteKeyPressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.delkey_presed28);
        deleteKeyUnpressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.delkey_unpresed28);
        sideKeyUnpressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.sidekey_unpresed28);
        sideKeyPressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.sidekey_presed28);

        // The previews must be loaded before setPopup and setLongPressPopup, because those calls give the
        // preview TextViews this background.
        previewBackground = getResources().getDrawable(previewRes[0]);

        shiftOffDrawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.btn_shift_off20);
        shiftOnDrawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.btn_shift_on20);
        spaceButtonDrawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.btn_space20);
        backButtonDrawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.btn_back20);
        enterButtonDrawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.btn_enter20);
        arrowRightDrawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.arrow_2);
        arrowLeftDrawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.arrow_1);
        arrowUpDrawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.arrow_4);
        arrowDownDrawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.arrow_3);
        emojiButtonDrawable = ContextCompat.getDrawable(context, R.drawable.btn_emoji1);

        // Creates or refreshes the shared static preview popups. A failure here is ignored, so the
        // view still builds but later preview calls find null popups and their own catch blocks
        // swallow the error.
        try {
            setPopup();
            setLongPressPopup();
        } catch (Exception ignored) {
        }
    }

    /**
     * Constructor used when the view is inflated from XML. Each drawable is loaded in its own try
     * that also catches OutOfMemoryError, so a missing, oversized or wrongly typed resource leaves
     * just that field null, and onDraw checks for null before drawing each one.
     */
    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        init();
        initSwipePaint();

        keyHitX = new int[126];
        keyHitY = new int[126];

        try {
            dotKeyUnpressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.dotkey_unpresed28);
        } catch (OutOfMemoryError | Exception ignored) {

        }
        try {
            dotKeyPressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.dotkey_presed28);
        } catch (OutOfMemoryError | Exception ignored) {

        }
        try {
            emojiKeyUnpressed = (NinePatchDrawable)
                    ContextCompat.getDrawable(context, R.drawable.emojikey_unpresed28);
        } catch (OutOfMemoryError | Exception ignored) {

        }
        try {
            emojiKeyPressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.emojikey_presed28);
        } catch (OutOfMemoryError | Exception ignored) {

        }
        try {
            keyUnpressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.key_unpresed28);
        } catch (OutOfMemoryError | Exception ignored) {

        }
        try {
            keyPressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.key_presed28);
        } catch (OutOfMemoryError | Exception ignored) {

        }
        try {
            spaceKeyUnpressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.spacekey_unpresed28);
        } catch (OutOfMemoryError | Exception ignored) {

        }
        try {
            spaceKeyPressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.spacekey_presed28);
        } catch (OutOfMemoryError | Exception ignored) {

        }
        try {
            deleteKeyUnpressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.delkey_unpresed28);
        } catch (OutOfMemoryError | Exception ignored) {

        }
        try {
            deleteKeyPressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.delkey_presed28);
        } catch (OutOfMemoryError | Exception ignored) {

        }
        try {
            sideKeyUnpressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.sidekey_unpresed28);
        } catch (OutOfMemoryError | Exception ignored) {

        }
        try {
            sideKeyPressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.sidekey_presed28);
        } catch (OutOfMemoryError | Exception ignored) {

        }

        // Uses the Resources.getDrawable overload that takes no theme.
        try {
            previewBackground = getResources().getDrawable(previewRes[0]);
        } catch (OutOfMemoryError | Exception ignored) {

        }
        try {
            shiftOffDrawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.btn_shift_off20);
        } catch (OutOfMemoryError | Exception ignored) {

        }
        try {
            shiftOnDrawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.btn_shift_on20);
        } catch (OutOfMemoryError | Exception ignored) {

        }
        try {
            spaceButtonDrawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.btn_space20);
        } catch (OutOfMemoryError | Exception ignored) {

        }
        try {
            backButtonDrawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.btn_back20);
        } catch (OutOfMemoryError | Exception ignored) {

        }
        try {
            enterButtonDrawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.btn_enter20);
        } catch (OutOfMemoryError | Exception ignored) {

        }
        try {
            arrowRightDrawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.arrow_2);
        } catch (OutOfMemoryError | Exception ignored) {

        }
        try {
            arrowLeftDrawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.arrow_1);
        } catch (OutOfMemoryError | Exception ignored) {
        }

        try {
            arrowUpDrawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.arrow_4);
        } catch (OutOfMemoryError | Exception ignored) {
        }

        try {
            arrowDownDrawable = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.arrow_3);
        } catch (OutOfMemoryError | Exception ignored) {
        }

        try {
            emojiButtonDrawable = ContextCompat.getDrawable(context, R.drawable.btn_emoji1);
        } catch (OutOfMemoryError | Exception ignored) {
        }

        // Runs after the drawables so both previews get previewBackground. An exception here is
        // ignored as in the other constructor.
        try {
            setPopup();
            setLongPressPopup();
        } catch (Exception ignored) {
        }

        // For example, Utils.densityDpi 400 gives 0.5, which halves both the fixed trail width and the
        // growth step.
        if (Utils.densityDpi < 330)
            swipeScale = 0.25f;
        else if (Utils.densityDpi < 490)
            swipeScale = 0.5f;
        else
            swipeScale = 1f;

        // Dimension values are truncated to whole pixels. For example, a dimension of 6.6 px
        // becomes 6.
        swipeStrokeWidth = (int) context.getResources().getDimension(R.dimen.swipe_stroke_width);
        swipeIncrement = (int) context.getResources().getDimension(R.dimen.swipe_increment_int);
        swipeCount = (int) context.getResources().getDimension(R.dimen.swipe_count);
        swipeMaxCount = (int) context.getResources().getDimension(R.dimen.swipe_max_count);
    }

    /**
     * Lets the anonymous button listeners in showCharChoices reach commitKeyHint through an
     * explicit view reference.
     */
    public static void dispatchKey(MyKeyboardView keyboardView, Keyboard.Key key) {
        keyboardView.commitKeyHint(key);
    }

    /**
     * Resets swipeBounds to the box between the last touch point and (x, y). For example, last
     * point (10, 50) and new point (30, 20) give left 10, right 30, top 20, bottom 50. It is
     * called before lastTouchX and lastTouchY move to the new point, so the box covers the segment
     * being built.
     */
    public final void extendSwipeBounds(float x, float y) {
        swipeBounds.left = Math.min(lastTouchX, x);
        swipeBounds.right = Math.max(lastTouchX, x);
        swipeBounds.top = Math.min(lastTouchY, y);
        swipeBounds.bottom = Math.max(lastTouchY, y);
    }

    /**
     * Strokes the stored segments, starting at index 1, so the oldest stored segment is not
     * painted. With fewer than 7 segments each uses swipeStrokeWidth times swipeScale. From 7 on,
     * the width starts at swipeCount and grows by swipeIncrement times swipeScale after each
     * segment while it is at most swipeMaxCount, so newer segments are thicker.
     */
    public final void drawSwipePaths(Canvas canvas) {
        // Resetting each frame keeps the widths from growing across redraws. For example,
        // swipeCount 4, swipeIncrement 2, swipeScale 0.5 and swipeMaxCount 8 give widths 4, 5, 6,
        // 7, 8, 9 and then 9 for every later segment, because 9 exceeds 8 and growth stops.
        currentStrokeWidth = swipeCount;

        for (int i = 1; i < swipePaths.size(); i++) {
            if (swipePaths.size() < 7) {
                swipePaint.setStrokeWidth(swipeStrokeWidth * swipeScale);
                canvas.drawPath((Path) swipePaths.get(i), swipePaint);
            } else {
                // longer trails get a gradually thicker stroke
                swipePaint.setStrokeWidth(currentStrokeWidth);
                canvas.drawPath((Path) swipePaths.get(i), swipePaint);
                if (currentStrokeWidth <= swipeMaxCount) {
                    currentStrokeWidth += swipeIncrement * swipeScale;
                }
            }
        }
    }

    /**
     * Grows swipeBounds to include the point. The else-if branches are enough because, with left
     * not greater than right, one x cannot be both below left and above right; the same holds for
     * top and bottom.
     */
    public final void expandSwipeRect(float x, float y) {
        if (x < swipeBounds.left) {
            swipeBounds.left = x;
        } else if (x > swipeBounds.right) {
            swipeBounds.right = x;
        }
        if (y < swipeBounds.top) {
            swipeBounds.top = y;
        } else if (y > swipeBounds.bottom) {
            swipeBounds.bottom = y;
        }
    }

    /**
     * Returns false for code -2830 and for every code in the listed group, and true for all other
     * codes. onDraw uses it to decide which keys get a hit rectangle and onTouchEvent to decide
     * which keys consume a hitIndex, so both must keep using the same test or the indexes stop
     * matching.
     */
    public final boolean isTypingKey(Keyboard.Key key) {
        int i = key.codes[0];
        return !(i == -2830) && !((i == -9789020) | (i == -2831) | (i == -5000) | (i == -3500)
                | (i == -6002) | (i == -6003) | (i == -1762) | (i == -1763) | (i == -1764)
                | (i == -1765) | (i == 978907) | (i == -97890) | (i == -9789001) | (i == -972550)
                | (i == -978903) | (i == -99255) | (i == -97255) | (i == -978901)
                | (i == -978902));
    }

    /**
     * When suggestions are on in both Utils and SimpleIME, asks the service for suggestions for
     * the key's first code, then closes the choice popup. SimpleIME.ims is cast to SimpleIME, so
     * it must hold that type when suggestions are on.
     */
    public final void commitKeyHint(Keyboard.Key key) {
        if (Utils.SuggestionView && SimpleIME.tmpShowSuggestion) {
            ((SimpleIME) SimpleIME.ims).showhintnewkeyboard(key.codes[0], false, null, false);
        }
        dismissCharChoices();
    }

    /**
     * Languages, by their Utils.CurrentLang index, that get corner hint characters on the 34- and
     * 44-key layouts and the symbol long-press path in onLongPress. The set differs from
     * usesFancyFont; for example, 13 is here but not there.
     */
    public final boolean hasNumericHints() {
        int i = Utils.CurrentLang;
        return i == 0 || i == 1 || i == 2 || i == 5 || i == 6 || i == 7 || i == 9
                || i == 11 || i == 13 || i == 15 || i == 18 || i == 19 || i == 20
                || i == 22 || i == 24 || i == 25 || i == 28 || i == 29 || i == 30
                || i == 33 || i == 43 || i == 34 || i == 36 || i == 41 || i == 42
                || i == 45;
    }

    /**
     * Languages whose long press offers every popup character as a choice, even when there is only
     * one. Other paths need more than one character.
     */
    public final boolean isSpecialScriptLang() {
        int i = Utils.CurrentLang;
        return i == 3 || i == 8 || i == 10 || i == 12 || i == 26 || i == 27
                || i == 31 || i == 35 || i == 38;
    }

    /**
     * Languages drawn with the fancy-font label path in onDraw. showCharPreview and
     * updatePreviewLabel repeat the same index list inline, so a language added here must also be
     * added there to keep preview fonts consistent.
     */
    public final boolean usesFancyFont() {
        int i = Utils.CurrentLang;
        return i == 0 || i == 1 || i == 2 || i == 5 || i == 6 || i == 7
                || i == 8 || i == 9 || i == 10 || i == 11 || i == 12 || i == 18
                || i == 19 || i == 20 || i == 24 || i == 25 || i == 26 || i == 28
                || i == 29 || i == 30 || i == 33 || i == 43 || i == 34 || i == 35
                || i == 36 || i == 42 || i == 47 || i == 48;
    }

    /**
     * A colour code of -1 means no colour was chosen and gives the default blue. No transfer mode
     * is applied to the stroke.
     */
    public final void initSwipePaint() {
        // Round joins and caps let consecutive segments overlap without visible seams where they
        // meet. The stroke style draws each Path as a line rather than a filled shape.
        swipePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        swipePaint.setAntiAlias(true);
        swipePaint.setDither(true);
        swipePaint.setStyle(Paint.Style.STROKE);
        swipePaint.setStrokeJoin(Paint.Join.ROUND);
        swipePaint.setStrokeCap(Paint.Cap.ROUND);
        swipePaint.setStrokeMiter(50);

        if (Utils.swipeColorCode != -1) {
            swipePaint.setColor(Utils.swipeColorCode);
            swipePaint.setXfermode(null);
        } else {
            swipePaint.setColor(0xFF226CE0);
            swipePaint.setXfermode(null);
        }
    }

    /**
     * Sizes the shared key preview from the key plus the extra width and height, positions it in
     * window coordinates, stores that position in previewX and previewY, and shows or moves the
     * single static popup. For example, key x 100, y 300, 80 by 120, no extras, translator off,
     * popupLocation (0, 1500): size 80 by 120 at x 100, y 300 − 120 + 1500 = 1680, shown at y
     * 1688.
     */
    public final void showKeyPreview(TextView textView, Keyboard.Key key, int previewHeight, int previewWidth) {

        // A null key returns before any position or popup state changes.
        if (key == null) return;

        // The popup size comes from the key dimensions below, not from this measurement.
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int popupWidth = key.width + previewWidth;
        LoggerMain.w("msg", " showKey popupWidth--------------" + popupWidth);
        int popupHeight = key.height + previewHeight;
        LoggerMain.w("msg", " showKey popupHeight--------------" + popupHeight);

        int popupPreviewX, popupPreviewY;
        int translatorHeight = 0;
        // With the translator on, the preview lines up with the key's left edge instead of being
        // centred, popupGap is subtracted rather than added, and the translator layout height is
        // added later. SimpleIME.mBindingLayout must be set whenever is_translator_on is true.
        if (SimpleIME.is_translator_on) {
            popupPreviewX = key.x;
            popupPreviewY = key.y - popupHeight - popupGap;
            translatorHeight = SimpleIME.mBindingLayout.includeTranslator.keyboardHeight.getHeight();
            LoggerMain.w("msg", " popupPreview is_translator_on--------------");
            LoggerMain.w("msg", " showKey popupPreviewX1--------------" + popupPreviewX);
            LoggerMain.w("msg", " showKey popupPreviewY1--------------" + popupPreviewY);
        } else {
            // Centres the wider popup over the key. For example, key width 80 and previewWidth 20
            // give popup width 100 and x = key.x − 10.
            popupPreviewX = key.x - (popupWidth - key.width) / 2;
            popupPreviewY = key.y - popupHeight + popupGap;
            LoggerMain.w("msg", " popupPreview is_translator_off--------------");
            LoggerMain.w("msg", " showKey popupPreviewX2--------------" + popupPreviewX);
            LoggerMain.w("msg", " showKey popupPreviewY2--------------" + popupPreviewY);
        }

        // Computed on the first preview only, and shared with showLongPressPopup.
        if (popupLocation == null) {
            popupLocation = new int[2];
            getLocationInWindow(popupLocation);
            popupLocation[0] += windowOffsetX;
            popupLocation[1] += windowOffsetY;
            int[] screenLocation = new int[2];
            getLocationOnScreen(screenLocation);
            screenY = screenLocation[1];
        }

        popupPreviewX += popupLocation[0];

        // Converts key-relative y to window y. The translator height pushes the preview down by
        // that layout's height.
        if (SimpleIME.is_translator_on) popupPreviewY += (popupLocation[1] + translatorHeight);
        else popupPreviewY += popupLocation[1];

        previewX = popupPreviewX;

        previewY = popupPreviewY;

        try {
            // Moving a popup that is already showing keeps a single preview window. Only a fresh
            // show posts the 400 ms dismissal, so when the preview keeps moving between keys it
            // still closes 400 ms after it first appeared.
            if (Utils.keyPreviewPopup.isShowing()) {
                LoggerMain.w("msg", " showKey popupPreviewX 1--------------" + popupPreviewX);
                // The extra 8 px lowers the preview slightly. The same offset is used when it is
                // first shown.
                Utils.keyPreviewPopup.update(popupPreviewX, popupPreviewY + 8, popupWidth, popupHeight);
            } else {

                Utils.keyPreviewPopup.setWidth(popupWidth);
                Utils.keyPreviewPopup.setHeight(popupHeight);
                Utils.keyPreviewPopup.showAtLocation(this, Gravity.NO_GRAVITY, popupPreviewX, popupPreviewY + 8);
                // A new Handler on the calling thread's looper. dismissPreviewPopUp also
                // invalidates all keys, so the keyboard redraws when the preview closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissPreviewPopUp(1);
                    }
                }, 400);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Same geometry and caching as showKeyPreview, applied to the static long-press popup. With
     * the translator on it is placed one popup height below the key's top instead of above, and no
     * translator height is added. No automatic dismissal is scheduled here; ACTION_UP closes it
     * 100 ms after the finger lifts.
     */
    public final void showLongPressPopup(TextView textView, Keyboard.Key key, int previewHeight, int previewWidth) {

        if (key == null) return;

        textView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int popupWidth = key.width + previewWidth;

        LoggerMain.w("msg", "popupWidth--------------" + popupWidth);

        int popupHeight = key.height + previewHeight;

        int popupPreviewX, popupPreviewY;

        if (SimpleIME.is_translator_on) {
            popupPreviewX = key.x;
            popupPreviewY = key.y + popupHeight;
        } else {
            popupPreviewX = key.x - (popupWidth - key.width) / 2;
            popupPreviewY = key.y - popupHeight + popupGap;
        }

        // Shares the cached popupLocation, so whichever preview runs first fixes the window offset
        // for both.
        if (popupLocation == null) {
            popupLocation = new int[2];
            getLocationInWindow(popupLocation);
            popupLocation[0] += windowOffsetX;
            popupLocation[1] += windowOffsetY;
            int[] screenLocation = new int[2];
            getLocationOnScreen(screenLocation);
            screenY = screenLocation[1];
        }

        popupPreviewX += popupLocation[0];
        popupPreviewY += popupLocation[1];
        // Overwrites the position showKeyPreview stored. showCharChoices uses whichever was
        // written last.
        previewX = popupPreviewX;
        previewY = popupPreviewY;

        try {
            if (Utils.longPressPopup.isShowing()) {
                LoggerMain.w("msg", "previewX--------------" + previewX);
                // Moves an already visible popup instead of reopening it.
                Utils.longPressPopup.update(popupPreviewX, popupPreviewY + 8, popupWidth, popupHeight);
            } else {

                Utils.longPressPopup.setWidth(popupWidth);

                Utils.longPressPopup.setHeight(popupHeight);

                Utils.longPressPopup.showAtLocation(this, Gravity.NO_GRAVITY, popupPreviewX, popupPreviewY + 8);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Shows one long-press character in both the long-press popup and the key preview at the same
     * key. Fancy-font languages get customTypeface and the preference hint colour; others get bold
     * default.
     */
    public final void showCharPreview(Keyboard.Key key, char value) {
        LoggerMain.w("msg", "showLongPressPreviewPopup==" + value);
        // The empty-string concatenation turns the char into a String for setText.
        Utils.longPressText.setText("" + value);
        Utils.keyPreviewText.setText("" + value);

        int i = Utils.CurrentLang;
        if (i == 0 || i == 1 || i == 2 || i == 5 || i == 6 || i == 7 || i == 8
                || i == 9 || i == 10 || i == 11 || i == 12 || i == 18 || i == 19
                || i == 20 || i == 24 || i == 25 || i == 26 || i == 28 || i == 29
                || i == 30 || i == 33 || i == 43 || i == 34 || i == 35 || i == 36
                || i == 42 || i == 47 || i == 48) {
            // customTypeface is null until init's delayed font load succeeds, and a null typeface
            // gives the default.
            Utils.longPressText.setTypeface(customTypeface);
            Utils.keyPreviewText.setTypeface(customTypeface);
            // The hint colour is applied only for fancy-font languages. Other languages keep
            // whatever colour setPopup and setLongPressPopup gave.
            Utils.longPressText.setTextColor(PreferenceManager.getIntData(context, "hintColorCode", 0));
            Utils.keyPreviewText.setTextColor(PreferenceManager.getIntData(context, "hintColorCode", 0));
        } else {
            Utils.longPressText.setTypeface(Typeface.DEFAULT_BOLD);
            Utils.keyPreviewText.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // The long-press popup is positioned first and the key preview second, so previewX and
        // previewY end up holding the key preview's position. Both branches pass the same
        // arguments.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            showLongPressPopup(Utils.longPressText, key, 0, 0);
        else showLongPressPopup(Utils.longPressText, key, 0, 0);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            showKeyPreview(Utils.keyPreviewText, key, 0, 0);
        else showKeyPreview(Utils.keyPreviewText, key, 0, 0);
    }

    /**
     * Builds a new popup layout on each call with twenty buttons, fills the first length of them
     * from values, sizes each to the key width plus the adjusted extra width, and shows the layout
     * in the static choice popup at previewX, previewY. For example, key width 90, previewWidth 10
     * and length 5 give 100 px buttons and a 500 px wide, one-row popup.
     */
    public final void showCharChoices(final Keyboard.Key key, final int padding, final int previewWidth, final int length, final String[] values) {
        try {
            View popupLayout = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_lay, null, false);
            LinearLayout popupLinear2 = popupLayout.findViewById(R.id.popup_linear2);

            int adjustedPreviewWidth = previewWidth;
            // More than ten choices shows the second row and trims 10 px from the extra width. For
            // example, key width 90, previewWidth 10 and length 12 give 90 px buttons, a 1080 px
            // wide popup, and double height.
            if (length > 10) {
                adjustedPreviewWidth = previewWidth - 10;
                popupLinear2.setVisibility(VISIBLE);
            } else {
                popupLinear2.setVisibility(GONE);
            }

            // Every button gets the same size. The height comes from show_preview_height, the same
            // dimension used for each row of the popup.
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    key.width + adjustedPreviewWidth,
                    (int) getResources().getDimension(R.dimen.show_preview_height));

            final Button buttonA = popupLayout.findViewById(R.id.buttona);
            final Button buttonB = popupLayout.findViewById(R.id.buttonb);
            final Button buttonC = popupLayout.findViewById(R.id.buttonc);
            final Button buttonD = popupLayout.findViewById(R.id.buttond);
            final Button buttonE = popupLayout.findViewById(R.id.buttone);
            final Button buttonF = popupLayout.findViewById(R.id.buttonf);
            final Button buttonG = popupLayout.findViewById(R.id.buttong);
            final Button buttonH = popupLayout.findViewById(R.id.buttonh);
            final Button buttonI = popupLayout.findViewById(R.id.buttoni);
            final Button buttonJ = popupLayout.findViewById(R.id.buttonj);
            final Button buttonK = popupLayout.findViewById(R.id.buttonk);
            final Button buttonL = popupLayout.findViewById(R.id.buttonl);
            final Button buttonM = popupLayout.findViewById(R.id.buttonm);
            final Button buttonN = popupLayout.findViewById(R.id.buttonn);
            final Button buttonO = popupLayout.findViewById(R.id.buttono);
            final Button buttonP = popupLayout.findViewById(R.id.buttonp);
            final Button buttonQ = popupLayout.findViewById(R.id.buttonq);
            final Button buttonR = popupLayout.findViewById(R.id.buttonr);
            final Button buttonS = popupLayout.findViewById(R.id.buttons);
            final Button buttonT = popupLayout.findViewById(R.id.buttont);

            buttonA.setLayoutParams(buttonParams);
            buttonB.setLayoutParams(buttonParams);
            buttonC.setLayoutParams(buttonParams);
            buttonD.setLayoutParams(buttonParams);
            buttonE.setLayoutParams(buttonParams);
            buttonF.setLayoutParams(buttonParams);
            buttonG.setLayoutParams(buttonParams);
            buttonH.setLayoutParams(buttonParams);
            buttonI.setLayoutParams(buttonParams);
            buttonJ.setLayoutParams(buttonParams);
            buttonK.setLayoutParams(buttonParams);
            buttonL.setLayoutParams(buttonParams);
            buttonM.setLayoutParams(buttonParams);
            buttonN.setLayoutParams(buttonParams);
            buttonO.setLayoutParams(buttonParams);
            buttonP.setLayoutParams(buttonParams);
            buttonQ.setLayoutParams(buttonParams);
            buttonR.setLayoutParams(buttonParams);
            buttonS.setLayoutParams(buttonParams);
            buttonT.setLayoutParams(buttonParams);

            // All twenty buttons get the same drawable instance as background when keyUnpressed is
            // set.
            if (keyUnpressed != null) {
                buttonA.setBackground(keyUnpressed);
                buttonB.setBackground(keyUnpressed);
                buttonC.setBackground(keyUnpressed);
                buttonD.setBackground(keyUnpressed);
                buttonE.setBackground(keyUnpressed);
                buttonF.setBackground(keyUnpressed);
                buttonG.setBackground(keyUnpressed);
                buttonH.setBackground(keyUnpressed);
                buttonI.setBackground(keyUnpressed);
                buttonJ.setBackground(keyUnpressed);
                buttonK.setBackground(keyUnpressed);
                buttonL.setBackground(keyUnpressed);
                buttonM.setBackground(keyUnpressed);
                buttonN.setBackground(keyUnpressed);
                buttonO.setBackground(keyUnpressed);
                buttonP.setBackground(keyUnpressed);
                buttonQ.setBackground(keyUnpressed);
                buttonR.setBackground(keyUnpressed);
                buttonS.setBackground(keyUnpressed);
                buttonT.setBackground(keyUnpressed);
            }
            // Choice text uses the keyboard text colour, not the hint colour the preview texts
            // use.
            buttonA.setTextColor(textColor);
            buttonB.setTextColor(textColor);
            buttonC.setTextColor(textColor);
            buttonD.setTextColor(textColor);
            buttonE.setTextColor(textColor);
            buttonF.setTextColor(textColor);
            buttonG.setTextColor(textColor);
            buttonH.setTextColor(textColor);
            buttonI.setTextColor(textColor);
            buttonJ.setTextColor(textColor);
            buttonK.setTextColor(textColor);
            buttonL.setTextColor(textColor);
            buttonM.setTextColor(textColor);
            buttonN.setTextColor(textColor);
            buttonO.setTextColor(textColor);
            buttonP.setTextColor(textColor);
            buttonQ.setTextColor(textColor);
            buttonR.setTextColor(textColor);
            buttonS.setTextColor(textColor);
            buttonT.setTextColor(textColor);

            // Each case n fills buttons A onward with values[0] to values[n−1], shows them and
            // hides the rest. values must hold at least n entries, or the array error lands in the
            // outer catch and no popup appears. A length of 0 or above 20 reaches the default
            // branch, which leaves every button as the layout inflated it.
            switch (length) {
                case 1:
                    buttonA.setText(values[0]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(GONE);
                    buttonC.setVisibility(GONE);
                    buttonD.setVisibility(GONE);
                    buttonE.setVisibility(GONE);
                    buttonF.setVisibility(GONE);
                    buttonG.setVisibility(GONE);
                    buttonH.setVisibility(GONE);
                    buttonI.setVisibility(GONE);
                    buttonJ.setVisibility(GONE);
                    buttonK.setVisibility(GONE);
                    buttonL.setVisibility(GONE);
                    buttonM.setVisibility(GONE);
                    buttonN.setVisibility(GONE);
                    buttonO.setVisibility(GONE);
                    buttonP.setVisibility(GONE);
                    buttonQ.setVisibility(GONE);
                    buttonR.setVisibility(GONE);
                    buttonS.setVisibility(GONE);
                    buttonT.setVisibility(GONE);
                    break;
                case 2:
                    buttonA.setText(values[0]);
                    buttonB.setText(values[1]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(VISIBLE);
                    buttonC.setVisibility(GONE);
                    buttonD.setVisibility(GONE);
                    buttonE.setVisibility(GONE);
                    buttonF.setVisibility(GONE);
                    buttonG.setVisibility(GONE);
                    buttonH.setVisibility(GONE);
                    buttonI.setVisibility(GONE);
                    buttonJ.setVisibility(GONE);
                    buttonK.setVisibility(GONE);
                    buttonL.setVisibility(GONE);
                    buttonM.setVisibility(GONE);
                    buttonN.setVisibility(GONE);
                    buttonO.setVisibility(GONE);
                    buttonP.setVisibility(GONE);
                    buttonQ.setVisibility(GONE);
                    buttonR.setVisibility(GONE);
                    buttonS.setVisibility(GONE);
                    buttonT.setVisibility(GONE);
                    break;
                case 3:
                    buttonA.setText(values[0]);
                    buttonB.setText(values[1]);
                    buttonC.setText(values[2]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(VISIBLE);
                    buttonC.setVisibility(VISIBLE);
                    buttonD.setVisibility(GONE);
                    buttonE.setVisibility(GONE);
                    buttonF.setVisibility(GONE);
                    buttonG.setVisibility(GONE);
                    buttonH.setVisibility(GONE);
                    buttonI.setVisibility(GONE);
                    buttonJ.setVisibility(GONE);
                    buttonK.setVisibility(GONE);
                    buttonL.setVisibility(GONE);
                    buttonM.setVisibility(GONE);
                    buttonN.setVisibility(GONE);
                    buttonO.setVisibility(GONE);
                    buttonP.setVisibility(GONE);
                    buttonQ.setVisibility(GONE);
                    buttonR.setVisibility(GONE);
                    buttonS.setVisibility(GONE);
                    buttonT.setVisibility(GONE);
                    break;
                case 4:
                    buttonA.setText(values[0]);
                    buttonB.setText(values[1]);
                    buttonC.setText(values[2]);
                    buttonD.setText(values[3]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(VISIBLE);
                    buttonC.setVisibility(VISIBLE);
                    buttonD.setVisibility(VISIBLE);
                    buttonE.setVisibility(GONE);
                    buttonF.setVisibility(GONE);
                    buttonG.setVisibility(GONE);
                    buttonH.setVisibility(GONE);
                    buttonI.setVisibility(GONE);
                    buttonJ.setVisibility(GONE);
                    buttonK.setVisibility(GONE);
                    buttonL.setVisibility(GONE);
                    buttonM.setVisibility(GONE);
                    buttonN.setVisibility(GONE);
                    buttonO.setVisibility(GONE);
                    buttonP.setVisibility(GONE);
                    buttonQ.setVisibility(GONE);
                    buttonR.setVisibility(GONE);
                    buttonS.setVisibility(GONE);
                    buttonT.setVisibility(GONE);
                    break;
                case 5:
                    buttonA.setText(values[0]);
                    buttonB.setText(values[1]);
                    buttonC.setText(values[2]);
                    buttonD.setText(values[3]);
                    buttonE.setText(values[4]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(VISIBLE);
                    buttonC.setVisibility(VISIBLE);
                    buttonD.setVisibility(VISIBLE);
                    buttonE.setVisibility(VISIBLE);
                    buttonF.setVisibility(GONE);
                    buttonG.setVisibility(GONE);
                    buttonH.setVisibility(GONE);
                    buttonI.setVisibility(GONE);
                    buttonJ.setVisibility(GONE);
                    buttonK.setVisibility(GONE);
                    buttonL.setVisibility(GONE);
                    buttonM.setVisibility(GONE);
                    buttonN.setVisibility(GONE);
                    buttonO.setVisibility(GONE);
                    buttonP.setVisibility(GONE);
                    buttonQ.setVisibility(GONE);
                    buttonR.setVisibility(GONE);
                    buttonS.setVisibility(GONE);
                    buttonT.setVisibility(GONE);
                    break;
                case 6:
                    buttonA.setText(values[0]);
                    buttonB.setText(values[1]);
                    buttonC.setText(values[2]);
                    buttonD.setText(values[3]);
                    buttonE.setText(values[4]);
                    buttonF.setText(values[5]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(VISIBLE);
                    buttonC.setVisibility(VISIBLE);
                    buttonD.setVisibility(VISIBLE);
                    buttonE.setVisibility(VISIBLE);
                    buttonF.setVisibility(VISIBLE);
                    buttonG.setVisibility(GONE);
                    buttonH.setVisibility(GONE);
                    buttonI.setVisibility(GONE);
                    buttonJ.setVisibility(GONE);
                    buttonK.setVisibility(GONE);
                    buttonL.setVisibility(GONE);
                    buttonM.setVisibility(GONE);
                    buttonN.setVisibility(GONE);
                    buttonO.setVisibility(GONE);
                    buttonP.setVisibility(GONE);
                    buttonQ.setVisibility(GONE);
                    buttonR.setVisibility(GONE);
                    buttonS.setVisibility(GONE);
                    buttonT.setVisibility(GONE);
                    break;
                case 7:
                    buttonA.setText(values[0]);
                    buttonB.setText(values[1]);
                    buttonC.setText(values[2]);
                    buttonD.setText(values[3]);
                    buttonE.setText(values[4]);
                    buttonF.setText(values[5]);
                    buttonG.setText(values[6]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(VISIBLE);
                    buttonC.setVisibility(VISIBLE);
                    buttonD.setVisibility(VISIBLE);
                    buttonE.setVisibility(VISIBLE);
                    buttonF.setVisibility(VISIBLE);
                    buttonG.setVisibility(VISIBLE);
                    buttonH.setVisibility(GONE);
                    buttonI.setVisibility(GONE);
                    buttonJ.setVisibility(GONE);
                    buttonK.setVisibility(GONE);
                    buttonL.setVisibility(GONE);
                    buttonM.setVisibility(GONE);
                    buttonN.setVisibility(GONE);
                    buttonO.setVisibility(GONE);
                    buttonP.setVisibility(GONE);
                    buttonQ.setVisibility(GONE);
                    buttonR.setVisibility(GONE);
                    buttonS.setVisibility(GONE);
                    buttonT.setVisibility(GONE);
                    break;
                case 8:
                    buttonA.setText(values[0]);
                    buttonB.setText(values[1]);
                    buttonC.setText(values[2]);
                    buttonD.setText(values[3]);
                    buttonE.setText(values[4]);
                    buttonF.setText(values[5]);
                    buttonG.setText(values[6]);
                    buttonH.setText(values[7]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(VISIBLE);
                    buttonC.setVisibility(VISIBLE);
                    buttonD.setVisibility(VISIBLE);
                    buttonE.setVisibility(VISIBLE);
                    buttonF.setVisibility(VISIBLE);
                    buttonG.setVisibility(VISIBLE);
                    buttonH.setVisibility(VISIBLE);
                    buttonI.setVisibility(GONE);
                    buttonJ.setVisibility(GONE);
                    buttonK.setVisibility(GONE);
                    buttonL.setVisibility(GONE);
                    buttonM.setVisibility(GONE);
                    buttonN.setVisibility(GONE);
                    buttonO.setVisibility(GONE);
                    buttonP.setVisibility(GONE);
                    buttonQ.setVisibility(GONE);
                    buttonR.setVisibility(GONE);
                    buttonS.setVisibility(GONE);
                    buttonT.setVisibility(GONE);
                    break;
                case 9:
                    buttonA.setText(values[0]);
                    buttonB.setText(values[1]);
                    buttonC.setText(values[2]);
                    buttonD.setText(values[3]);
                    buttonE.setText(values[4]);
                    buttonF.setText(values[5]);
                    buttonG.setText(values[6]);
                    buttonH.setText(values[7]);
                    buttonI.setText(values[8]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(VISIBLE);
                    buttonC.setVisibility(VISIBLE);
                    buttonD.setVisibility(VISIBLE);
                    buttonE.setVisibility(VISIBLE);
                    buttonF.setVisibility(VISIBLE);
                    buttonG.setVisibility(VISIBLE);
                    buttonH.setVisibility(VISIBLE);
                    buttonI.setVisibility(VISIBLE);
                    buttonJ.setVisibility(GONE);
                    buttonK.setVisibility(GONE);
                    buttonL.setVisibility(GONE);
                    buttonM.setVisibility(GONE);
                    buttonN.setVisibility(GONE);
                    buttonO.setVisibility(GONE);
                    buttonP.setVisibility(GONE);
                    buttonQ.setVisibility(GONE);
                    buttonR.setVisibility(GONE);
                    buttonS.setVisibility(GONE);
                    buttonT.setVisibility(GONE);
                    break;
                case 10:
                    buttonA.setText(values[0]);
                    buttonB.setText(values[1]);
                    buttonC.setText(values[2]);
                    buttonD.setText(values[3]);
                    buttonE.setText(values[4]);
                    buttonF.setText(values[5]);
                    buttonG.setText(values[6]);
                    buttonH.setText(values[7]);
                    buttonI.setText(values[8]);
                    buttonJ.setText(values[9]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(VISIBLE);
                    buttonC.setVisibility(VISIBLE);
                    buttonD.setVisibility(VISIBLE);
                    buttonE.setVisibility(VISIBLE);
                    buttonF.setVisibility(VISIBLE);
                    buttonG.setVisibility(VISIBLE);
                    buttonH.setVisibility(VISIBLE);
                    buttonI.setVisibility(VISIBLE);
                    buttonJ.setVisibility(VISIBLE);
                    buttonK.setVisibility(GONE);
                    buttonL.setVisibility(GONE);
                    buttonM.setVisibility(GONE);
                    buttonN.setVisibility(GONE);
                    buttonO.setVisibility(GONE);
                    buttonP.setVisibility(GONE);
                    buttonQ.setVisibility(GONE);
                    buttonR.setVisibility(GONE);
                    buttonS.setVisibility(GONE);
                    buttonT.setVisibility(GONE);
                    break;
                case 11:
                    buttonA.setText(values[0]);
                    buttonB.setText(values[1]);
                    buttonC.setText(values[2]);
                    buttonD.setText(values[3]);
                    buttonE.setText(values[4]);
                    buttonF.setText(values[5]);
                    buttonG.setText(values[6]);
                    buttonH.setText(values[7]);
                    buttonI.setText(values[8]);
                    buttonJ.setText(values[9]);
                    buttonK.setText(values[10]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(VISIBLE);
                    buttonC.setVisibility(VISIBLE);
                    buttonD.setVisibility(VISIBLE);
                    buttonE.setVisibility(VISIBLE);
                    buttonF.setVisibility(VISIBLE);
                    buttonG.setVisibility(VISIBLE);
                    buttonH.setVisibility(VISIBLE);
                    buttonI.setVisibility(VISIBLE);
                    buttonJ.setVisibility(VISIBLE);
                    buttonK.setVisibility(VISIBLE);
                    buttonL.setVisibility(GONE);
                    buttonM.setVisibility(GONE);
                    buttonN.setVisibility(GONE);
                    buttonO.setVisibility(GONE);
                    buttonP.setVisibility(GONE);
                    buttonQ.setVisibility(GONE);
                    buttonR.setVisibility(GONE);
                    buttonS.setVisibility(GONE);
                    buttonT.setVisibility(GONE);
                    break;
                case 12:
                    buttonA.setText(values[0]);
                    buttonB.setText(values[1]);
                    buttonC.setText(values[2]);
                    buttonD.setText(values[3]);
                    buttonE.setText(values[4]);
                    buttonF.setText(values[5]);
                    buttonG.setText(values[6]);
                    buttonH.setText(values[7]);
                    buttonI.setText(values[8]);
                    buttonJ.setText(values[9]);
                    buttonK.setText(values[10]);
                    buttonL.setText(values[11]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(VISIBLE);
                    buttonC.setVisibility(VISIBLE);
                    buttonD.setVisibility(VISIBLE);
                    buttonE.setVisibility(VISIBLE);
                    buttonF.setVisibility(VISIBLE);
                    buttonG.setVisibility(VISIBLE);
                    buttonH.setVisibility(VISIBLE);
                    buttonI.setVisibility(VISIBLE);
                    buttonJ.setVisibility(VISIBLE);
                    buttonK.setVisibility(VISIBLE);
                    buttonL.setVisibility(VISIBLE);
                    buttonM.setVisibility(GONE);
                    buttonN.setVisibility(GONE);
                    buttonO.setVisibility(GONE);
                    buttonP.setVisibility(GONE);
                    buttonQ.setVisibility(GONE);
                    buttonR.setVisibility(GONE);
                    buttonS.setVisibility(GONE);
                    buttonT.setVisibility(GONE);
                    break;
                case 13:
                    buttonA.setText(values[0]);
                    buttonB.setText(values[1]);
                    buttonC.setText(values[2]);
                    buttonD.setText(values[3]);
                    buttonE.setText(values[4]);
                    buttonF.setText(values[5]);
                    buttonG.setText(values[6]);
                    buttonH.setText(values[7]);
                    buttonI.setText(values[8]);
                    buttonJ.setText(values[9]);
                    buttonK.setText(values[10]);
                    buttonL.setText(values[11]);
                    buttonM.setText(values[12]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(VISIBLE);
                    buttonC.setVisibility(VISIBLE);
                    buttonD.setVisibility(VISIBLE);
                    buttonE.setVisibility(VISIBLE);
                    buttonF.setVisibility(VISIBLE);
                    buttonG.setVisibility(VISIBLE);
                    buttonH.setVisibility(VISIBLE);
                    buttonI.setVisibility(VISIBLE);
                    buttonJ.setVisibility(VISIBLE);
                    buttonK.setVisibility(VISIBLE);
                    buttonL.setVisibility(VISIBLE);
                    buttonM.setVisibility(VISIBLE);
                    buttonN.setVisibility(GONE);
                    buttonO.setVisibility(GONE);
                    buttonP.setVisibility(GONE);
                    buttonQ.setVisibility(GONE);
                    buttonR.setVisibility(GONE);
                    buttonS.setVisibility(GONE);
                    buttonT.setVisibility(GONE);
                    break;
                case 14:
                    buttonA.setText(values[0]);
                    buttonB.setText(values[1]);
                    buttonC.setText(values[2]);
                    buttonD.setText(values[3]);
                    buttonE.setText(values[4]);
                    buttonF.setText(values[5]);
                    buttonG.setText(values[6]);
                    buttonH.setText(values[7]);
                    buttonI.setText(values[8]);
                    buttonJ.setText(values[9]);
                    buttonK.setText(values[10]);
                    buttonL.setText(values[11]);
                    buttonM.setText(values[12]);
                    buttonN.setText(values[13]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(VISIBLE);
                    buttonC.setVisibility(VISIBLE);
                    buttonD.setVisibility(VISIBLE);
                    buttonE.setVisibility(VISIBLE);
                    buttonF.setVisibility(VISIBLE);
                    buttonG.setVisibility(VISIBLE);
                    buttonH.setVisibility(VISIBLE);
                    buttonI.setVisibility(VISIBLE);
                    buttonJ.setVisibility(VISIBLE);
                    buttonK.setVisibility(VISIBLE);
                    buttonL.setVisibility(VISIBLE);
                    buttonM.setVisibility(VISIBLE);
                    buttonN.setVisibility(VISIBLE);
                    buttonO.setVisibility(GONE);
                    buttonP.setVisibility(GONE);
                    buttonQ.setVisibility(GONE);
                    buttonR.setVisibility(GONE);
                    buttonS.setVisibility(GONE);
                    buttonT.setVisibility(GONE);
                    break;
                case 15:
                    buttonA.setText(values[0]);
                    buttonB.setText(values[1]);
                    buttonC.setText(values[2]);
                    buttonD.setText(values[3]);
                    buttonE.setText(values[4]);
                    buttonF.setText(values[5]);
                    buttonG.setText(values[6]);
                    buttonH.setText(values[7]);
                    buttonI.setText(values[8]);
                    buttonJ.setText(values[9]);
                    buttonK.setText(values[10]);
                    buttonL.setText(values[11]);
                    buttonM.setText(values[12]);
                    buttonN.setText(values[13]);
                    buttonO.setText(values[14]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(VISIBLE);
                    buttonC.setVisibility(VISIBLE);
                    buttonD.setVisibility(VISIBLE);
                    buttonE.setVisibility(VISIBLE);
                    buttonF.setVisibility(VISIBLE);
                    buttonG.setVisibility(VISIBLE);
                    buttonH.setVisibility(VISIBLE);
                    buttonI.setVisibility(VISIBLE);
                    buttonJ.setVisibility(VISIBLE);
                    buttonK.setVisibility(VISIBLE);
                    buttonL.setVisibility(VISIBLE);
                    buttonM.setVisibility(VISIBLE);
                    buttonN.setVisibility(VISIBLE);
                    buttonO.setVisibility(VISIBLE);
                    buttonP.setVisibility(GONE);
                    buttonQ.setVisibility(GONE);
                    buttonR.setVisibility(GONE);
                    buttonS.setVisibility(GONE);
                    buttonT.setVisibility(GONE);
                    break;
                case 16:
                    buttonA.setText(values[0]);
                    buttonB.setText(values[1]);
                    buttonC.setText(values[2]);
                    buttonD.setText(values[3]);
                    buttonE.setText(values[4]);
                    buttonF.setText(values[5]);
                    buttonG.setText(values[6]);
                    buttonH.setText(values[7]);
                    buttonI.setText(values[8]);
                    buttonJ.setText(values[9]);
                    buttonK.setText(values[10]);
                    buttonL.setText(values[11]);
                    buttonM.setText(values[12]);
                    buttonN.setText(values[13]);
                    buttonO.setText(values[14]);
                    buttonP.setText(values[15]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(VISIBLE);
                    buttonC.setVisibility(VISIBLE);
                    buttonD.setVisibility(VISIBLE);
                    buttonE.setVisibility(VISIBLE);
                    buttonF.setVisibility(VISIBLE);
                    buttonG.setVisibility(VISIBLE);
                    buttonH.setVisibility(VISIBLE);
                    buttonI.setVisibility(VISIBLE);
                    buttonJ.setVisibility(VISIBLE);
                    buttonK.setVisibility(VISIBLE);
                    buttonL.setVisibility(VISIBLE);
                    buttonM.setVisibility(VISIBLE);
                    buttonN.setVisibility(VISIBLE);
                    buttonO.setVisibility(VISIBLE);
                    buttonP.setVisibility(VISIBLE);
                    buttonQ.setVisibility(GONE);
                    buttonR.setVisibility(GONE);
                    buttonS.setVisibility(GONE);
                    buttonT.setVisibility(GONE);
                    break;
                case 17:
                    buttonA.setText(values[0]);
                    buttonB.setText(values[1]);
                    buttonC.setText(values[2]);
                    buttonD.setText(values[3]);
                    buttonE.setText(values[4]);
                    buttonF.setText(values[5]);
                    buttonG.setText(values[6]);
                    buttonH.setText(values[7]);
                    buttonI.setText(values[8]);
                    buttonJ.setText(values[9]);
                    buttonK.setText(values[10]);
                    buttonL.setText(values[11]);
                    buttonM.setText(values[12]);
                    buttonN.setText(values[13]);
                    buttonO.setText(values[14]);
                    buttonP.setText(values[15]);
                    buttonQ.setText(values[16]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(VISIBLE);
                    buttonC.setVisibility(VISIBLE);
                    buttonD.setVisibility(VISIBLE);
                    buttonE.setVisibility(VISIBLE);
                    buttonF.setVisibility(VISIBLE);
                    buttonG.setVisibility(VISIBLE);
                    buttonH.setVisibility(VISIBLE);
                    buttonI.setVisibility(VISIBLE);
                    buttonJ.setVisibility(VISIBLE);
                    buttonK.setVisibility(VISIBLE);
                    buttonL.setVisibility(VISIBLE);
                    buttonM.setVisibility(VISIBLE);
                    buttonN.setVisibility(VISIBLE);
                    buttonO.setVisibility(VISIBLE);
                    buttonP.setVisibility(VISIBLE);
                    buttonQ.setVisibility(VISIBLE);
                    buttonR.setVisibility(GONE);
                    buttonS.setVisibility(GONE);
                    buttonT.setVisibility(GONE);
                    break;
                case 18:
                    buttonA.setText(values[0]);
                    buttonB.setText(values[1]);
                    buttonC.setText(values[2]);
                    buttonD.setText(values[3]);
                    buttonE.setText(values[4]);
                    buttonF.setText(values[5]);
                    buttonG.setText(values[6]);
                    buttonH.setText(values[7]);
                    buttonI.setText(values[8]);
                    buttonJ.setText(values[9]);
                    buttonK.setText(values[10]);
                    buttonL.setText(values[11]);
                    buttonM.setText(values[12]);
                    buttonN.setText(values[13]);
                    buttonO.setText(values[14]);
                    buttonP.setText(values[15]);
                    buttonQ.setText(values[16]);
                    buttonR.setText(values[17]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(VISIBLE);
                    buttonC.setVisibility(VISIBLE);
                    buttonD.setVisibility(VISIBLE);
                    buttonE.setVisibility(VISIBLE);
                    buttonF.setVisibility(VISIBLE);
                    buttonG.setVisibility(VISIBLE);
                    buttonH.setVisibility(VISIBLE);
                    buttonI.setVisibility(VISIBLE);
                    buttonJ.setVisibility(VISIBLE);
                    buttonK.setVisibility(VISIBLE);
                    buttonL.setVisibility(VISIBLE);
                    buttonM.setVisibility(VISIBLE);
                    buttonN.setVisibility(VISIBLE);
                    buttonO.setVisibility(VISIBLE);
                    buttonP.setVisibility(VISIBLE);
                    buttonQ.setVisibility(VISIBLE);
                    buttonR.setVisibility(VISIBLE);
                    buttonS.setVisibility(GONE);
                    buttonT.setVisibility(GONE);
                    break;
                case 19:
                    buttonA.setText(values[0]);
                    buttonB.setText(values[1]);
                    buttonC.setText(values[2]);
                    buttonD.setText(values[3]);
                    buttonE.setText(values[4]);
                    buttonF.setText(values[5]);
                    buttonG.setText(values[6]);
                    buttonH.setText(values[7]);
                    buttonI.setText(values[8]);
                    buttonJ.setText(values[9]);
                    buttonK.setText(values[10]);
                    buttonL.setText(values[11]);
                    buttonM.setText(values[12]);
                    buttonN.setText(values[13]);
                    buttonO.setText(values[14]);
                    buttonP.setText(values[15]);
                    buttonQ.setText(values[16]);
                    buttonR.setText(values[17]);
                    buttonS.setText(values[18]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(VISIBLE);
                    buttonC.setVisibility(VISIBLE);
                    buttonD.setVisibility(VISIBLE);
                    buttonE.setVisibility(VISIBLE);
                    buttonF.setVisibility(VISIBLE);
                    buttonG.setVisibility(VISIBLE);
                    buttonH.setVisibility(VISIBLE);
                    buttonI.setVisibility(VISIBLE);
                    buttonJ.setVisibility(VISIBLE);
                    buttonK.setVisibility(VISIBLE);
                    buttonL.setVisibility(VISIBLE);
                    buttonM.setVisibility(VISIBLE);
                    buttonN.setVisibility(VISIBLE);
                    buttonO.setVisibility(VISIBLE);
                    buttonP.setVisibility(VISIBLE);
                    buttonQ.setVisibility(VISIBLE);
                    buttonR.setVisibility(VISIBLE);
                    buttonS.setVisibility(VISIBLE);
                    buttonT.setVisibility(GONE);
                    break;
                case 20:
                    buttonA.setText(values[0]);
                    buttonB.setText(values[1]);
                    buttonC.setText(values[2]);
                    buttonD.setText(values[3]);
                    buttonE.setText(values[4]);
                    buttonF.setText(values[5]);
                    buttonG.setText(values[6]);
                    buttonH.setText(values[7]);
                    buttonI.setText(values[8]);
                    buttonJ.setText(values[9]);
                    buttonK.setText(values[10]);
                    buttonL.setText(values[11]);
                    buttonM.setText(values[12]);
                    buttonN.setText(values[13]);
                    buttonO.setText(values[14]);
                    buttonP.setText(values[15]);
                    buttonQ.setText(values[16]);
                    buttonR.setText(values[17]);
                    buttonS.setText(values[18]);
                    buttonT.setText(values[19]);
                    buttonA.setVisibility(VISIBLE);
                    buttonB.setVisibility(VISIBLE);
                    buttonC.setVisibility(VISIBLE);
                    buttonD.setVisibility(VISIBLE);
                    buttonE.setVisibility(VISIBLE);
                    buttonF.setVisibility(VISIBLE);
                    buttonG.setVisibility(VISIBLE);
                    buttonH.setVisibility(VISIBLE);
                    buttonI.setVisibility(VISIBLE);
                    buttonJ.setVisibility(VISIBLE);
                    buttonK.setVisibility(VISIBLE);
                    buttonL.setVisibility(VISIBLE);
                    buttonM.setVisibility(VISIBLE);
                    buttonN.setVisibility(VISIBLE);
                    buttonO.setVisibility(VISIBLE);
                    buttonP.setVisibility(VISIBLE);
                    buttonQ.setVisibility(VISIBLE);
                    buttonR.setVisibility(VISIBLE);
                    buttonS.setVisibility(VISIBLE);
                    buttonT.setVisibility(VISIBLE);
                    // With twenty choices every button is visible, and the popup width is twenty
                    // button widths.
                    break;
                default:
                    break;
            }

            // Commits the button's text, then dispatchKey runs commitKeyHint, which may request
            // suggestions and closes the popup. The suggestion request and the dismissal are then
            // repeated here.
            buttonA.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // inputConnection must already be set by pressEvent, or commitText throws
                    // inside the click handler. A newCursorPosition of 1 puts the cursor just
                    // after the inserted text.
                    inputConnection.commitText("" + buttonA.getText(), 1);
                    dispatchKey(MyKeyboardView.this, key);
                    if (Utils.SuggestionView && SimpleIME.tmpShowSuggestion) {
                        ((SimpleIME) SimpleIME.ims).showhintnewkeyboard(key.codes[0], false, null, false);
                    }
                    dismissCharChoices();
                }
            });

            // Buttons B through S commit their text and rely on dispatchKey for the suggestion
            // request and the dismissal.
            buttonB.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputConnection.commitText("" + buttonB.getText(), 1);
                    dispatchKey(MyKeyboardView.this, key);
                }
            });

            buttonC.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputConnection.commitText("" + buttonC.getText(), 1);
                    dispatchKey(MyKeyboardView.this, key);
                }
            });

            buttonD.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputConnection.commitText("" + buttonD.getText(), 1);
                    dispatchKey(MyKeyboardView.this, key);
                }
            });

            buttonE.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputConnection.commitText("" + buttonE.getText(), 1);
                    dispatchKey(MyKeyboardView.this, key);
                }
            });

            buttonF.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputConnection.commitText("" + buttonF.getText(), 1);
                    dispatchKey(MyKeyboardView.this, key);
                }
            });

            buttonG.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputConnection.commitText("" + buttonG.getText(), 1);
                    dispatchKey(MyKeyboardView.this, key);
                }
            });

            buttonH.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputConnection.commitText("" + buttonH.getText(), 1);
                    dispatchKey(MyKeyboardView.this, key);
                }
            });

            buttonI.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputConnection.commitText("" + buttonI.getText(), 1);
                    dispatchKey(MyKeyboardView.this, key);
                }
            });

            buttonJ.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputConnection.commitText("" + buttonJ.getText(), 1);
                    dispatchKey(MyKeyboardView.this, key);
                }
            });

            buttonK.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputConnection.commitText("" + buttonK.getText(), 1);
                    dispatchKey(MyKeyboardView.this, key);
                }
            });

            buttonL.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputConnection.commitText("" + buttonL.getText(), 1);
                    dispatchKey(MyKeyboardView.this, key);
                }
            });

            buttonM.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputConnection.commitText("" + buttonM.getText(), 1);
                    dispatchKey(MyKeyboardView.this, key);
                }
            });

            buttonN.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputConnection.commitText("" + buttonN.getText(), 1);
                    dispatchKey(MyKeyboardView.this, key);
                }
            });

            buttonO.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputConnection.commitText("" + buttonO.getText(), 1);
                    dispatchKey(MyKeyboardView.this, key);
                }
            });

            buttonP.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputConnection.commitText("" + buttonP.getText(), 1);
                    dispatchKey(MyKeyboardView.this, key);
                }
            });

            buttonQ.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputConnection.commitText("" + buttonQ.getText(), 1);
                    dispatchKey(MyKeyboardView.this, key);
                }
            });

            buttonR.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputConnection.commitText("" + buttonR.getText(), 1);
                    dispatchKey(MyKeyboardView.this, key);
                }
            });

            buttonS.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputConnection.commitText("" + buttonS.getText(), 1);
                    dispatchKey(MyKeyboardView.this, key);
                }
            });

            // Button T does the suggestion request and the dismissal inline instead of through
            // dispatchKey. The result is the same as commitKeyHint.
            buttonT.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputConnection.commitText("" + buttonT.getText(), 1);
                    if (Utils.SuggestionView && SimpleIME.tmpShowSuggestion) {
                        ((SimpleIME) SimpleIME.ims).showhintnewkeyboard(key.codes[0], false, null, false);
                    }
                    dismissCharChoices();
                }
            });

            // Replaces the previous content of the shared popup with the freshly inflated layout,
            // so listeners from an earlier long press are dropped with their layout.
            Utils.charChoicesPopup.setContentView(popupLayout);
            // Two rows when more than ten choices, one otherwise. This matches the visibility of
            // popup_linear2 set above.
            if (length > 10)
                Utils.charChoicesPopup.setHeight((int) getResources().getDimension(R.dimen.show_preview_height) * 2);
            else
                Utils.charChoicesPopup.setHeight((int) getResources().getDimension(R.dimen.show_preview_height));
            // Width is one button width per choice, so it is sized for all choices in a single
            // line even when the layout shows a second row.
            Utils.charChoicesPopup.setWidth((key.width + adjustedPreviewWidth) * length);
            // Opens at the last preview position. If no preview has been shown yet, previewX and
            // previewY are 0 and the popup opens at the window's top-left corner.
            Utils.charChoicesPopup.showAtLocation(this, Gravity.NO_GRAVITY, previewX, previewY);
        } catch (Exception ignored) {
        }
    }

    /**
     * Puts the key's label into the key preview, upper- or lower-cased for English characters
     * according to SimpleIME.caps, picks the typeface by language, and shows the preview. A key
     * with a null label throws before the preview is shown; callers wrap this call in try.
     */
    public final void updatePreviewLabel(Keyboard.Key key, int primaryCode) {
        if (Utils.isEnglishCharacter() && SimpleIME.caps) {
            Utils.keyPreviewText.setText(key.label.toString().toUpperCase());
        } else if (Utils.isEnglishCharacter() && !SimpleIME.caps) {
            Utils.keyPreviewText.setText(key.label.toString().toLowerCase());
        } else {
            Utils.keyPreviewText.setText(key.label.toString());
        }

        int i = Utils.CurrentLang;
        if (i == 0 || i == 1 || i == 2 || i == 5 || i == 6 || i == 7 || i == 8
                || i == 9 || i == 10 || i == 11 || i == 12 || i == 18 || i == 19
                || i == 20 || i == 24 || i == 25 || i == 26 || i == 28 || i == 29
                || i == 30 || i == 33 || i == 43 || i == 34 || i == 35 || i == 36
                || i == 42 || i == 47 || i == 48) {
            // The same language list as usesFancyFont. The hint colour is not changed here, so the
            // preview keeps whatever colour was set on it last.
            Utils.keyPreviewText.setTypeface(customTypeface);
        } else {
            Utils.keyPreviewText.setTypeface(Typeface.DEFAULT_BOLD);
        }

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            showKeyPreview(Utils.keyPreviewText, key, 0, 0);
        else
            showKeyPreview(Utils.keyPreviewText, key, 0, 0);
    }

    /**
     * The argument is only logged. The shown callers pass 1 to 8 so the log tells which path
     * closed the preview. A BadTokenException, thrown when the popup's window is already gone, is
     * ignored silently, and other errors are printed.
     */
    public void dismissPreviewPopUp(int i) {

        LoggerMain.w("msg", "dismissPreviewPopUp " + i);
        try {
            if (Utils.keyPreviewPopup.isShowing()) {

                Utils.keyPreviewPopup.dismiss();

            }
        } catch (WindowManager.BadTokenException ignored) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Redraws every key after any dismissal attempt, so pressed-state backgrounds are
        // repainted even if the popup was not showing.
        invalidateAllKeys();
    }

    /**
     * A null popup raises an exception that is caught. The keys are still redrawn.
     */
    public void dismissLongPressPopup() {
        try {
            if (Utils.longPressPopup.isShowing()) {
                Utils.longPressPopup.dismiss();
            }
        } catch (Exception ignored) {
        }
        invalidateAllKeys();
    }

    /**
     * Unlike the other two dismiss methods, this one does not invalidate the keys.
     */
    public void dismissCharChoices() {
        LoggerMain.w("msg", "");
        try {
            if (Utils.charChoicesPopup.isShowing()) {
                Utils.charChoicesPopup.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * This scales by densityDpi/DENSITY_DEFAULT and rounds. For example, 420 dpi and 4 dp give
     * 10.5, which rounds to 11 px.
     */
    public int dpToPx(int dp) {
        // For example, 480 dpi and 10 dp give 480 / 160 × 10 = 30 px.
        return Math.round((context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT) * dp);
    }

    /**
     * Applies density-specific offsets, reads the preview, colour, shadow and font preferences,
     * configures the three text paints and decides whether swipe is allowed for the current
     * language. Both constructors call it, and onLongPress calls it again after the fancy-font
     * comma long press, which repeats the delayed font load.
     */
    @NonNull
    public void init() {
        LoggerMain.w("msg", "init " + "densityDpi " + getResources().getDisplayMetrics().densityDpi);
        // Matches the exact densityDpi value. Values that are not listed, such as 560, fall to the
        // default branch, and only that branch and the DENSITY_XXXHIGH branch run the large-screen
        // check.
        switch (getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                keyOffsetX = 0;
                keyOffsetY = 0;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                keyOffsetX = 0;
                keyOffsetY = 0;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                keyOffsetX = 0;
                keyOffsetY = 0;
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                keyOffsetY = 0;
                if (!SimpleIME.isLandscape)
                    keyOffsetX = Utils.DpToPx(getContext(), 1);
                else
                    keyOffsetX = Utils.DpToPx(getContext(), 2);
                break;
            // keyOffsetX is subtracted from key.x for icon bounds, so a negative value moves the
            // icon's left edge right and narrows it, while a positive value moves it left and
            // widens it. At 420 dpi in portrait the left edge moves right by 2 dp.
            case DisplayMetrics.DENSITY_420:
                keyOffsetY = 0;
                if (!SimpleIME.isLandscape)
                    keyOffsetX = -Utils.DpToPx(getContext(), 2);
                else
                    keyOffsetX = -Utils.DpToPx(getContext(), 4);
                break;
            case DisplayMetrics.DENSITY_440:
                keyOffsetY = 0;
                // touchYOffset is set only for these three densities. Elsewhere it keeps its
                // value, 0 unless set earlier.
                touchYOffset = 120;
                if (!SimpleIME.isLandscape)
                    keyOffsetX = -Utils.DpToPx(getContext(), 1);
                else
                    keyOffsetX = -Utils.DpToPx(getContext(), 12);
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                touchYOffset = 120;
                if (!SimpleIME.isLandscape) {
                    keyOffsetY = Utils.DpToPx(getContext(), 2);
                    keyOffsetX = Utils.DpToPx(getContext(), 2);
                } else {
                    keyOffsetY = Utils.DpToPx(getContext(), 15);
                    keyOffsetX = Utils.DpToPx(getContext(), 25);
                }
                break;
            // The DENSITY_XXXHIGH case has no break, so the large-screen check below can still
            // replace its keyOffsetX.
            case DisplayMetrics.DENSITY_XXXHIGH:
                touchYOffset = 160;
                if (!SimpleIME.isLandscape) {
                    keyOffsetY = Utils.DpToPx(getContext(), 15);
                    keyOffsetX = Utils.DpToPx(getContext(), 15);
                } else {
                    keyOffsetY = Utils.DpToPx(getContext(), 20);
                    keyOffsetX = Utils.DpToPx(getContext(), 30);
                }
                // falls through to the large-screen check
            default:
                // Screen size in pixels at the time init runs.
                DisplayMetrics m = getResources().getDisplayMetrics();
                int x = m.widthPixels;
                int y = m.heightPixels;

                // For example, a 1080 × 2340 screen with an English character layout gives
                // keyOffsetX = −10 dp in px, replacing any density value set by the
                // DENSITY_XXXHIGH branch.
                if (x > 1000 && y > 1900 && Utils.isEnglishCharacter())
                    keyOffsetX = -Utils.DpToPx(getContext(), 10);
                break;
        }

        // Gates the choice popup, the single-character preview and the swipe-move preview in
        // onLongPress and onTouchEvent.
        Utils.isPreviewEnabled = PreferenceManager.getBooleanData(context, "prevEnable", true);
        LoggerMain.w("msg", "Utils.isPreviewEnabled " + Utils.isPreviewEnabled);
        // The preference colour lasts only until the next onDraw, which replaces textColor with
        // Utils.textColorCode.
        textColor = PreferenceManager.getIntData(context, "textColorCode", 0xFF000000);
        // The shadow is applied only to mainTextPaint, with the preference value as blur radius
        // and a 2 px offset down and right. A radius of 0 removes the shadow layer. When the
        // preference is off, an existing shadow is not cleared here.
        if (PreferenceManager.getBooleanData(context, "text_shadow_main", false)) {
            int shadowValue = PreferenceManager.getIntData(
                    context,
                    "text_shadow_value",
                    0
            );
            mainTextPaint.setShadowLayer(
                    shadowValue,
                    2,
                    2,
                    getResources().getColor(R.color.diy_setting_text_shadow_color)
            );
        }
        // Values equal to or containing "Default", the empty string and "null" mean the default
        // typeface.
        final String fontPath = PreferenceManager.getStringData(context, "font_path", "");
        LoggerMain.w("msg", "MyKeyboard_fontPath=== " + fontPath);
        if ((!fontPath.equals("Default")) && (!fontPath.contains("Default")) && (!fontPath.equals("")) && (!fontPath.equals("null"))) {
            // The font is loaded 100 ms later on the main looper, so the first draws and any
            // preview shown before then use the default typeface. A load failure sets DEFAULT on
            // both paints and leaves customTypeface unchanged.
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File fontFile = new File(fontPath);
                        LoggerMain.w("msg", "MyKeyboard_fontPath file=== " + fontFile);
                        customTypeface = Typeface.createFromFile(fontFile.getPath());
                        LoggerMain.w("msg", "MyKeyboard_fontPath fontstyle=== " + customTypeface);
                        keyTextPaint.setTypeface(customTypeface);
                        mainTextPaint.setTypeface(customTypeface);
                        invalidate();
                    } catch (Exception ex) {
                        keyTextPaint.setTypeface(Typeface.DEFAULT);
                        mainTextPaint.setTypeface(Typeface.DEFAULT);
                        invalidate();
                        LoggerMain.w("msg", "Error in Font: " + ex.getMessage());
                    }
                }
            }, 100);
        } else {
            keyTextPaint.setTypeface(Typeface.DEFAULT);
            mainTextPaint.setTypeface(Typeface.DEFAULT);
        }

        fancyTextPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is the key_text_size dimension plus 15 px.
        fancyTextPaint.setTextSize(getResources().getDimension(R.dimen.key_text_size) + 15);
        fancyTextPaint.setAntiAlias(true);
        fancyTextPaint.setColor(textColor);
        fancyTextPaint.setStrokeWidth(1);
        fancyTextPaint.setStyle(Paint.Style.FILL);

        try {
            // createFromAsset throws if the asset cannot be read; the catch then falls back to the
            // default typeface.
            Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fancyfont.ttf");
            fancyTextPaint.setTypeface(customFont);
        } catch (Exception e) {
            fancyTextPaint.setTypeface(Typeface.DEFAULT);
            e.printStackTrace();
        }

        keyTextPaint.setTextAlign(Paint.Align.CENTER);
        // keypadtextSize / 2 is integer division. For example, 14 adds 7 px and 15 also adds 7 px.
        keyTextPaint.setTextSize(getResources().getDimension(R.dimen.key_small_text_size) + Utils.keypadtextSize / 2);
        keyTextPaint.setAntiAlias(true);
        keyTextPaint.setColor(textColor);
        keyTextPaint.setStrokeWidth(1);
        keyTextPaint.setStyle(Paint.Style.FILL);

        mainTextPaint.setTextAlign(Paint.Align.CENTER);
        mainTextPaint.setColor(textColor);
        mainTextPaint.setStyle(Paint.Style.FILL);
        mainTextPaint.setAntiAlias(true);

        // Swipe is allowed only for language indexes 0, 1 and 2. Any other language also clears
        // the global Utils.isSwipe and Utils.isMoving, so a swipe in progress stops counting.
        int i = Utils.CurrentLang;
        if (i == 0 || i == 1 || i == 2) {
            enableSwipe = Utils.swipeEnable;
        } else {
            Utils.isSwipe = false;
            Utils.isMoving = false;
            enableSwipe = false;

        }
        invalidate();
    }

    /**
     * Draws the stock keyboard, then paints over each key its background by code, then its icon or
     * label with corner hints, records hit rectangles for typing keys, and finally the swipe
     * trail. If the setup part fails the frame ends early; an error while drawing keys drops the
     * rest of that frame without any report.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onDraw(Canvas canvas) {
        Iterator iterator;
        int keyIndex;
        int hitIndex;
        try {
            // The stock drawing goes first so the custom backgrounds and labels cover it.
            super.onDraw(canvas);

            // Colour and keypad text size are read again on every frame, so changes to the Utils
            // colour or the keypadtextSize preference show up on the next redraw.
            textColor = Utils.textColorCode;
            Utils.keypadtextSize = PreferenceManager.getIntData(context, "keypadtextSize", 14);

            keyTextPaint.setTextSize(getResources().getDimension(R.dimen.key_small_text_size) + Utils.keypadtextSize / 2);
            keyTextPaint.setAntiAlias(true);
            keyTextPaint.setColor(textColor);
            keyTextPaint.setStrokeWidth(1);
            keyTextPaint.setStyle(Paint.Style.FILL);

            keys = null;
            // The keyboard's key list is read again each frame, and keys and keyList both point to
            // what getKeys returns. The touch and long-press code use these fields, so they stay
            // null until the first draw.
            keys = getKeyboard().getKeys();
            keyList = getKeyboard().getKeys();

            iterator = keys.iterator();
            keyIndex = 0;
            hitIndex = 0;
        } catch (OutOfMemoryError | Exception ignored) {
            return;
        }
        try {
            while (iterator.hasNext()) {
                Keyboard.Key key = (Keyboard.Key) iterator.next();

                // When the translator delete flag is set, the first loop pass resets the
                // translator's texts and view, clears the flag and skips drawing that one key. The
                // remaining keys draw normally.
                if (SimpleIME.is_translator_delete_Enable) {
                    LoggerMain.w("msg", "MyKeyboardView else ");
                    SimpleIME.is_translator_delete_Enable = false;
                    SimpleIME.mBindingLayout.includeTranslator.translationButton.
                            setText(getResources().getString(R.string.trans_cap_translate));
                    SimpleIME.mBindingLayout.includeTranslator.translatorEdittext.setText("");
                    SimpleIME.mBindingLayout.includeTranslator.translation.setText("");
                    SimpleIME.mBindingLayout.includeTranslator.translatorView.setVisibility(View.GONE);
                    SimpleIME.is_main_inputConnection_Enable = false;
                    continue;
                }

                // Every key needs at least one code. An empty codes array throws and ends the
                // frame.
                int code = key.codes[0];

                // key background
                switch (code) {
                    // Codes in this group get the side-key background, using the pressed or
                    // unpressed drawable according to key.pressed.
                    case -978903:
                    case -6003:
                    case -2258:
                    case -2255:
                    case -2253:
                    case -2251:
                    case -1763:
                    case -2831:
                    case -2830:
                    case Keyboard.KEYCODE_DONE:
                    case -2:
                    case Keyboard.KEYCODE_SHIFT:
                        if (sideKeyUnpressed != null && sideKeyPressed != null) {
                            sideKeyUnpressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            sideKeyPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            if (key.pressed) {
                                sideKeyPressed.draw(canvas);
                            } else {
                                sideKeyUnpressed.draw(canvas);
                            }
                        }
                        break;
                    // emojiKeyPressed is used whenever emojiKeyUnpressed is set, without a null
                    // check of its own.
                    case -5000:
                        if (emojiKeyUnpressed != null) {
                            emojiKeyUnpressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            emojiKeyPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            if (key.pressed) {
                                emojiKeyPressed.draw(canvas);
                            } else {
                                emojiKeyUnpressed.draw(canvas);
                            }
                        }
                        break;
                    // Draws the space background and, over it, the language name from the
                    // KeyboardLangName preference between arrow marks, defaulting to "English
                    // (UK)".
                    case 32:
                        final Paint paint = new Paint();
                        paint.setTextSize(30);
                        paint.setAntiAlias(true);
                        paint.setColor(textColor);
                        paint.setStrokeWidth(1);
                        paint.setStyle(Paint.Style.FILL);

                        if (spaceKeyUnpressed != null && spaceKeyPressed != null) {
                            spaceKeyUnpressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            spaceKeyPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            if (key.pressed) {
                                spaceKeyPressed.draw(canvas);
                            } else {
                                spaceKeyUnpressed.draw(canvas);
                            }
                        }
                        String langname = "◂ " + PreferenceManager.getStringData(context, "KeyboardLangName",
                                "English (UK)") + " ▸";
                        final Paint customPaint = new Paint(keyTextPaint);
                        final Rect bounds = new Rect();
                        // Measures the name at keyTextPaint's size before scaling. For example,
                        // text size 30 with a 300 px wide name on a 250 px key gives 30 × 225 /
                        // 300 = 22.5, and taking the minimum keeps short names from growing above
                        // 30.
                        customPaint.getTextBounds(langname, 0, langname.length(), bounds);

                        // shrink the language name so it fits into 90% of the space bar
                        customPaint.setTextSize(Math.min(customPaint.getTextSize() * (key.width * 0.9f) / bounds.width(),
                                keyTextPaint.getTextSize()));

                        customPaint.setTextAlign(Paint.Align.CENTER);

                        // Centred horizontally, with the baseline 10 px below the key's vertical
                        // middle.
                        canvas.drawText(langname,
                                key.x + (key.width / 2),
                                key.y + (key.height / 2) + 10,
                                customPaint);
                        break;
                    // The blue tint is set on the shared deleteKeyPressed drawable and stays on
                    // it. A delete key drawn in the same or later frames shows that tint too.
                    case -2264:
                        // delete background tinted blue
                        try {
                            if (deleteKeyPressed != null && deleteKeyUnpressed != null) {
                                deleteKeyPressed.setTint(0xFF0000FF);
                                deleteKeyPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                deleteKeyUnpressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            }
                        } catch (Exception ignored) {
                        }
                        // Drawing is skipped if either delete drawable failed to load.
                        if (deleteKeyPressed != null && deleteKeyUnpressed != null) {
                            if (key.pressed) {
                                deleteKeyUnpressed.draw(canvas);
                            } else {
                                deleteKeyPressed.draw(canvas);
                            }
                        }
                        break;
                    // Same background choice as code -2264 but without the tint. A tint left on
                    // deleteKeyPressed by an earlier -2264 key still shows.
                    case Keyboard.KEYCODE_DELETE:
                        try {
                            if (deleteKeyPressed != null && deleteKeyUnpressed != null) {
                                deleteKeyPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                deleteKeyUnpressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            }
                        } catch (Exception ignored) {
                        }
                        if (deleteKeyPressed != null && deleteKeyUnpressed != null) {
                            if (key.pressed) {
                                deleteKeyUnpressed.draw(canvas);
                            } else {
                                deleteKeyPressed.draw(canvas);
                            }
                        }
                        break;
                    // Label text decides the background for keys that reach this branch. A key
                    // with no label gets the normal key background only if the layout has a key
                    // with code 432, and it is drawn once for each such key.
                    default:
                        if (key.label == null) {
                            for (Keyboard.Key otherKey : (List<Keyboard.Key>) keys) {
                                if (otherKey.codes[0] != 432) {
                                    continue;
                                }
                                if (keyUnpressed != null && keyPressed != null) {
                                    try {
                                        keyUnpressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                        keyPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                    } catch (Exception ignored) {
                                    }
                                } else {
                                    try {
                                        if (keyUnpressed != null && keyPressed != null) {
                                            keyUnpressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.key_unpresed28);
                                            keyPressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.key_presed28);
                                            keyUnpressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                            keyPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                                if (keyPressed != null && keyUnpressed != null) {
                                    if (key.pressed) {
                                        keyUnpressed.draw(canvas);
                                    } else {
                                        keyPressed.draw(canvas);
                                    }
                                }
                            }
                        } else if (key.label.toString().equals(",")) {
                            try {
                                if (dotKeyUnpressed != null && dotKeyPressed != null) {
                                    dotKeyUnpressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                    dotKeyPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                    if (key.pressed) {
                                        dotKeyPressed.draw(canvas);
                                    } else {
                                        dotKeyUnpressed.draw(canvas);
                                    }
                                }
                            } catch (Exception ex) {
                                LogException.logError("", ex);
                            }
                        } else if (key.label.toString().equals(".")) {
                            try {
                                if (dotKeyUnpressed != null && dotKeyPressed != null) {
                                    dotKeyUnpressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                    dotKeyPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                    if (key.pressed) {
                                        dotKeyPressed.draw(canvas);
                                    } else {
                                        dotKeyUnpressed.draw(canvas);
                                    }
                                }
                            } catch (Exception ex) {
                                LogException.logError("", ex);
                            }
                        } else if (key.label.toString().equals("…")) {
                            if (dotKeyUnpressed != null && dotKeyPressed != null) {
                                dotKeyUnpressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                dotKeyPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                if (key.pressed) {
                                    dotKeyPressed.draw(canvas);
                                } else {
                                    dotKeyUnpressed.draw(canvas);
                                }
                            }
                        } else if (key.label.toString().equals(".com")) {
                            if (dotKeyUnpressed != null && dotKeyPressed != null) {
                                dotKeyUnpressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                dotKeyPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                if (key.pressed) {
                                    dotKeyPressed.draw(canvas);
                                } else {
                                    dotKeyUnpressed.draw(canvas);
                                }
                            }
                        } else {
                            // Every other labelled key gets the normal key background sized to its
                            // own bounds. keyPressed and keyUnpressed are shared, so their bounds
                            // are set again before each draw.
                            if (keyUnpressed != null && keyPressed != null) {
                                try {
                                    keyUnpressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                    keyPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                } catch (Exception ignored) {
                                }
                            } else {
                                try {
                                    if (keyUnpressed != null && keyPressed != null) {
                                        keyUnpressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.key_unpresed28);
                                        keyPressed = (NinePatchDrawable) ContextCompat.getDrawable(context, R.drawable.key_presed28);
                                        keyUnpressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                        keyPressed.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                            if (keyPressed != null && keyUnpressed != null) {
                                if (key.pressed) {
                                    keyUnpressed.draw(canvas);
                                } else {
                                    keyPressed.draw(canvas);
                                }
                            }
                        }
                        break;
                }

                // key icon or label
                switch (code) {
                    // Code -978903 always gets the shift-on icon, whatever the caps state.
                    case -978903:
                        if (shiftOnDrawable != null) {
                            shiftOnDrawable.setBounds(key.x - keyOffsetX, key.y - keyOffsetY, key.x + key.width, key.y + key.height);
                            shiftOnDrawable.draw(canvas);
                        }
                        break;
                    case -5000:
                        if (emojiButtonDrawable != null) {
                            Rect emojiBounds;
                            // The icon is fitted into a square. In landscape the square's side is
                            // the key height, centred horizontally; in portrait it is the key
                            // width, centred vertically. For example, a 200 × 100 landscape key
                            // gives a square from x + 50 to x + 150.
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                emojiBounds = new Rect(
                                        key.x + (key.width / 2 - key.height / 2),
                                        key.y,
                                        key.x + (key.width / 2 - key.height / 2) + key.height,
                                        key.y + key.height);
                            } else {
                                emojiBounds = new Rect(
                                        key.x,
                                        key.y + (key.height / 2 - key.width / 2),
                                        key.x + key.width,
                                        key.y + (key.height / 2 - key.width / 2) + key.width);
                            }
                            // Insets each side by 20% of the square's width, so the icon fills the
                            // middle 60%. The 100 px square above becomes 60 px.
                            emojiBounds.inset((int) (emojiBounds.width() * 0.2f), (int) (emojiBounds.width() * 0.2f));
                            emojiButtonDrawable.setBounds(emojiBounds);
                            emojiButtonDrawable.draw(canvas);
                        }
                        break;
                    // Both delete codes get the same back icon, offset by keyOffsetX and
                    // keyOffsetY like the shift and enter icons.
                    case -2264:
                    case Keyboard.KEYCODE_DELETE:
                        if (backButtonDrawable != null) {
                            backButtonDrawable.setBounds(key.x - keyOffsetX, key.y - keyOffsetY, key.x + key.width, key.y + key.height);
                            backButtonDrawable.draw(canvas);
                        }
                        break;
                    // Arrow icons fill the whole key with no offset, and each arrow key also
                    // updates lastKeyY.
                    case -2258:
                        if (arrowDownDrawable != null) {
                            arrowDownDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            arrowDownDrawable.draw(canvas);
                        }
                        lastKeyY = key.y;
                        break;
                    case -2255:
                        if (arrowLeftDrawable != null) {
                            arrowLeftDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            arrowLeftDrawable.draw(canvas);
                        }
                        lastKeyY = key.y;
                        break;
                    case -2253:
                        if (arrowRightDrawable != null) {
                            arrowRightDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            arrowRightDrawable.draw(canvas);
                        }
                        lastKeyY = key.y;
                        break;
                    case -2251:
                        if (arrowUpDrawable != null) {
                            arrowUpDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                            arrowUpDrawable.draw(canvas);
                        }
                        lastKeyY = key.y;
                        break;
                    // The shift icon follows SimpleIME.caps, so a redraw is needed after caps
                    // changes.
                    case Keyboard.KEYCODE_SHIFT:
                        if (!SimpleIME.caps) {
                            if (shiftOffDrawable != null) {
                                shiftOffDrawable.setBounds(key.x - keyOffsetX, key.y - keyOffsetY, key.x + key.width, key.y + key.height);
                                shiftOffDrawable.draw(canvas);
                            }
                        } else if (shiftOnDrawable != null) {
                            shiftOnDrawable.setBounds(key.x - keyOffsetX, key.y - keyOffsetY, key.x + key.width, key.y + key.height);
                            shiftOnDrawable.draw(canvas);
                        }
                        break;
                    // Space has no icon; its language name is drawn in the background switch.
                    case 32:
                        lastKeyY = key.y;
                        break;
                    case Keyboard.KEYCODE_DONE:
                        if (enterButtonDrawable != null) {
                            enterButtonDrawable.setBounds(key.x - keyOffsetX, key.y - keyOffsetY, key.x + key.width, key.y + key.height);
                            enterButtonDrawable.draw(canvas);
                        }
                        lastKeyY = key.y;
                        break;
                    // Labels, corner hints and hit rectangles are handled here for every code
                    // without its own icon case.
                    default:
                        lastKeyWidth = key.width;
                        lastKeyHeight = key.height;
                        // The preference is read once for every key that reaches this branch on
                        // every frame.
                        boolean showHints = PreferenceManager.getBooleanData(context, "numeric_on", true);
                        // A key count of 34 or 44 is what selects the hint array. Any other layout
                        // size gets no hints, even in a language where hasNumericHints is true.
                        if (keys.size() == 34 && showHints && hasNumericHints()) {
                            if (keyIndex < numericHints.length) {
                                canvas.drawText(numericHints[keyIndex],
                                        key.x + key.width - (int) getResources().getDimension(R.dimen.key_small_text_x),
                                        key.y + (int) getResources().getDimension(R.dimen.key_small_text_y),
                                        keyTextPaint);
                            }
                        }
                        if (keys.size() == 44 && showHints && hasNumericHints()) {
                            if (keyIndex < symbolHints.length) {
                                canvas.drawText(symbolHints[keyIndex],
                                        key.x + key.width - (int) getResources().getDimension(R.dimen.key_small_text_x)
                                        , key.y + (int) getResources().getDimension(R.dimen.key_small_text_y),
                                        keyTextPaint);
                            }
                        }
                        // keyIndex advances for every key reaching this branch, with or without a
                        // hint, so hint positions follow the order of these keys in the layout.
                        keyIndex++;
                        if (key.label != null) {
                            // In fancy-font languages the label size depends on the label: "?123"
                            // and "sym" have their own sizes, and other labels use key_text_size
                            // plus keypadtextSize.
                            if (usesFancyFont()) {
                                if (key.label.toString().equals("?123")) {
                                    mainTextPaint.setTextSize((int) getResources().getDimension(R.dimen.key_text_size));
                                } else if (key.label.toString().equals("sym")) {
                                    LoggerMain.w("msg", "MyKeyboad system==");
                                    mainTextPaint.setTextSize((int) getResources().getDimension(R.dimen.keysym_text_size));
                                } else {
                                    mainTextPaint.setTextSize((int) getResources().getDimension(R.dimen.key_text_size) + Utils.keypadtextSize);
                                }
                                String v;
                                // Labels are lowercased unless the delete flag, an English
                                // character layout and caps are all set. Lowercasing has no
                                // visible effect on scripts without case.
                                if (Utils.tmpdeletefalg && Utils.isEnglishCharacter() && SimpleIME.caps) {
                                    v = key.label.toString().toUpperCase();

                                } else {
                                    v = key.label.toString().toLowerCase();
                                }
                                // With English fancy display on, the comma key (code 44) is drawn
                                // 12 px lower than the other labels.
                                if (Utils.isEnglish() && SimpleIME.isFancyFontDisplay && Utils.isApplyFancy) {
                                    if (key.codes[0] == 44 && Utils.isEnglish() && SimpleIME.isFancyFontDisplay) {

                                        canvas.drawText(v, key.x + (key.width / 2), key.y + (key.height / 2) + (int) getResources().getDimension(R.dimen.text_top_margin) + 12, mainTextPaint);

                                    } else {
                                        canvas.drawText(v, key.x + (key.width / 2), key.y + (key.height / 2) + (int) getResources().getDimension(R.dimen.text_top_margin), mainTextPaint);

                                    }
                                } else {

                                    // Outside fancy display, a ".com" label is drawn at the
                                    // smaller key123 size.
                                    if (v.contains(".com")) {
                                        Log.d("sdg", "onDraw: ");
                                        mainTextPaint.setTextSize((int) getResources().getDimension(R.dimen.key123_text_size));
                                    }

                                    if (key.codes[0] == 44 && Utils.isEnglish() && SimpleIME.isFancyFontDisplay) {
                                        canvas.drawText(v, key.x + (key.width / 2), key.y + (key.height / 2) + (int) getResources().getDimension(R.dimen.text_top_margin) + 12, mainTextPaint);

                                    } else {
                                        canvas.drawText(v, key.x + (key.width / 2), key.y + (key.height / 2) + (int) getResources().getDimension(R.dimen.text_top_margin), mainTextPaint);
                                    }
                                }
                            } else {
                                // Languages outside usesFancyFont draw with Typeface.DEFAULT.
                                // Because mainTextPaint is shared, this also replaces the custom
                                // font set in init until init runs again.
                                if (key.label.toString().equals("?123")) {
                                    mainTextPaint.setTextSize((int) getResources().getDimension(R.dimen.key123_text_size));
                                } else if (key.label.toString().equals("sym")) {
                                    mainTextPaint.setTextSize((int) getResources().getDimension(R.dimen.keysym_text_size));
                                } else {
                                    mainTextPaint.setTextSize((int) getResources().getDimension(R.dimen.key_text_size) + Utils.keypadtextSize);
                                }
                                mainTextPaint.setTypeface(Typeface.DEFAULT);
                                // Here the label keeps its original case unless the upper-case
                                // conditions hold; it is not lowercased as in the fancy-font path.
                                canvas.drawText(Utils.tmpdeletefalg && Utils.isEnglishCharacter() && SimpleIME.caps ? key.label.toString().toUpperCase() :
                                                key.label.toString(), key.x + (key.width / 2),
                                        key.y + (key.height / 2) + (int) getResources().getDimension(R.dimen.text_top_margin),
                                        mainTextPaint);
                            }
                        }
                        // remember the character keys' positions for swipe hit testing
                        if (isTypingKey(key)) {
                            // Every recorded key shares the latest hitWidth and hitHeight, so the
                            // touch tests assume all typing keys have the same size.
                            keyHitX[hitIndex] = key.x;
                            keyHitY[hitIndex] = key.y;
                            hitHeight = key.height;
                            hitWidth = key.width;
                            hitIndex++;
                        }
                        break;
                }
            }

            // && binds tighter than ||, so the email-address check applies only to the 44-key
            // layout. A 34-key layout draws the trail whenever swipe is enabled.
            if (enableSwipe && keys.size() == 34 || enableSwipe && keys.size() == 44 && !SimpleIME.isEmailAddress) {
                // A single-pointer frame paints the trail and returns. A multi-touch frame paints
                // nothing and clears Utils.isSwipe instead.
                if (pointerCount == 1) {
                    drawSwipePaths(canvas);
                    return;
                }
                Utils.isSwipe = false;
            }
        } catch (OutOfMemoryError | Exception ignored) {
        }
    }

    /**
     * Handles long presses without calling the superclass. Space posts the language-dialog
     * runnable, symbol and special-script keys open choices or type their popup character, and
     * most other keys fall back to sending their own code. The return value alternates through
     * Utils.deleteFlg: false sets it true and returns false, and true clears it and returns true.
     */
    @Override
    public boolean onLongPress(Keyboard.Key key) {
        // A drag that has already gathered two or more labels counts as moving, so the long press
        // appends to the swipe word instead of opening a popup.
        Utils.isMoving = swipeWord.length() >= 2;
        int code = key.codes[0];
        // Codes -978903, -2264 and shift do nothing here apart from the deleteFlg toggle at the
        // end.
        if (code != -978903 && code != -2264 && code != Keyboard.KEYCODE_SHIFT) {
            if (code != 32) {
                // These codes also do nothing apart from the deleteFlg toggle.
                if (code != -6003 && code != -6002 && code != -2831 && code != -2830 && code != Keyboard.KEYCODE_DELETE && code != Keyboard.KEYCODE_DONE) {
                    // The 34-key layout in a language with numeric hints: several popup characters
                    // open the choice popup, and a single one is previewed and typed at once.
                    if (keyList != null && keyList.size() == 34) {
                        if (hasNumericHints()) {
                            try {
                                if (!Utils.isMoving) {
                                    try {
                                        CharSequence one_tap_Sym = key.popupCharacters;
                                        // A null popupCharacters throws here and goes to the catch
                                        // below, which handles the fancy comma or sends the key's
                                        // own code.
                                        if (one_tap_Sym.length() > 1) {
                                            String[] symbols = new String[one_tap_Sym.length()];
                                            for (int i = 0; i < one_tap_Sym.length(); i++) {
                                                symbols[i] = one_tap_Sym.charAt(i) + "";
                                            }
                                            // Both previews are closed first so the choice popup
                                            // opens without a preview over it. showCharChoices
                                            // still uses the position stored by the last preview.
                                            try {
                                                dismissPreviewPopUp(2);
                                                dismissLongPressPopup();
                                            } catch (Exception ignored) {

                                            }
                                            if (Utils.isPreviewEnabled) {
                                                showCharChoices(key, 10, 10, symbols.length, symbols);
                                            }
                                        } else {
                                            char symbol = one_tap_Sym.charAt(0);
                                            if (Utils.isPreviewEnabled) {
                                                try {
                                                    showCharPreview(key, symbol);
                                                } catch (Exception ignored) {

                                                }
                                            }
                                            // The char is widened to an int and sent as the key
                                            // code, so the character is typed as if its own key
                                            // were pressed.
                                            getOnKeyboardActionListener().onKey(symbol, null);
                                        }
                                    } catch (Exception ignored) {
                                        if (Utils.isEnglish()) {
                                            // The fancy-font comma long press re-runs init and
                                            // redraws, then returns true without typing anything.
                                            if (key.codes[0] == 44 && SimpleIME.isFancyFontDisplay) {
                                                try {
                                                    dismissPreviewPopUp(3);
                                                    dismissLongPressPopup();
                                                } catch (Exception ignored1) {

                                                }
                                                Utils.deleteFlg = false;

                                                init();
                                                invalidate();
                                                return true;
                                            }
                                            getOnKeyboardActionListener().onKey(key.codes[0], null);
                                        } else {
                                            getOnKeyboardActionListener().onKey(key.codes[0], null);
                                        }
                                    }
                                } else {
                                    // While moving, the first popup character is added to the
                                    // swipe word. A null popupCharacters throws and is ignored.
                                    char symbol = key.popupCharacters.charAt(0);
                                    swipeWord = swipeWord + symbol;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    } else if (keyList != null && keyList.size() == 44) {
                        if (hasNumericHints()) {
                            try {
                                if (!Utils.isMoving) {
                                    try {
                                        CharSequence one_tap_Sym = key.popupCharacters;
                                        if (one_tap_Sym.length() > 1) {
                                            String[] symbols = new String[one_tap_Sym.length()];
                                            for (int i = 0; i < one_tap_Sym.length(); i++) {
                                                symbols[i] = one_tap_Sym.charAt(i) + "";
                                            }
                                            try {
                                                dismissPreviewPopUp(4);
                                                dismissLongPressPopup();
                                            } catch (Exception ignored) {

                                            }
                                            if (Utils.isPreviewEnabled) {
                                                showCharChoices(key, 10, 10, symbols.length, symbols);
                                            }
                                        } else {
                                            char symbol = one_tap_Sym.charAt(0);
                                            if (Utils.isPreviewEnabled) {
                                                try {
                                                    showCharPreview(key, symbol);
                                                } catch (Exception ignored) {

                                                }
                                            }
                                            getOnKeyboardActionListener().onKey(symbol, null);
                                        }
                                    } catch (Exception ignored) {
                                        if (Utils.isEnglish()) {
                                            if (key.codes[0] == 44 && SimpleIME.isFancyFontDisplay) {
                                                try {
                                                    dismissPreviewPopUp(5);
                                                    dismissLongPressPopup();
                                                } catch (Exception ignored1) {

                                                }
                                                Utils.deleteFlg = false;

                                                init();
                                                invalidate();
                                                return true;
                                            }
                                            getOnKeyboardActionListener().onKey(key.codes[0], null);
                                        } else {
                                            getOnKeyboardActionListener().onKey(key.codes[0], null);
                                        }
                                    }
                                } else {
                                    char symbol = key.popupCharacters.charAt(0);
                                    swipeWord = swipeWord + symbol;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    } else if (Utils.isEnglish()) {
                        if (key.codes[0] == 44 && SimpleIME.isFancyFontDisplay) {
                            try {
                                dismissPreviewPopUp(6);
                                dismissLongPressPopup();
                            } catch (Exception ignored) {

                            }
                            Utils.deleteFlg = false;

                            init();
                            invalidate();
                            return true;

                        }
                        if (isSpecialScriptLang()) {
                            try {
                                CharSequence one_tap_Sym = key.popupCharacters;
                                // Special scripts open choices even for a single popup character.
                                // English characters among them follow SimpleIME.caps, so "a"
                                // becomes "A" while caps is on.
                                if (one_tap_Sym.length() >= 1) {
                                    String[] symbols = new String[one_tap_Sym.length()];
                                    for (int i = 0; i < one_tap_Sym.length(); i++) {
                                        symbols[i] = one_tap_Sym.charAt(i) + "";
                                        if (Utils.isEnglishCharacter() && SimpleIME.caps) {
                                            symbols[i] = symbols[i].toUpperCase();
                                        } else if (Utils.isEnglishCharacter() && !SimpleIME.caps) {
                                            symbols[i] = symbols[i].toLowerCase();
                                        }
                                    }
                                    try {
                                        dismissPreviewPopUp(7);
                                        dismissLongPressPopup();
                                    } catch (Exception ignored) {

                                    }
                                    if (Utils.isPreviewEnabled) {
                                        showCharChoices(key, 10, 10, symbols.length, symbols);
                                    }
                                } else {
                                    // An empty popupCharacters sends the key's own code, and a
                                    // null one does the same through the catch.
                                    getOnKeyboardActionListener().onKey(key.codes[0], null);
                                }
                            } catch (Exception e) {
                                getOnKeyboardActionListener().onKey(key.codes[0], null);
                            }
                        } else {
                            getOnKeyboardActionListener().onKey(key.codes[0], null);
                        }
                    } else if (isSpecialScriptLang()) {
                        try {
                            CharSequence one_tap_Sym = key.popupCharacters;
                            if (one_tap_Sym.length() >= 1) {
                                String[] symbols = new String[one_tap_Sym.length()];
                                for (int i = 0; i < one_tap_Sym.length(); i++) {
                                    symbols[i] = one_tap_Sym.charAt(i) + "";
                                    if (Utils.isEnglishCharacter() && SimpleIME.caps) {
                                        symbols[i] = symbols[i].toUpperCase();
                                    } else if (Utils.isEnglishCharacter() && !SimpleIME.caps) {
                                        symbols[i] = symbols[i].toLowerCase();
                                    }
                                }
                                try {
                                    dismissPreviewPopUp(8);
                                    dismissLongPressPopup();
                                } catch (Exception ignored) {

                                }
                                if (Utils.isPreviewEnabled) {
                                    showCharChoices(key, 10, 10, symbols.length, symbols);
                                }
                            } else {
                                getOnKeyboardActionListener().onKey(key.codes[0], null);
                            }
                        } catch (Exception e) {
                            getOnKeyboardActionListener().onKey(key.codes[0], null);
                        }
                    } else {
                        getOnKeyboardActionListener().onKey(key.codes[0], null);
                    }
                }
            } else {
                try {
                    // A long press on space shows nothing here; the listener gets its callback 250
                    // ms later.
                    longPressHandler.postDelayed(longPressRunnable, 250);
                } catch (Exception ex) {
                    LoggerMain.e("msg", "MyKeyboardView " + ex.getMessage());
                }
            }
        }
        // Paths that returned early set deleteFlg false, so the next long press that reaches this
        // point returns false.
        if (Utils.deleteFlg) {
            Utils.deleteFlg = false;
            return true;
        }
        Utils.deleteFlg = true;
        return false;
    }

    /**
     * Refreshes the translator button text when the main input connection flag is set, then
     * updates pointerCount and coordinates, runs swipe hit testing and trail building on move,
     * popup and effect handling on down, and swipe publishing and delayed dismissals on up. Every
     * event then goes to super.onTouchEvent for normal key handling; any earlier exception returns
     * false and skips that.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (SimpleIME.is_main_inputConnection_Enable) {
                SimpleIME.mBindingLayout.includeTranslator.translationButton.
                        setText(getResources().getString(R.string.trans_cap_translate));
            }

            // For ACTION_MOVE the action index is 0, so swipe testing follows the first pointer.
            int actionIndex = event.getActionIndex();
            pointerCount = event.getPointerCount();
            float eventX = event.getX(actionIndex);
            float eventY = event.getY(actionIndex);
            LoggerMain.w("msg", "eventX== " + eventX + "==" + "eventY==  " + eventY);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    try {
                        // keys comes from the last onDraw. Before the first draw it is null and
                        // hit testing is skipped.
                        if (keys != null && keys.size() > 0) {
                            Iterator keyIterator = keys.iterator();
                            int hitIndex = 0;
                            while (keyIterator.hasNext()) {
                                Keyboard.Key key = (Keyboard.Key) keyIterator.next();
                                // These codes are skipped without advancing hitIndex, matching
                                // onDraw, where they take their own cases or fail isTypingKey and
                                // record no rectangle.
                                switch (key.codes[0]) {
                                    case -978903:
                                    case Keyboard.KEYCODE_SHIFT:
                                    case 32:
                                    case -6003:
                                    case -6002:
                                    case -2831:
                                    case -2830:
                                    case Keyboard.KEYCODE_DELETE:
                                    case Keyboard.KEYCODE_DONE:
                                        break;
                                    default:
                                        try {
                                            if (!isTypingKey(key)) {
                                                break;
                                            }

                                            // With one pointer, every typing key advances hitIndex.
                                            // This keeps the index aligned with the order in which
                                            // onDraw filled keyHitX and keyHitY.
                                            if (pointerCount == 1) {
                                                // Any single-pointer move over a layout with typing
                                                // keys marks the gesture as a swipe, whether or not
                                                // a key is hit.
                                                tempSwipe = true;

                                                // Inclusive edges, so a point on the border between
                                                // two adjacent keys matches both and the later key's
                                                // label is added after the earlier one's.
                                                if (eventX >= keyHitX[hitIndex] && eventX <= keyHitX[hitIndex] + hitWidth &&
                                                        eventY >= keyHitY[hitIndex] && eventY <= keyHitY[hitIndex] + hitHeight) {
                                                    // The first key hit starts the word and sets
                                                    // tempSwipe false, but the next typing key in the
                                                    // loop sets it true again. A null label appends the
                                                    // text "null", which this test treats like an empty
                                                    // word.
                                                    if (swipeWord == null || swipeWord.contains("null") || swipeWord.length() <= 0) {
                                                        tempSwipe = false;
                                                        Utils.isSwipe = false;
                                                        swipeWord = swipeWord + key.label;
                                                    } else if (!swipeWord.endsWith(key.label.toString())) {
                                                        swipeWord = swipeWord + key.label;
                                                        if (Utils.longPressPopup.isShowing()) {
                                                            try {
                                                                dismissLongPressPopup();
                                                            } catch (Exception ignored) {
                                                            }
                                                        }
                                                    }
                                                }
                                                // hitIndex advances for each typing key, hit or not,
                                                // so it keeps pointing at that key's recorded
                                                // rectangle.
                                                hitIndex++;

                                            } else {
                                                // With more than one finger the move is not a swipe.
                                                // Hovering a new key only updates the preview label,
                                                // and only when previews are enabled and a word has
                                                // already started.
                                                tempSwipe = false;

                                                if (eventX >= keyHitX[hitIndex] && eventX <= keyHitX[hitIndex] + hitWidth &&
                                                        eventY >= keyHitY[hitIndex] && eventY <= keyHitY[hitIndex] + hitHeight) {
                                                    if (swipeWord == null || swipeWord.contains("null") || swipeWord.length() <= 0) {
                                                        Utils.isSwipe = false;
                                                    } else if (!swipeWord.endsWith(key.label.toString()) && Utils.isPreviewEnabled) {
                                                        try {
                                                            updatePreviewLabel(key, key.codes[0]);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                }
                                            }

                                        } catch (Exception ignored) {
                                        }
                                        break;
                                }
                            }
                        }
                    } catch (Exception ignored) {

                    }
                    try {
                        // Builds one segment from the previous point through the historical
                        // samples batched into this event to the current point, so fast moves keep
                        // their shape.
                        if (pointerCount == 1 && tempSwipe) {
                            Utils.isMoving = true;
                            // Dropping the oldest segment first caps the trail at 16 segments.
                            if (swipePaths.size() > 15) {
                                swipePaths.remove(0);
                            }
                            extendSwipeBounds(eventX, eventY);
                            swipePath = new Path();
                            swipePath.moveTo(lastTouchX, lastTouchY);
                            int historySize = event.getHistorySize();
                            for (int i = 0; i < historySize; i++) {
                                float historicalX = event.getHistoricalX(i);
                                float historicalY = event.getHistoricalY(i);
                                expandSwipeRect(historicalX, historicalY);
                                swipePath.lineTo(historicalX, historicalY);
                            }
                            lastTouchX = eventX;
                            lastTouchY = eventY;
                            swipePath.lineTo(eventX, eventY);
                            swipePaths.add(swipePath);

                        } else {
                            // A move with more than one finger, or with tempSwipe still false,
                            // cancels the moving and swipe state globally.
                            Utils.isSwipe = false;
                            Utils.isMoving = false;
                            tempSwipe = false;
                        }
                    } catch (Exception ignored) {

                    }
                    // Invalidates on every move so onDraw repaints the trail.
                    invalidate();
                    break;

                case MotionEvent.ACTION_DOWN:
                    // Sets where the first trail segment of a new gesture begins.
                    lastTouchX = eventX;
                    lastTouchY = eventY;
                    try {
                        dismissCharChoices();
                    } catch (Exception ignored) {

                    }
                    // The effect is drawn touchYOffset plus 80 px below the touch point.
                    if (PreferenceManager.getBooleanData(context, "effect_on", false)) {
                        if (effectView != null)
                            effectView.onTouch((int) eventX, (int) (eventY + touchYOffset + 80.0f), false);
                    }

                    break;

                case MotionEvent.ACTION_UP:
                    // This runs on every lift, whichever key was touched. If the layout contains
                    // any delete key, the delete counters in SimpleIME are reset.
                    for (Keyboard.Key key : (List<Keyboard.Key>) keys) {
                        if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                            SimpleIME.DELETE_CODE_COUNTER = 0;
                            SimpleIME.TextforHandleDelete = null;
                        }
                    }
                    try {
                        // A single-pointer swipe publishes swipeWord to Utils.SwipeWords when it
                        // has at least two characters, sets Utils.isSwipe to enableSwipe, then
                        // clears the word and the trail.
                        if (pointerCount == 1 && tempSwipe) {
                            Utils.isMoving = false;
                            if (swipeWord.length() > 1) {
                                Utils.isSwipe = enableSwipe;
                                Utils.SwipeWords = swipeWord;
                            }
                            swipeWord = "";
                            invalidate();
                            try {
                                swipePath.reset();
                                swipePaths.clear();
                            } catch (Exception ignored) {
                            }
                            // Layouts other than the 34-key one, or the 44-key one with swipe
                            // enabled, never leave a swipe published.
                            if (keys.size() != 34 && (keys.size() != 44 || !enableSwipe)) {
                                Utils.isSwipe = false;
                            }
                        } else {
                            Utils.isSwipe = false;
                            Utils.isMoving = false;
                            tempSwipe = false;
                        }
                    } catch (Exception ignored) {
                        Utils.isSwipe = false;
                        try {
                            swipePath.reset();
                            swipePaths.clear();
                        } catch (Exception ignored1) {
                        }
                        invalidate();
                    }
                    // The long-press popup closes 100 ms after the finger lifts and the choice
                    // popup 500 ms after. A choice must be tapped within that window.
                    try {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissLongPressPopup();
                            }
                        }, 100);
                    } catch (Exception ignored) {
                    }
                    try {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissCharChoices();
                            }
                        }, 500);
                    } catch (Exception ignored) {
                    }
                    break;
                default:
                    break;
            }
        } catch (OutOfMemoryError | Exception ignored) {
            return false;
        }
        try {
            // Runs after the swipe handling, so the superclass still sees every event for key
            // presses, repeats and listener callbacks.
            return super.onTouchEvent(event);
        } catch (OutOfMemoryError | Exception ignored) {
        }
        return false;
    }

    /**
     * Stores the connection the choice buttons commit to. For codes outside the listed control and
     * custom codes, it shows the preview for every key whose first code matches primaryCode; with
     * keys still null before the first draw, the exception is caught and nothing is shown.
     */
    public void pressEvent(int primaryCode, InputConnection inputConnection) {
        this.inputConnection = inputConnection;
        if (!(primaryCode == Keyboard.KEYCODE_SHIFT || primaryCode == Keyboard.KEYCODE_DELETE || primaryCode == -978903 || primaryCode == Keyboard.KEYCODE_DONE || primaryCode == 32 || primaryCode == -2830 || primaryCode == -2831 || primaryCode == -6002 || primaryCode == -6003 ||
                primaryCode == -1762 || primaryCode == -1763 || primaryCode == -1764 || primaryCode == -1765 || primaryCode == -97890 || primaryCode == -9789001 || primaryCode == -972550 || primaryCode == -978901 ||
                primaryCode == -978902 || primaryCode == -9789020 || primaryCode == -99255 || primaryCode == -97255 || primaryCode == -2250 || primaryCode == -2251 || primaryCode == -2252 ||
                primaryCode == -2264 || primaryCode == -2253 || primaryCode == -2254 || primaryCode == -2255 || primaryCode == -2256 || primaryCode == -2257 || primaryCode == -2258 ||
                primaryCode == -2259 || primaryCode == -2260 || primaryCode == -2261 || primaryCode == -2262 || primaryCode == -2263)) {
            try {
                Iterator searchKeys = keys.iterator();
                while (searchKeys.hasNext()) {
                    Keyboard.Key key = (Keyboard.Key) searchKeys.next();
                    if (key.codes[0] == primaryCode) {
                        try {
                            // updatePreviewLabel throws for a key with no label; that error is
                            // ignored and the search continues.
                            updatePreviewLabel(key, primaryCode);
                        } catch (Exception ignored) {
                        }
                    }
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Stores the view that receives touch-down effects. Null disables them.
     */
    public void setEffect(EffectView ef) {
        effectView = ef;
    }

    /**
     * Applies a downloaded or custom theme. The 22 drawables in the check are replaced together
     * only if none is null, and emojiButtonDrawable is copied in that case even when null.
     * Colours, the preview background, icon tints and popup setup are refreshed whether or not the
     * set was accepted.
     */
    public void setOnlineKeyboard(NinePatchDrawable keyUnpressed,
                                  NinePatchDrawable keyPressed,
                                  NinePatchDrawable spaceButtonDrawable,
                                  NinePatchDrawable shiftOffDrawable,
                                  NinePatchDrawable shiftOnDrawable,
                                  NinePatchDrawable backButtonDrawable,
                                  NinePatchDrawable enterButtonDrawable,
                                  Drawable previewBackground,
                                  NinePatchDrawable arrowRightDrawable,
                                  NinePatchDrawable arrowLeftDrawable,
                                  NinePatchDrawable arrowUpDrawable,
                                  NinePatchDrawable arrowDownDrawable,
                                  NinePatchDrawable spaceKeyPressed,
                                  NinePatchDrawable spaceKeyUnpressed,
                                  NinePatchDrawable deleteKeyUnpressed,
                                  NinePatchDrawable deleteKeyPressed,
                                  NinePatchDrawable sideKeyPressed,
                                  NinePatchDrawable sideKeyUnpressed,
                                  NinePatchDrawable dotKeyUnpressed,
                                  NinePatchDrawable dotKeyPressed,
                                  NinePatchDrawable emojiKeyUnpressed,
                                  NinePatchDrawable emojiKeyPressed,
                                  Drawable emojiButtonDrawable) {
        if (keyUnpressed != null && keyPressed != null && spaceButtonDrawable != null
                && shiftOffDrawable != null && shiftOnDrawable != null && backButtonDrawable != null && enterButtonDrawable != null
                && previewBackground != null && arrowRightDrawable != null && arrowLeftDrawable != null && arrowUpDrawable != null
                && arrowDownDrawable != null && spaceKeyPressed != null && spaceKeyUnpressed != null && deleteKeyUnpressed != null
                && deleteKeyPressed != null && sideKeyPressed != null && sideKeyUnpressed != null && dotKeyUnpressed != null
                && dotKeyPressed != null && emojiKeyUnpressed != null && emojiKeyPressed != null) {
            this.dotKeyUnpressed = dotKeyUnpressed;
            this.dotKeyPressed = dotKeyPressed;
            this.emojiKeyUnpressed = emojiKeyUnpressed;
            this.emojiKeyPressed = emojiKeyPressed;
            this.keyUnpressed = keyUnpressed;
            this.keyPressed = keyPressed;
            this.spaceKeyUnpressed = spaceKeyUnpressed;
            this.spaceKeyPressed = spaceKeyPressed;
            this.deleteKeyPressed = deleteKeyPressed;
            this.deleteKeyUnpressed = deleteKeyUnpressed;
            this.sideKeyUnpressed = sideKeyUnpressed;
            this.sideKeyPressed = sideKeyPressed;
            this.backButtonDrawable = backButtonDrawable;
            this.enterButtonDrawable = enterButtonDrawable;
            this.shiftOffDrawable = shiftOffDrawable;
            this.shiftOnDrawable = shiftOnDrawable;
            this.spaceButtonDrawable = spaceButtonDrawable;
            this.arrowRightDrawable = arrowRightDrawable;
            this.arrowLeftDrawable = arrowLeftDrawable;
            this.arrowUpDrawable = arrowUpDrawable;
            this.arrowDownDrawable = arrowDownDrawable;
            this.emojiButtonDrawable = emojiButtonDrawable;
        }
        // Replaces the language-based value init set, without any language check.
        enableSwipe = PreferenceManager.getBooleanData(context, "swipeEnable", false);

        textColor = Utils.textColorCode;
        hintColor = PreferenceManager.getIntData(context, "hintColorCode", 0);

        // The preview background is replaced even when the drawable set was rejected. setPopup and
        // setLongPressPopup below apply it to both previews.
        this.previewBackground = previewBackground;
        mainTextPaint.setColor(Utils.textColorCode);
        keyTextPaint.setColor(Utils.textColorCode);
        try {
            // SRC_IN keeps each icon's shape and paints it in the text colour. The filters apply
            // to the current fields, so a rejected set tints the old icons. The first null icon
            // stops the chain, and the icons after it keep their previous filter.
            this.shiftOnDrawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
            this.shiftOffDrawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
            this.spaceButtonDrawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
            this.enterButtonDrawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
            this.backButtonDrawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
            this.arrowRightDrawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
            this.arrowLeftDrawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
            this.arrowUpDrawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
            this.arrowDownDrawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
            this.emojiButtonDrawable.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN));
        } catch (Exception ignored) {

        }
        // Re-running popup setup passes the new preview background and hint colour to both preview
        // texts before the redraw.
        setPopup();
        setLongPressPopup();
        invalidate();
    }

    /**
     * Creates the static key preview and choice popups and the preview TextView only if they do
     * not exist, so every instance shares them. Each call then reapplies the hint colour,
     * background, padding, clipping, touchability and animation to the shared preview.
     */
    @SuppressLint("NewApi")
    public void setPopup() {

        popupInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Clipping is enabled only on Android 10 and later. On earlier versions the preview may
        // extend past the screen edges.
        boolean clippingEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

        try {
            if (Utils.keyPreviewPopup == null) {
                Utils.keyPreviewPopup = new PopupWindow(context);
            }
        } catch (Exception ignored) {
        }
        try {
            if (Utils.charChoicesPopup == null) {
                Utils.charChoicesPopup = new PopupWindow(context);
            }
        } catch (Exception ignored) {
        }

        if (Utils.keyPreviewText == null) {
            Utils.keyPreviewText = ((TextView) popupInflater.
                    inflate(R.layout.view_popup_text_preview10, null, false));
        }

        // A missing preference gives colour 0, which is fully transparent.
        Utils.keyPreviewText.setTextColor(PreferenceManager.getIntData(context, "hintColorCode", 0));

        Utils.keyPreviewText.setBackground(previewBackground);

        // The 8 dp top padding is set only when a font style is chosen. Returning the style to 0
        // does not clear padding set before.
        if (Utils.CurrentFontStyle != 0)
            Utils.keyPreviewText.setPadding(0, Utils.pxFromDp(context, 8.0f), 0, 0);

        try {
            Utils.keyPreviewPopup.setContentView(Utils.keyPreviewText);
            // Clears the popup backgrounds so only the TextView's own background shows.
            Utils.keyPreviewPopup.setBackgroundDrawable(null);
            Utils.charChoicesPopup.setBackgroundDrawable(null);
            Utils.keyPreviewPopup.setClippingEnabled(clippingEnabled);
            // The preview takes no touches, so it does not block presses on the keys under it.
            Utils.keyPreviewPopup.setTouchable(false);
        } catch (Exception ignored) {
        }
        try {
            // Utils.popupAnim picks between the two preview animation styles for every later show.
            if (Utils.popupAnim)
                Utils.keyPreviewPopup.setAnimationStyle(R.style.PreviewPopupAnimation);
            else
                Utils.keyPreviewPopup.setAnimationStyle(R.style.KeyPreviewAnimation);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same setup as setPopup for the long-press popup and its TextView, also shared by every
     * instance. It does not touch the choice popup.
     */
    @SuppressLint("NewApi")
    public void setLongPressPopup() {

        longPressInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        boolean clippingEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

        try {
            if (Utils.longPressPopup == null) {
                Utils.longPressPopup = new PopupWindow(context);
            }
        } catch (Exception ignored) {
        }

        if (Utils.longPressText == null) {
            Utils.longPressText = ((TextView) longPressInflater.inflate(R.layout.view_popup_text_preview11, null, false));
        }

        Utils.longPressText.setTextColor(PreferenceManager.getIntData(context, "hintColorCode", 0));

        Utils.longPressText.setBackground(previewBackground);

        if (Utils.CurrentFontStyle != 0)
            Utils.longPressText.setPadding(0, Utils.pxFromDp(context, 8.0f), 0, 0);

        try {
            Utils.longPressPopup.setContentView(Utils.longPressText);
            Utils.longPressPopup.setBackgroundDrawable(null);
            Utils.longPressPopup.setClippingEnabled(clippingEnabled);
            Utils.longPressPopup.setTouchable(false);
        } catch (Exception ignored) {
        }
        try {
            if (Utils.popupAnim)
                Utils.longPressPopup.setAnimationStyle(R.style.PreviewPopupAnimation);
            else
                Utils.longPressPopup.setAnimationStyle(R.style.KeyPreviewAnimation);
        } catch (Exception ignored) {
        }
    }

    /**
     * Stored in a static field, so the most recent registration from any instance gets the space
     * long-press callback.
     */
    public void set_longPressed(LongpressListener listener) {
        Utils.LongpressListener = listener;
    }

    /**
     * longPressRunnable calls it with true 250 ms after a long press on space.
     */
    public interface LongpressListener {
        void LongClickListenerForLanguageDialog(boolean status);
    }
}
