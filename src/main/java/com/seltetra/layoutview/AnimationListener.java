package com.seltetra.layoutview;

/**
 * Told when CleanJunkFileView's clean animation has run through its list.
 */
public interface AnimationListener {
    void onStop();
}
