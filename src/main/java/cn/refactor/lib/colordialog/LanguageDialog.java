/*
 * Shows a non-cancelable dialog listing language names in a ListView and reports the user's pick
 * through OnLanguageSelectListener. Setters store the list, the preselected index, the listener, a
 * background color and the animation choices. onCreate reads them once to build the adapter and
 * backgrounds, so values set after the first show do not reach the list. A selection flows from
 * the adapter's item listener to the dialog's listener together with the dialog itself. dismiss
 * plays the out-animation when enabled, and its end listener closes the dialog through
 * dismissDirect; otherwise it closes at once.
 */
package cn.refactor.lib.colordialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ListView;

import cn.refactor.lib.colordialog.util.DisplayUtil;

import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

public class LanguageDialog extends Dialog implements View.OnClickListener {

    /**
     * 语言选择监听
     */
    public interface OnLanguageSelectListener {
        public void onClick(LanguageDialog dialog, String lang, int position);
    }

    /**
     * Reference to this dialog, set in onCreate so the adapter callback can pass it to the select
     * listener.
     */
    public LanguageDialog selfDialog;
    public Context context;
    public AnimationSet inAnimation;
    public AnimationSet outAnimation;
    /**
     * Raw list of language names; starts empty so onCreate has a list even if setLangArray is
     * never called.
     */
    public ArrayList langArray;
    /**
     * Index into langArray of the language shown as checked; defaults to the first entry.
     */
    public int selectedLang = 0;
    public OnLanguageSelectListener languageSelectListener;
    public View contentFrame;
    public View backgroundView;
    public View buttonGroup;
    public boolean animationEnabled;
    public ListView languageList;
    /**
     * Header background color; 0 means unset and keeps the layout's own background.
     */
    public int color;

    public LanguageDialog(Context context) {
        this(context, 0);
    }

    public LanguageDialog(Context context, int theme) {
        super(context, R.style.color_dialog_2);
        this.context = context;
        langArray = new ArrayList();
        loadAnimations();
    }

    public LanguageDialog setColor(int color) {
        this.color = color;
        return this;
    }

    public LanguageDialog setColor(String color) {
        try {
            // Color.parseColor throws IllegalArgumentException for unknown text; the catch logs it
            // and leaves color unchanged, e.g. "#FF0000" sets red while "reddish" keeps the
            // previous value.
            this.setColor(Color.parseColor(color));
        } catch (IllegalArgumentException ie) {
            ie.printStackTrace();
        }
        return this;
    }

    /**
     * 应用背景样式
     */
    public final void applyBackground() {
        // A color of 0, which is also fully transparent black, counts as unset, so it can never be
        // applied through this path.
        if (this.color == 0) {
            return;
        }
        int px = DisplayUtil.dp2px(getContext(), 6);
        // Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the top corners
        // are rounded, matching the bottom-rounded button group below.
        float[] radius = new float[]{px, px, px, px, 0, 0, 0, 0}; // 圆角
        RoundRectShape roundRect = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRect);
        shapeDrawable.getPaint().setColor(color);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        backgroundView.setBackgroundDrawable(shapeDrawable);
    }

    public final void dismissWithAnimation(boolean isEnabled) {
        if (isEnabled) {
            // The dialog closes later, when the out-animation's end listener runs dismissDirect.
            contentFrame.startAnimation(outAnimation);
        } else {
            super.dismiss();
        }
    }

    /**
     * 应用底部圆角背景
     *
     * @param buttonGroupBackground View 底部按钮容器背景视图
     */
    public final void applyBottomCornerBackground(View buttonGroupBackground) {
        int px = DisplayUtil.dp2px(getContext(), 6);
        float[] radius = new float[]{0, 0, 0, 0, px, px, px, px}; // 圆角
        RoundRectShape roundRect = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRect);
        shapeDrawable.getPaint().setColor(Color.WHITE);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        buttonGroupBackground.setBackgroundDrawable(shapeDrawable);
    }

    /**
     * 执行入场动画
     *
     * @param animationEnabled boolean 是否启用动画
     */
    public final void animateIn(boolean animationEnabled) {
        if (animationEnabled) {
            contentFrame.startAnimation(inAnimation);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(this.getContext().getText(titleId));
    }

    /**
     * 直接关闭 Dialog
     */
    public final void dismissDirect() {
        // Goes to Dialog.dismiss, skipping the overridden dismiss so the out-animation does not
        // restart.
        super.dismiss();
    }

    @Override
    public void dismiss() {
        dismissWithAnimation(animationEnabled);
    }

    public final void loadAnimations() {

        inAnimation = AnimationLoader.getInAnimation(getContext());
        outAnimation = AnimationLoader.getOutAnimation(getContext());
        // The loaded out-set needs this listener so that an animated dismiss actually closes the
        // dialog.
        attachAnimationListener();
    }

    public final void attachAnimationListener() {
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting runs dismissDirect after the animation callback returns instead of
                // inside it.
                contentFrame.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissDirect();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LocalizationUtilsKt.setLocaleLanguage(this.context);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before the setContentView call that follows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inside the anonymous listener below, this refers to the listener, so the dialog is kept
        // in a field.
        selfDialog = this;
        @SuppressLint("InflateParams") View rootView = View.inflate(getContext(), R.layout.layout_languagedialog, null);
        setContentView(rootView);
        // Back presses and outside touches do not close it; only dismiss calls do.
        setCancelable(false);

        contentFrame = getWindow().getDecorView().findViewById(android.R.id.content);
        backgroundView = rootView.findViewById(R.id.llBkg);
        buttonGroup = rootView.findViewById(R.id.llBtnGroup);
        languageList = findViewById(R.id.list_language);
        // The adapter receives langArray and selectedLang as they are now; later setter calls do
        // not update it.
        LanguageDialogAdapter languageDialogAdapter = new LanguageDialogAdapter(context, langArray, selectedLang, new LanguageDialogAdapter.OnItemSelectListener() {
            @Override
            public void onClick(String lang, int position) {
                // Called without a null check, so setLanguageSelectListener must be used before
                // the user can pick an item.
                languageSelectListener.onClick(selfDialog, lang, position);
            }
        });
        languageList.setAdapter(languageDialogAdapter);
        // applyBackground reads color, so setColor must be called before the dialog is first
        // shown.
        applyBackground();
        applyBottomCornerBackground(buttonGroup);
    }

    @Override
    public void onStart() {
        super.onStart();
        animateIn(this.animationEnabled);
    }

    public LanguageDialog setAnimationEnable(boolean enable) {
        this.animationEnabled = enable;
        return this;
    }

    public LanguageDialog setAnimationIn(AnimationSet set) {
        this.inAnimation = set;
        return this;
    }

    public LanguageDialog setAnimationOut(AnimationSet animationSet) {
        outAnimation = animationSet;
        // The listener lives on the AnimationSet, so a new out-set needs it attached to close the
        // dialog at its end.
        attachAnimationListener();
        return this;
    }

    public LanguageDialog setLangArray(ArrayList<String> langArray) {
        // Stored as given, not copied; the adapter later shares this same list.
        this.langArray = langArray;
        return this;
    }

    public LanguageDialog setLanguageSelectListener(final OnLanguageSelectListener itemSelectListener) {
        this.languageSelectListener = itemSelectListener;
        return this;
    }

    public LanguageDialog setSelectedLang(int selectedLang) {
        // Index in the full list, matched by the adapter against each name's position in its
        // original list.
        this.selectedLang = selectedLang;
        return this;
    }

}
