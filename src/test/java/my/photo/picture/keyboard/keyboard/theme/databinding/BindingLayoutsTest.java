package my.photo.picture.keyboard.keyboard.theme.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Every binding class in the build inflates its layout: each id it binds is there, with a view
 * class its field takes, under a root of the class it casts to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    private static final String[] PACKAGES = {
            "my.photo.picture.keyboard.keyboard.theme.databinding",
            "com.selrabex.gamezonelibrary.databinding",
            "com.example.demoapp.databinding",
            "com.elnofen.pickerandroid.photopicker.databinding",
            "com.selrabex.common.utilities.appredirector.databinding",
            "com.example.rateusexitdialog.databinding",
    };

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // As MainApp does before any screen: SimpleDraweeView needs it.
        Fresco.initialize(RuntimeEnvironment.getApplication());
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String pkg : PACKAGES) {
            for (String name : bindingClasses(pkg)) {
                Method inflate = Class.forName(name).getMethod("inflate", LayoutInflater.class);
                try {
                    inflate.invoke(null, inflater);
                    inflated++;
                } catch (InvocationTargetException e) {
                    failures.add(name + ": " + e.getCause());
                }
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue("no binding class found", inflated > 0);
    }

    private Set<String> bindingClasses(String pkg) throws Exception {
        Set<String> names = new TreeSet<>();
        Enumeration<URL> dirs = getClass().getClassLoader().getResources(pkg.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            String[] files = new File(url.toURI()).list();
            for (String f : files == null ? new String[0] : files) {
                if (f.endsWith("Binding.class")) {
                    names.add(pkg + "." + f.substring(0, f.length() - ".class".length()));
                }
            }
        }
        return names;
    }
}
