package com.seltetra.models;

import android.view.View;
import android.widget.TextView;

/**
 * Holds a title and a "from" label set by the constructor, plus an Android TextView and View that
 * stay null until setTextView or setView is called. Because it keeps references to those views,
 * they stay reachable for as long as this object does.
 */
public class CustomBgTitle {

    String title;
    private TextView textView;
    private View view;

    String from;

    public CustomBgTitle(String title, String from) {

        this.title = title;
        this.from = from;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }


    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
