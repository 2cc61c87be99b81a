package cn.refactor.lib.colordialog;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * The dialogs' show and dismiss animations: a fade with a small scale from the centre.
 */
public class AnimationLoader {

    private static final long DURATION = 200;

    public static AnimationSet getInAnimation(Context context) {
        return fadeAndScale(0f, 1f, 0.9f, 1f);
    }

    public static AnimationSet getOutAnimation(Context context) {
        return fadeAndScale(1f, 0f, 1f, 0.9f);
    }

    private static AnimationSet fadeAndScale(float fromAlpha, float toAlpha, float fromScale, float toScale) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.addAnimation(new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(DURATION);
        return set;
    }
}
