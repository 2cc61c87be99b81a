/*
 * Draws a row of star drawables and lets the user set a fractional rating by touching or dragging
 * across it. Attributes or setters fill the shared fields (count, size, spacing, step, minimum),
 * which onMeasure and onDraw read to size the view and to clip each filled star to its share of
 * the rating. Touches go through touchListener, which turns an x position into a value via
 * getSelectedRating. It hands that value to updateRating, which clamps it, notifies the listener
 * and schedules a redraw. init reads starSize before creating the drawables because their bounds
 * are set from it when they are created.
 */
package com.dalrarix.rateusexitdialog.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.example.rateusexitdialog.R;

public class RatingBar extends View {
    /**
     * Star images used when no attribute or id overrides them: filled for the selected part, empty
     * for the background.
     */
    protected static final @DrawableRes
    int DEFAULT_FILLED_DRAWABLE = R.drawable.icn_rating_start_green;
    protected static final @DrawableRes
    int DEFAULT_EMPTY_DRAWABLE = R.drawable.icn_rating_start_grey;
    /**
     * Bounds are a starSize square at the canvas origin; onDraw moves the canvas to each slot
     * instead of moving the drawable.
     */
    public Drawable emptyDrawable;
    /**
     * Wraps the filled image so its level, from 0 to 10000, clips it from the left; when null,
     * only empty stars are drawn.
     */
    public ClipDrawable filledDrawable;
    /**
     * The number of stars (total)
     */
    public int max = 5;

    /**
     * The rating
     */
    public float rating;

    /**
     * The minimum stars that one should select
     */
    public int minimumSelectionAllowed = 0;

    /**
     * The width of the star
     */
    public int starSize = 0;

    /**
     * The margin on the left and right of the stars; Essentially half of the space between
     * each star.
     */
    public int starMargin;

    /**
     * If the rating bar is just for display purposes
     * <p/>
     * If true, all touch events will be absorbed.
     */
    public boolean isIndicator = false;

    /**
     * The step size of the rating
     */
    public float stepSize = 1f;
    /**
     * When true, taps round up to the next step instead of down; see getSelectedRating and
     * touchListener.
     */
    public boolean shouldSelectTheTappedRating = false;

    /**
     * Resource ids kept so init can create both drawables from them after the attributes are read.
     */
    public @DrawableRes
    int filledDrawableId;
    public @DrawableRes
    int emptyDrawableId;

    /**
     * Bounds use the current starSize, so a star size set later needs the drawable re-bounded, as
     * setStarSize does.
     */
    public void setEmptyDrawable(Drawable d) {
        emptyDrawable = d;
        emptyDrawable.setBounds(0, 0, starSize, starSize);
        postInvalidate();
    }

    /**
     * A null drawable clears the filled layer, and any other drawable is wrapped in a new
     * ClipDrawable.
     */
    public void setFilledDrawable(Drawable d) {
        if (filledDrawable == null) {
            if (d != null) {
                applyFilledDrawable(d);
            }
        } else {
            if (d == null) {
                filledDrawable = null;
            } else {
                applyFilledDrawable(d);
            }
        }
        postInvalidate();
    }

    public void setEmptyDrawable(@DrawableRes int emptyDrawable) {
        this.emptyDrawableId = emptyDrawable;
        setEmptyDrawable(ContextCompat.getDrawable(getContext(), emptyDrawableId));
    }

    public void setFilledDrawable(@DrawableRes int filledDrawable) {
        this.filledDrawableId = filledDrawable;
        setFilledDrawable(ContextCompat.getDrawable(getContext(), filledDrawable));
    }

    /**
     * Listener for when the start has changed
     */
    public OnRatingBarChangeListener onRatingBarChangeListener = null;

    /**
     * The result is truncated: 5dp at density 1.5 is 7.5px and is returned as 7.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics());
    }

    public RatingBar(Context context) {
        super(context);
        init(null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(21)
    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Left gravity with horizontal clipping shows a left slice proportional to the level, which
     * gives partial stars.
     */
    public final void applyFilledDrawable(Drawable d) {
        filledDrawable = new ClipDrawable(d, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        filledDrawable.setBounds(0, 0, starSize, starSize);
    }

    /**
     * Goes through the id setters, so the ids are recorded as well as the drawables.
     */
    public final void applyDefaultDrawables() {
        setFilledDrawable(DEFAULT_FILLED_DRAWABLE);
        setEmptyDrawable(DEFAULT_EMPTY_DRAWABLE);
    }

    /**
     * With max 5 and minimum 1, a value of 7 becomes 5 and 0 becomes 1. The listener receives the
     * clamped value, and fromUser separates touches from setRating.
     */
    public final void updateRating(float rating, boolean fromUser) {
        rating = rating - (rating % stepSize < stepSize ? 0 : rating % stepSize);
        this.rating = rating;
        if (this.rating < minimumSelectionAllowed) {
            this.rating = minimumSelectionAllowed;
        } else if (this.rating > max) {
            this.rating = max;
        }

        if (onRatingBarChangeListener != null) {
            onRatingBarChangeListener.onRatingChanged(this, this.rating, fromUser);
        }
        postInvalidate();
    }

    /**
     * Get the margin on each side of a star
     */
    public int getMargin() {
        return starMargin;
    }

    /**
     * Gets the maximum stars set for the rating bar
     */
    public int getMax() {
        return max;
    }

    /**
     * The minimum stars that one should select
     */
    public int getMinimumSelectionAllowed() {
        return minimumSelectionAllowed;
    }

    /**
     * Listener for bar changes
     */
    public OnRatingBarChangeListener getOnRatingBarChangeListener() {
        return onRatingBarChangeListener;
    }

    /**
     * Returns the rating set
     */
    public float getRating() {
        return rating;
    }

    /**
     * (x - w) / w + 1 equals x / w, the number of star widths up to x, which is then cut down to a
     * multiple of stepSize. With width 60 and step 1, x 130 gives 2.17 and so 2, or 3 when
     * shouldSelectTheTappedRating adds a step for any nonzero remainder. x 120 leaves no remainder
     * and stays 2.
     */
    public float getSelectedRating(float x, int starWidth, float stepSize) {
        float originalRating = (x - starWidth) / (float) starWidth + 1;
        float mod = originalRating % stepSize;

        float selectedRating = originalRating - mod;
        if (shouldSelectTheTappedRating) {
            selectedRating += Math.signum(mod) * stepSize;
        }
        return selectedRating;
    }

    /**
     * Without attributes only the default images are applied, and star size and margin stay 0
     * until they are set. With attributes the defaults are 20dp stars, 5dp spacing and 5 stars,
     * and the rating is stored directly, without clamping or a listener call. The drawables are
     * created at the end so their bounds use the star size, and setIsIndicator then attaches or
     * detaches the touch listener.
     */
    public void init(AttributeSet attrs) {
        if (null == attrs) {
            applyDefaultDrawables();
        } else {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RatingBar);
            filledDrawableId = a.getResourceId(R.styleable.RatingBar_filledDrawable, DEFAULT_FILLED_DRAWABLE);
            emptyDrawableId = a.getResourceId(R.styleable.RatingBar_emptyDrawable, DEFAULT_EMPTY_DRAWABLE);
            starSize = a.getDimensionPixelSize(R.styleable.RatingBar_starSize, dpToPx(20));
            max = a.getInt(R.styleable.RatingBar_numStars, 5);
            minimumSelectionAllowed = a.getInt(R.styleable.RatingBar_minAllowedStars, 0);
            starMargin = a.getDimensionPixelSize(R.styleable.RatingBar_starSpacing, dpToPx(5));
            rating = a.getFloat(R.styleable.RatingBar_rating, minimumSelectionAllowed);
            isIndicator = a.getBoolean(R.styleable.RatingBar_isIndicator, false);
            stepSize = a.getFloat(R.styleable.RatingBar_stepSize, 1f);
            shouldSelectTheTappedRating = a.getBoolean(R.styleable.RatingBar_selectTheTappedRating, false);
            a.recycle();
        }
        setEmptyDrawable(emptyDrawableId);
        setFilledDrawable(filledDrawableId);
        setIsIndicator(isIndicator);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas moves, not the drawables: down by one margin, then right by margin, star and
        // margin for each star. drawX adds up the horizontal moves so the last translate puts the
        // canvas back.
        float drawX = 0;
        canvas.translate(drawX, starMargin);
        // Counts down by one per star. A rating of 2.5 gives full stars 1 and 2, star 3 at level
        // 5000 (half) and no fill for the rest.
        float remainder = rating;

        for (int i = 0; i < max; ++i) {
            canvas.translate(starMargin, 0);
            drawX += starMargin;

            if (emptyDrawable != null) {
                emptyDrawable.draw(canvas);
            }

            if (filledDrawable != null) {
                // Starting as the remainder of the entire
                if (remainder >= 1.0f) {
                    filledDrawable.setLevel(10000);
                    filledDrawable.draw(canvas);
                } else if (remainder > 0.0f) {
                    filledDrawable.setLevel((int) (10000.0f * remainder));
                    filledDrawable.draw(canvas);
                } else {
                    // Stars at level 0 are not drawn, so only the empty image shows.
                    filledDrawable.setLevel(0);
                }
                remainder--;
            }

            canvas.translate(starSize, 0);
            drawX += starSize;

            canvas.translate(starMargin, 0);
            drawX += starMargin;
        }

        canvas.translate(drawX * -1, starMargin * -1);
    }

    /**
     * The measure specs are ignored: 5 stars of 50px with 5px margins measure 300 by 60.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(max * (starSize + starMargin * 2), starSize + starMargin * 2);
    }

    /**
     * Ignored so that callers cannot replace touchListener; setIsIndicator uses the superclass
     * method to attach it.
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // Do nothing...
    }

    /**
     * An indicator has no touch listener at all, so touches reach the default View handling.
     */
    public void setIsIndicator(boolean isIndicator) {
        this.isIndicator = isIndicator;
        if (isIndicator) {
            super.setOnTouchListener(null);
        } else {
            super.setOnTouchListener(touchListener);
        }
    }

    /**
     * The number of stars to show
     */
    public void setMax(int max) {
        this.max = max;
        // onMeasure sizes the view from max, so a new layout is queued on the view's message
        // queue.
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    /**
     * Set the minimum stars that one should select
     */
    public void setMinimumSelectionAllowed(int minimumSelectionAllowed) {
        // Only redraws; the current rating is not re-clamped until the next updateRating.
        this.minimumSelectionAllowed = minimumSelectionAllowed;
        postInvalidate();
    }

    /**
     * Listener for the star change
     */
    public void setOnRatingBarChangeListener(
            OnRatingBarChangeListener onRatingBarChangeListener) {
        this.onRatingBarChangeListener = onRatingBarChangeListener;
    }

    /**
     * Set the rating
     */
    public void setRating(float rating) {
        // Runs through updateRating, so the value is clamped and the listener is called with
        // fromUser false.
        updateRating(rating, false);
    }

    public void setShouldSelectTheTappedRating(boolean shouldSelectTheTappedRating) {
        this.shouldSelectTheTappedRating = shouldSelectTheTappedRating;
    }

    /**
     * Set the margins; effectively the space between each star
     */
    public void setStarMargins(int starMargins) {
        this.starMargin = starMargins;
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    /**
     * Set the margins (DP); effectively the space between each star
     */
    public void setStarMarginsInDP(int starMargins) {
        setStarMargins(dpToPx(starMargins));
    }

    /**
     * Set the size of the stars; assumed that the stars are square.
     */
    public void setStarSize(int starSize) {
        // Both drawables are re-bounded to the new square before the queued layout pass.
        this.starSize = starSize;
        if (emptyDrawable != null) {
            emptyDrawable.setBounds(0, 0, starSize, starSize);
        }
        if (filledDrawable != null) {
            filledDrawable.setBounds(0, 0, this.starSize, this.starSize);
        }

        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    /**
     * Set the size of the stars (DP); assumed that the stars are square
     */
    public void setStarSizeInDp(int starSize) {
        setStarSize(dpToPx(starSize));
    }

    /**
     * Returns true for every event it receives, so moves as well as presses update the rating
     * while dragging.
     */
    public final OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (isIndicator) {
                return true;
            }

            // The cast drops the fractional pixel.
            float x = (int) event.getX();
            float newValue;

            if (x >= 0 && x <= RatingBar.this.getWidth()) {
                // Width that one star takes, margins included. Size 50 with margin 5 gives 60, so
                // the first quarter is x below 15.
                int starRelativeSize = starMargin * 2 + starSize;
                // Touches on the left quarter of the first star select no star
                if (x < starRelativeSize * 0.25f) {
                    newValue = 0;
                } else {
                    // A step of zero or less is replaced by 0.1 and kept in the field, because a
                    // float remainder by zero gives NaN.
                    if (stepSize <= 0) {
                        stepSize = 0.1f;
                    }
                    newValue = getSelectedRating(x, starRelativeSize, stepSize);
                    // Without shouldSelectTheTappedRating the value is rounded down, so one is
                    // added to reach the tapped star.
                    if (!shouldSelectTheTappedRating) {
                        newValue += 1;
                    }
                }
            } else {
                newValue = 0;
            }

            // Positions outside the view override the value above. Left of the view gives 0, which
            // updateRating raises to the minimum, and right of it gives max.
            if (x < 0) {
                newValue = 0;
            } else if (x > RatingBar.this.getWidth()) {
                newValue = max;
            }

            // The computed value is passed on, and updateRating then clamps it
            // to max.
            updateRating(newValue, true);
            return true;
        }
    };

    /**
     * Listener for changes in the rating bar
     */
    public interface OnRatingBarChangeListener {
        /**
         * Called from updateRating after clamping and before the redraw.
         */
        void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser);
    }
}
