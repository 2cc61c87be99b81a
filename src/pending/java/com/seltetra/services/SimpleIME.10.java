package com.seltetra.services;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.lifecycle.LifecycleOwner;
import com.bumptech.glide.Glide;
import com.seltetra.Interfaces.clipboardItemLongClick;
import com.seltetra.adapters.GifStoreAdapter;
import com.seltetra.adapters.GifTabCategoriesAdapter;
import com.seltetra.adapters.TemplateAdapter;
import com.seltetra.keyboard.instafont.ExpandedInstaFontAdapter;
import com.seltetra.keyboard.instafont.InstaFontAdapter;
import com.seltetra.keyboard.instafont.InstaFontHelper;
import com.seltetra.models.NgonNguModelIn;
import com.seltetra.utility.CommonExtKt;
import com.seltetra.utility.DefaultKeyboardDataKt;
import com.seltetra.utility.LoggerMain;
import com.seltetra.utility.Utils;
import hani.momanii.supernova_emoji_library.Helper.ArtEmojiPagerAdapter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeoutException;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutInstaFontBinding;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutInstaFontSeeAllBinding;
import my.photo.picture.keyboard.keyboard.theme.databinding.LayoutKeyboardBinding;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;
import my.photo.picture.keyboard.keyboard.theme.utils.extensions.ResourceExtKt;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class SimpleIME extends SimpleIMEConstants implements KeyboardView.OnKeyboardActionListener, View.OnTouchListener, GifTabCategoriesAdapter.TabCategorySelectionListener, MyKeyboardView.LongpressListener, clipboardItemLongClick, LifecycleOwner {
    public static Context Con;
    public static InputMethodService ims;
    public static LayoutKeyboardBinding mBindingLayout;
    public NinePatchDrawable emojiBackground;
    public NinePatchDrawable keyBackground;
    public Drawable emojiButtonDrawable;
    public NgonNguModelIn languageModel;
    public View instaFontInflatedView;
    public View instaFontSeeAllInflatedView;
    public LayoutInstaFontSeeAllBinding mInstaFontSeeAllBinding;
    public LayoutInstaFontBinding mLayoutinstaFontBinding;
    public ClipDrawable clipDrawable;
    public int soundId;
    public AudioManager am;
    public int numberRowHeight;
    public int keyboardBodyHeight;
    public ExpandedInstaFontAdapter expandedInstaFontAdapter;
    public SpeechRecognizer speechRecognizer;
    public Intent speechIntent;
    public InstaFontAdapter instaFontAdapter;
    public int backgroundColor;
    public int circleIconColor;
    public int fontItemCornerRadius;
    public int fontItemSelectedColor;
    public int currentFontPosition;
    public int fontBackgroundColor;
    public ArtEmojiPagerAdapter artEmojiPagerAdapter;
    public int backButtonTint;
    public int emojiTabSelectedColor;
    public int arrowTintColor;
    public int iconTintColor;
    public NinePatchDrawable keyPressedBackground;
    public GifStoreAdapter gifStoreAdapter;
    public String logTag = SimpleIME.class.getSimpleName();
    public String currentPackageName = "";
    public final char[] choseongChars;
    public final char[] altChars;
    public int keyboardHeight2;
    public View.OnClickListener leftClickListener;
    public View.OnClickListener closeClickListener;
    public char NUL_CHAR;
    public char SOH_CHAR;
    public char STX_CHAR;
    public char ETX_CHAR;
    public char EOT_CHAR;
    public int[] composeSlots;
    public int[] colOffsets;
    public StringBuilder composeBuilder;
    public ArrayList itemList;
    public int cachedOffset;
    public int currentLevel;
    public Handler handler2;
    public Runnable hideRunnable;
    public int composeState;
    public int keyPressHeight;
    public final Thread.UncaughtExceptionHandler defaultExceptionHandler;
    public BroadcastReceiver broadcastReceiver;
    public boolean isReceiverRegistered;
    public SimpleDateFormat dateFormat;

    /**
     * Replaces the process-wide default handler. Only a TimeoutException thrown on the
     * FinalizerWatchdogDaemon thread is dropped; every other crash still goes to
     * defaultExceptionHandler, which must be non-null before this runs.
     */
    public final void installCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // Forwards unless both tests match: a TimeoutException on another thread, or another
            // error on the watchdog thread, still reaches the default handler.
            if (!thread.getName().equals("FinalizerWatchdogDaemon") ||
                    !(throwable instanceof TimeoutException)) {
                defaultExceptionHandler.uncaughtException(thread, throwable);
            }
        });
    }

    /**
     * cursorPos carries a character code, or -1, -2 or -3 when stateType equals NUL_CHAR.
     * stateType is compared with the char fields, so those fields must hold distinct values for
     * the branches to be told apart.
     */
    public final void commitCharacter(int cursorPos, int stateType) {

        if (stateType == SOH_CHAR) {
            composeBuilder.append((char) cursorPos);
            getCurrentInputConnection().setComposingText(composeBuilder, 1);
        } else if (stateType == STX_CHAR) {
            if (composeBuilder.length() > 0) {
                composeBuilder.setLength(0);
                getCurrentInputConnection().finishComposingText();
            }
            composeBuilder.append((char) cursorPos);
            getCurrentInputConnection().setComposingText(composeBuilder, 1);
        } else if (stateType == ETX_CHAR) {
            // Needs at least one composed character; on an empty builder setCharAt throws
            // StringIndexOutOfBoundsException.
            composeBuilder.setCharAt(0, (char) cursorPos);
            getCurrentInputConnection().setComposingText(composeBuilder, 1);
        } else if (stateType == EOT_CHAR) {
            composeBuilder.append((char) cursorPos);
            getCurrentInputConnection().setComposingText(composeBuilder, 1);
        } else if (stateType == NUL_CHAR) {
            if (cursorPos == -1) { // backspace
                // 67 is KeyEvent.KEYCODE_DEL.
                sendKeyPress(67);
                resetComposition();
            } else if (cursorPos == -2) {
                switch (composeState) {
                    case 0:
                        sendKeyPress(67);
                        break;
                    case 1:
                        composeBuilder.setLength(0);
                        // Committing an empty string ends composition and leaves nothing where the
                        // composing text was.
                        getCurrentInputConnection().commitText("", 0);
                        resetComposition();
                        composeState = 0;
                        break;
                    case 2:
                        // 12593 is U+3131, the first Hangul compatibility jamo, so composeSlots[0]
                        // = 0 gives 12593 and composeSlots[0] = 3 gives 12596.
                        commitCharacter(composeSlots[0] + 12593, ETX_CHAR);
                        composeSlots[1] = 0;
                        colOffsets[0] = composeSlots[0];
                        composeState = 1;
                        break;
                    case 3:
                        // With no second part in composeSlots[3], undoing the last part clears the
                        // whole composition.
                        if (composeSlots[3] == 0) {
                            composeBuilder.setLength(0);
                            getCurrentInputConnection().commitText("", 0);
                            resetComposition();
                            composeState = 0;
                        } else {
                            composeSlots[3] = 0;
                            commitCharacter(composeSlots[2] + 12593, ETX_CHAR);
                            colOffsets[1] = composeSlots[2];
                            composeState = 3;
                        }
                        break;
                    case 4:
                        if (composeSlots[3] == 0) {
                            // Clears the final-part slots before the character is rebuilt from
                            // colOffsets[0] alone, so a later step sees no final part.
                            colOffsets[1] = composeSlots[2] = 0;
                            commitCharacter(colOffsets[0] + 12593, ETX_CHAR);
                            composeState = 1;
                        } else {
                            colOffsets[1] = composeSlots[2];
                            composeSlots[3] = 0;
                            // Medial values are stored offset by 30. With choseongChars entry 0,
                            // colOffsets[1] = 30 and an altChars entry of 0 the result is 44032
                            // (U+AC00); 588 is 21 * 28.
                            commitCharacter(this.choseongChars[colOffsets[0]] * 588 + (colOffsets[1] - 30) * 28 + this.altChars[colOffsets[2]] + 44032, ETX_CHAR);
                        }
                        break;
                    case 5:
                        colOffsets[2] = 0;
                        composeSlots[4] = 0;
                        // altChars[0] is used as the final, and colOffsets[2] is reset to match.
                        commitCharacter(this.choseongChars[colOffsets[0]] * 588 + (colOffsets[1] - 30) * 28 + this.altChars[0] + 44032, ETX_CHAR);
                        composeState = 4;
                        break;
                    case 6:
                        composeSlots[5] = 0;
                        // Hangul syllable: 44032 + initial * 588 + (medial - 30) * 28 + final
                        this.commitCharacter(this.choseongChars[this.colOffsets[0]] * 588 + (this.colOffsets[1] - 30) * 28 + this.altChars[(this.colOffsets[2] = this.composeSlots[4]) + 1] + 44032, ETX_CHAR);
                        composeState = 5;
                        break;
                }
            } else if (cursorPos == -3) {
                // Only trims the builder; the composing text in the editor is not updated here. A
                // single remaining character is kept.
                int composingAllLength = composeBuilder.length();
                if (composingAllLength > 1) {
                    composeBuilder.delete(composingAllLength - 1, composingAllLength);
                }
            }
        }
    }

    /**
     * Does nothing until the see-all view has been inflated. Once it has, both bindings are read,
     * so mLayoutinstaFontBinding must be set too. The expanded adapter is dropped and the keyboard
     * and top row are shown again.
     */
    public final void hideInstaFontSeeAll() {
        if (instaFontSeeAllInflatedView != null) {
            mLayoutinstaFontBinding.instaFontArrow.setImageResource(R.drawable.ic_insta_font_arrow_down);
            expandedInstaFontAdapter = null;
            instaFontSeeAllInflatedView.setVisibility(View.GONE);
            mBindingLayout.includeMenus.themeMenulay.setVisibility(View.GONE);
            mBindingLayout.optionMenus.setVisibility(View.GONE);
            mBindingLayout.relativeTitleBarMenu.setVisibility(View.GONE);
            mBindingLayout.includeTopView.rlTop.setVisibility(View.VISIBLE);
            mBindingLayout.keyboard.setVisibility(View.VISIBLE);
            // Stops the hidden panel's root from taking clicks.
            mInstaFontSeeAllBinding.getRoot().setClickable(false);
            if (instaFontAdapter != null) {
                instaFontAdapter.notifyInstaFontSeeAllItem();
            }
        }
    }

    public final void updateNetworkLayout() {

        if (isNetworkAvailable()) {
            mBindingLayout.includeEmoji.gifLayout.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.gifTop.setVisibility(View.VISIBLE);
            mBindingLayout.includeEmoji.gifLay.setVisibility(View.VISIBLE);
        } else {
            // -1 is MATCH_PARENT. The heights come from the last layout pass, so before the first
            // layout getHeight() returns 0 and the overlay has no height.
            mBindingLayout.includeNetwork.netwrokLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, this.mBindingLayout.keyboardHeight.getHeight()));
            mBindingLayout.includeNetwork.closeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, this.mBindingLayout.includeTopView.rlTop.getHeight()));
            mBindingLayout.includeEmoji.getRoot().setVisibility(View.GONE);
            mBindingLayout.includeNetwork.closeLayout.setVisibility(View.VISIBLE);
            mBindingLayout.includeNetwork.netwrokLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void bindNetworkViews() {
        LoggerMain.w("msg", "3 findViewByIdCall");
        mBindingLayout.keyboard.set_longPressed(SimpleIME.this);
        // Both close controls share closeClickListener, so changing it changes both.
        mBindingLayout.includeNetwork.netClosedialog.setOnClickListener(closeClickListener);
        mBindingLayout.includeNetwork.nonetworkBack.setOnClickListener(closeClickListener);
        mBindingLayout.includeTopView.relativeCandidateView.setVisibility(View.GONE);
    }

    public final void setupInstaFont() {
        InstaFontHelper.INSTANCE.getPreferenceFancyFontId(Con);
        // A ViewStub has a parent only until it is inflated, so this block runs once. Later calls
        // only reapply the colours.
        if (getInstaFontLay().getParent() != null) {
            // The listener is set before inflate() so it runs for this inflation.
            getInstaFontLay().setOnInflateListener((viewStub, view) -> onInstaFontStripInflated(viewStub, view));
            instaFontInflatedView = getInstaFontLay().inflate();
        }
        // Uses mLayoutinstaFontBinding, which must already be set when inflation ends or by an
        // earlier call.
        mLayoutinstaFontBinding.ivInstaFontBg.setBackgroundColor(fontBackgroundColor);
        mLayoutinstaFontBinding.rlDefault.setBackgroundColor(fontBackgroundColor);
        mLayoutinstaFontBinding.clInstaFontAll.setBackground(makeSelector(false));
        ResourceExtKt.setTintColor(mLayoutinstaFontBinding.instaFontArrow,arrowTintColor);
        mLayoutinstaFontBinding.ivInstaFontBack.getBackground().setColorFilter(backButtonTint, PorterDuff.Mode.SRC_IN);
        mLayoutinstaFontBinding.ivInstaFontBack.getDrawable().setColorFilter(arrowTintColor, PorterDuff.Mode.SRC_IN);
    }

    public final void setupInstaFontSeeAll() {
        if (getInstaFontSeeAllLayout().getParent() != null) {
            getInstaFontSeeAllLayout().setOnInflateListener((viewStub, view) -> onInstaFontSeeAllInflated(viewStub, view));
            instaFontSeeAllInflatedView = getInstaFontSeeAllLayout().inflate();
        }

        mInstaFontSeeAllBinding.getRoot().setBackgroundColor(fontBackgroundColor);
        // Leaves the see-all panel hidden right after setup.
        hideInstaFontSeeAll();
    }

    public final void setupTemplateListeners() {
        mBindingLayout.includeTemplet.addTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops at most one leading space before the text is measured.
                if (getDisplayText(SimpleIME.this).startsWith(" ")) {
                    setDisplayText(SimpleIME.this,getDisplayText(SimpleIME.this).substring(1));
                }
                getDisplayText(SimpleIME.this);
                // Removes exactly that many characters before the cursor, on the assumption that
                // the display text is what was just typed there.
                ims.getCurrentInputConnection().deleteSurroundingText(getDisplayText(SimpleIME.this).length(), 0);
                String fancyFontValue = getFancyFontValue(SimpleIME.this);
                // Needs a non-empty display text; substring(length - 1) throws on an empty string.
                // A period is added to both the display text and the fancy-font value unless the
                // text already ends in "?" or ".".
                if (!getDisplayText(SimpleIME.this).substring(getDisplayText(SimpleIME.this).length() - 1).equals("?") && !getDisplayText(SimpleIME.this).substring(getDisplayText(SimpleIME.this).length() - 1).equals(".")) {
                    setDisplayText(SimpleIME.this,getDisplayText(SimpleIME.this) + ".");
                    fancyFontValue = fancyFontValue + ".";
                }

                Utils.TemplatsArray.add(fancyFontValue.trim());
                Utils.BackupTemplatsArray.add(fancyFontValue.trim());
                setEmojiVisible(SimpleIME.this,true);
                mBindingLayout.includeTemplet.flTemplate.setVisibility(View.GONE);
                mBindingLayout.includeTemplet.lvTemplate.setVisibility(View.VISIBLE);
                // Stored as a HashSet, so the saved copy loses the list's order and any
                // duplicates, while the in-memory lists keep both.
                Set<String> arrayObj = new HashSet<>();
                arrayObj.addAll(Utils.BackupTemplatsArray);
                PreferenceManager.setStringData(Con, "BackupTemplatsArray", arrayObj);

                Set<String> stringObj = new HashSet<>();
                stringObj.addAll(Utils.TemplatsArray);
                PreferenceManager.setStringData(Con, "templates", stringObj);

                setTemplateAdapter(SimpleIME.this,new TemplateAdapter(getApplicationContext(), Utils.TemplatsArray, new TemplateAdapter.templateAdpaterClickInterface() {
                    public void onClick(String str) {
                        SimpleIME.this.onTemplateItemClick(str);
                    }
                }));

                mBindingLayout.includeTemplet.lvTemplate.setAdapter(getTemplateAdapter(SimpleIME.this));
                mBindingLayout.includeTemplet.lvTemplate.setTextFilterEnabled(true);

                // Keeps the added text before the display text is cleared.
                setLastTemplateText(SimpleIME.this,getDisplayText(SimpleIME.this));
                setDisplayText(SimpleIME.this,"");

                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(getApplicationContext(), "Successfully Template Added", 1).show();
            }
        });


        mBindingLayout.setKeyboardLay1Btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SetKeyBoardLayout1();
            }
        });

        mBindingLayout.setKeyboardLay2Btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SetKeyBoardLayout2();
            }
        });

        am = (AudioManager) getSystemService(AUDIO_SERVICE);
        mBindingLayout.includeLang.closelist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBindingLayout.includeLang.lang.setVisibility(View.GONE);
                mBindingLayout.includeLang.close.setVisibility(View.GONE);
            }
        });

        mBindingLayout.includeNetwork.dialogClose1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mBindingLayout.contents1.setVisibility(View.VISIBLE);
                mBindingLayout.includeNetwork.netwrokLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Each call raises the level by 100 and reposts hideRunnable 10 ms later until the level
     * passes the target. From 0 to a target of 1000 that is 11 steps, about 110 ms. ClipDrawable
     * levels run from 0 to 10000. currentLevel is not reset here, so a new run starts where the
     * last one stopped.
     */
    public final void animateProgress2(int animationDelay, int targetProgressLevel) {
		this.currentLevel += 100;
		if (clipDrawable != null) {
			this.clipDrawable.setLevel(this.currentLevel);
		}
		if (this.currentLevel <= targetProgressLevel) {
			this.handler2.postDelayed(hideRunnable, 10L);
			return;
		}
		this.handler2.removeCallbacks(hideRunnable);
		// Records the target that was reached.
		this.cachedOffset = targetProgressLevel;
	}

    /**
     * paths must be non-null, since the log line reads its size before the adapter's null check.
     */
    public final void setupEmojiTabs(ArrayList paths) {
        LoggerMain.w("msg", "path_size=======" + paths.size());
        CommonNavigator commonNavigator = new CommonNavigator(Con);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setIndicatorOnTop(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            public int getCount() {
                if (paths == null) {
                    return 0;
                }
                return paths.size();
            }

            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(DefaultKeyboardDataKt.getEmojiTabIconSelectedColor(SimpleIME.this));
                return indicator;
            }

            public IPagerTitleView getTitleView(Context context, final int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.layout_sticker_view_pager, null);
                ImageView imageView = customLayout.findViewById(R.id.title_img);
                // Each icon is decoded at 100 x 100 pixels, whatever its source size.
                Glide.with(SimpleIME.this).asBitmap().load((String) paths.get(position)).override(100, 100).into(imageView);
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // position is captured per tab, so each title opens its own page.
                        mBindingLayout.includeEmoji.emojiviewpager.setCurrentItem(position);
                    }
                });
                return commonPagerTitleView;
            }
        });
        mBindingLayout.includeEmoji.emojiTabLayout.setNavigator(commonNavigator);
        // Keeps the tab indicator in step with the pager's scrolling and page changes.
        ViewPagerHelper.bind(mBindingLayout.includeEmoji.emojiTabLayout, mBindingLayout.includeEmoji.emojiviewpager);
    }


    public final void startSpeechRecognition() {
        this.mBindingLayout.includeSpeech.speechRecognizerLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, this.mBindingLayout.keyboardHeight.getHeight()));

        // The layout height is keyboardHeight2 plus numberRowHeight when the number row is on,
        // otherwise plus keyboardBodyHeight. This replaces the height set just above.
        if (PreferenceManager.getBooleanData(Con, "keynumber_on", false)) {
            this.mBindingLayout.includeSpeech.speechRecognizerLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, this.keyboardHeight2 + numberRowHeight));
        } else {
            this.mBindingLayout.includeSpeech.speechRecognizerLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, this.keyboardHeight2 + keyboardBodyHeight));
        }
        mBindingLayout.keyboard.setVisibility(View.GONE);
        this.mBindingLayout.includeSpeech.speechRecognizerLayout.setVisibility(View.VISIBLE);
        this.mBindingLayout.includeTopView.rlTop.setVisibility(View.INVISIBLE);
        // The flag is saved before listening starts, so it is set even if recognition is
        // unavailable or throws.
        PreferenceManager.saveData(Con, PreferenceKeys.SystemDialogOpened, true);
        dismissPopupNew();
        this.mBindingLayout.includeNetwork.netwrokLayout.setVisibility(View.GONE);
        LoggerMain.w("msg", "Voice_size== " + this.currentPackageName);
        try {
            if (SpeechRecognizer.isRecognitionAvailable(this)) {
                this.speechRecognizer.startListening(this.speechIntent);
            } else {
                CommonExtKt.toastMsg(Con, Con.getString(R.string.speech_recognizer_not_available));
            }
            // The animation is shown whether or not listening started.
            showVoiceAnimation();
        } catch (Exception e) {
            Log.e("Exception", "Voice Recognition Error: " + e);
        }

    }


}
