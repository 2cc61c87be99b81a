package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A prompt with an icon, a title, a message, a second line and a positive and a negative button;
 * each button hands the dialog to its listener.
 */
public class PromptDialog extends Dialog {

    public interface OnPositiveListener {
        void onClick(PromptDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(PromptDialog dialog);
    }

    public int dialogType;
    public boolean animationEnabled;
    public int iconResId;
    public CharSequence titleText;
    public CharSequence contentText;
    public CharSequence otherContentText;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public OnPositiveListener positiveListener;
    public OnNegativeListener negativeListener;

    public PromptDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        if (iconResId != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconResId);
            root.addView(icon);
        }
        addText(root, titleText);
        addText(root, contentText);
        addText(root, otherContentText);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (negativeText != null) {
            Button negative = new Button(context);
            negative.setText(negativeText);
            negative.setOnClickListener(v -> {
                if (negativeListener != null) {
                    negativeListener.onClick(this);
                } else {
                    dismiss();
                }
            });
            buttons.addView(negative);
        }
        Button positive = new Button(context);
        positive.setText(positiveText != null ? positiveText : context.getText(android.R.string.ok));
        positive.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick(this);
            } else {
                dismiss();
            }
        });
        buttons.addView(positive);
        root.addView(buttons);
        setContentView(root);
    }

    private void addText(LinearLayout root, CharSequence text) {
        if (text != null) {
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setGravity(Gravity.CENTER_HORIZONTAL);
            root.addView(view);
        }
    }

    public PromptDialog setDialogType(int type) {
        dialogType = type;
        return this;
    }

    public PromptDialog setAnimationEnable(boolean enable) {
        animationEnabled = enable;
        return this;
    }

    public PromptDialog setIcon(int resId) {
        iconResId = resId;
        return this;
    }

    public PromptDialog setTitleText(int resId) {
        return setTitleText(getContext().getText(resId));
    }

    public PromptDialog setTitleText(CharSequence text) {
        titleText = text;
        return this;
    }

    public PromptDialog setContentText(int resId) {
        contentText = getContext().getText(resId);
        return this;
    }

    public PromptDialog setOtherContentText(CharSequence text) {
        otherContentText = text;
        return this;
    }

    public PromptDialog setPositiveListener(int resId, OnPositiveListener listener) {
        return setPositiveListener(getContext().getText(resId), listener);
    }

    public PromptDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public PromptDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }
}
