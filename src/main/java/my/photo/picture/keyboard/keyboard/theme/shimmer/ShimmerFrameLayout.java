package my.photo.picture.keyboard.keyboard.theme.shimmer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's shimmer placeholder container: Facebook's ShimmerFrameLayout under the app's name.
 */
public class ShimmerFrameLayout extends com.facebook.shimmer.ShimmerFrameLayout {

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
