/* Stand-in for guardanis imageloader (com.guardanis:imageloader), which no registry serves: Glide loads the file into the view. */
package com.guardanis.imageloader;

import android.widget.ImageView;
import com.bumptech.glide.Glide;
import java.io.File;

/** Loads an image file or URL (a still image or an animated GIF) into an ImageView. */
public class ImageRequest {
    private final ImageView target;
    private Object source;

    private ImageRequest(ImageView target) {
        this.target = target;
    }

    public static ImageRequest create(ImageView target) {
        return new ImageRequest(target);
    }

    public ImageRequest setTargetFile(File file) {
        this.source = file;
        return this;
    }

    public ImageRequest setTargetFile(String path) {
        this.source = path == null ? null : new File(path);
        return this;
    }

    public ImageRequest setTargetUrl(String url) {
        this.source = url;
        return this;
    }

    public void execute() {
        if (source == null) {
            target.setImageDrawable(null);
            return;
        }
        Glide.with(target.getContext()).load(source).into(target);
    }
}
