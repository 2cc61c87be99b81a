package com.elnofen.pickerandroid.photopicker.data;

import java.io.Serializable;

/**
 * One photo of the Unsplash-style API (photos, search/photos). Plain fields, read by Moshi's
 * reflective adapter; Serializable so a selection travels in the picker's result intent.
 */
public class UnsplashPhoto implements Serializable {
    public String id;
    public int width;
    public int height;
    public String color;
    public int likes;
    public String description;
    public Urls urls;
    public Links links;
    public User user;

    public static class Urls implements Serializable {
        public String raw;
        public String full;
        public String regular;
        public String small;
        public String thumb;
    }

    public static class Links implements Serializable {
        public String self;
        public String html;
        public String download;
        public String download_location;
    }

    public static class User implements Serializable {
        public String id;
        public String username;
        public String name;
        public Links links;
    }
}
