/* Stand-in for guardanis imageloader (com.guardanis:imageloader), which no registry serves: Glide loads the file into the view. */
package com.guardanis.imageloader;

import android.widget.ImageView;
import com.bumptech.glide.Glide;
import java.io.File;

/** Loads an image file (a still image or an animated GIF) into an ImageView. */
public class ImageRequest {
    private final ImageView target;
    private File file;

    private ImageRequest(ImageView target) {
        this.target = target;
    }

    public static ImageRequest create(ImageView target) {
        return new ImageRequest(target);
    }

    public ImageRequest setTargetFile(File file) {
        this.file = file;
        return this;
    }

    public ImageRequest setTargetFile(String path) {
        this.file = path == null ? null : new File(path);
        return this;
    }

    public void execute() {
        if (file == null) {
            target.setImageDrawable(null);
            return;
        }
        Glide.with(target.getContext()).load(file).into(target);
    }
}
