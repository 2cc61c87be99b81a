/*
 * Mutable holder that pairs an int named imageView with a list position and a "from" label. The
 * constructor sets all three, and each field has a getter and a setter.
 */
package com.seltetra.models;

public class CustomBgClass {
    int imageView;
    int position;

    public void setFrom(String from) {
        this.from = from;
    }

    String from;


    public CustomBgClass(int imageView, String from, int position) {

        this.imageView = imageView;
        this.from = from;
        this.position = position;

    }

    public int getImageView() {
        return imageView;
    }

    public String getFrom() {
        return from;
    }

    public void setImageView(int imageView) {
        this.imageView = imageView;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
