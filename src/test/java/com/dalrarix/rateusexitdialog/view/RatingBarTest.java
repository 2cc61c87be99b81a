package com.dalrarix.rateusexitdialog.view;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RatingBarTest {

    /** Five stars of 100 px each with no margins, tapped at x. */
    private float tap(boolean selectTheTappedRating, float x) {
        RatingBar bar = new RatingBar(RuntimeEnvironment.getApplication());
        bar.setStarSize(100);
        bar.setShouldSelectTheTappedRating(selectTheTappedRating);
        bar.layout(0, 0, 500, 100);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 50, 0));
        return bar.getRating();
    }

    @Test
    public void aTapOnTheLeftQuarterOfTheFirstStarSelectsNoStar() {
        assertEquals(0f, tap(false, 10), 0f);
    }

    @Test
    public void aTapInsideTheThirdStarSelectsThreeStars() {
        assertEquals(3f, tap(true, 250), 0f);
        assertEquals(3f, tap(false, 250), 0f);
    }
}
