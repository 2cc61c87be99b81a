package my.photo.picture.keyboard.keyboard.theme.utils;

import android.app.Application;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewExtTest {

    private void show(TextView text, String... strings) {
        ViewExtKt.removeNextStringWithDelay(text);
        ViewExtKt.showNextStringWithDelay(RuntimeEnvironment.getApplication(), text, strings);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aShorterListAfterALongerOneIsShownWithoutCrashing() {
        Application app = RuntimeEnvironment.getApplication();
        TextView text = new TextView(app);
        show(text, "Generating");
        show(text, "Generating", "Almost there", "Nearly done");
        show(text, "Generating");
        ViewExtKt.removeNextStringWithDelay(text);
    }
}
