/* Stand-in for ChipCloud (com.adroitandroid:chipcloud 2.2), which no registry serves: a flowing group of selectable chips. */
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/** A FlowLayout of text chips; tapping a chip selects or deselects it as the mode allows. */
public class ChipCloud extends FlowLayout {
    public enum Mode { SINGLE, MULTI, REQUIRED, NONE }

    private int selectedColor;
    private int selectedFontColor;
    private int deselectedColor;
    private int deselectedFontColor;
    private int textSize;
    private boolean allCaps;
    private Typeface typeface = Typeface.DEFAULT;
    private Mode mode = Mode.SINGLE;
    private ChipListener chipListener;

    public ChipCloud(Context context) {
        super(context);
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView chip(int index) {
        return (TextView) getChildAt(index);
    }

    private void paint(TextView chip, boolean selected) {
        chip.setSelected(selected);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(chip.getTextSize() * 2);
        background.setColor(selected ? selectedColor : deselectedColor);
        chip.setBackground(background);
        chip.setTextColor(selected ? selectedFontColor : deselectedFontColor);
    }

    public void addChips(String[] labels) {
        float density = getResources().getDisplayMetrics().density;
        int padH = Math.round(12 * density);
        int padV = Math.round(6 * density);
        for (String label : labels) {
            TextView chip = new TextView(getContext());
            chip.setText(label);
            chip.setAllCaps(allCaps);
            chip.setTypeface(typeface);
            if (textSize > 0) {
                chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            chip.setGravity(android.view.Gravity.CENTER);
            chip.setPadding(padH, padV, padH, padV);
            paint(chip, false);
            int index = getChildCount();
            chip.setOnClickListener(v -> onChipClick(index));
            addView(chip);
        }
    }

    private void onChipClick(int index) {
        TextView chip = chip(index);
        if (mode == Mode.NONE) {
            return;
        }
        if (chip.isSelected()) {
            if (mode == Mode.REQUIRED) {
                return;
            }
            deselect(index);
            return;
        }
        if (mode == Mode.SINGLE || mode == Mode.REQUIRED) {
            for (int i = 0; i < getChildCount(); i++) {
                if (i != index && chip(i).isSelected()) {
                    deselect(i);
                }
            }
        }
        paint(chip, true);
        if (chipListener != null) {
            chipListener.chipSelected(index);
        }
    }

    private void deselect(int index) {
        paint(chip(index), false);
        if (chipListener != null) {
            chipListener.chipDeselected(index);
        }
    }

    /** Sets up a ChipCloud and fills it with chips, one per label. */
    public static class Configure {
        private ChipCloud chipCloud;
        private Integer selectedColor;
        private Integer selectedFontColor;
        private Integer deselectedColor;
        private Integer deselectedFontColor;
        private String[] labels;
        private Mode mode;
        private boolean allCaps;
        private FlowLayout.Gravity gravity;
        private int textSize = -1;
        private int verticalSpacing = -1;
        private int minHorizontalSpacing = -1;
        private Typeface typeface;
        private ChipListener chipListener;

        public Configure chipCloud(ChipCloud chipCloud) { this.chipCloud = chipCloud; return this; }

        public Configure selectedColor(int color) { selectedColor = color; return this; }

        public Configure selectedFontColor(int color) { selectedFontColor = color; return this; }

        public Configure deselectedColor(int color) { deselectedColor = color; return this; }

        public Configure deselectedFontColor(int color) { deselectedFontColor = color; return this; }

        /** The colour change is immediate here; the duration is not used. */
        public Configure selectTransitionMS(int ms) { return this; }

        /** The colour change is immediate here; the duration is not used. */
        public Configure deselectTransitionMS(int ms) { return this; }

        public Configure labels(String[] labels) { this.labels = labels; return this; }

        public Configure mode(Mode mode) { this.mode = mode; return this; }

        public Configure allCaps(boolean allCaps) { this.allCaps = allCaps; return this; }

        public Configure gravity(FlowLayout.Gravity gravity) { this.gravity = gravity; return this; }

        public Configure textSize(int size) { textSize = size; return this; }

        public Configure verticalSpacing(int spacing) { verticalSpacing = spacing; return this; }

        public Configure minHorizontalSpacing(int spacing) { minHorizontalSpacing = spacing; return this; }

        public Configure typeface(Typeface typeface) { this.typeface = typeface; return this; }

        public Configure chipListener(ChipListener listener) { chipListener = listener; return this; }

        public void build() {
            ChipCloud c = chipCloud;
            c.removeAllViews();
            if (selectedColor != null) c.selectedColor = selectedColor;
            if (selectedFontColor != null) c.selectedFontColor = selectedFontColor;
            if (deselectedColor != null) c.deselectedColor = deselectedColor;
            if (deselectedFontColor != null) c.deselectedFontColor = deselectedFontColor;
            if (mode != null) c.mode = mode;
            if (gravity != null) c.setGravity(gravity);
            if (textSize != -1) c.textSize = textSize;
            if (verticalSpacing != -1) c.setVerticalSpacing(verticalSpacing);
            if (minHorizontalSpacing != -1) c.setMinimumHorizontalSpacing(minHorizontalSpacing);
            if (typeface != null) c.typeface = typeface;
            c.allCaps = allCaps;
            c.chipListener = chipListener;
            if (labels != null) {
                c.addChips(labels);
            }
        }
    }
}
