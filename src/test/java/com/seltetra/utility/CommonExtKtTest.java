package com.seltetra.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CommonExtKtTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aThemeImageIsFoundByItsNameWhateverItsExtension() throws Exception {
        File theme = folder.newFolder("Neon");
        new File(theme, "keyboard_image.webp").createNewFile();
        new File(theme, "album_icon.png").createNewFile();
        String path = theme.getPath() + "/";

        assertEquals("webp", CommonExtKt.checkAndGetFileExtension(path));
        assertEquals("png", CommonExtKt.checkAndGetFileExtension(path, "album_icon"));
        assertEquals("", CommonExtKt.checkAndGetFileExtension(path + "missing/"));
    }
}
