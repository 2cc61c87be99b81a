package com.seltetra.receivers;

public class KeyboardChangeModel {
    public boolean keyboardEnabled;

    public KeyboardChangeModel(boolean keyboardEnabled) {
        this.keyboardEnabled = keyboardEnabled;
    }
}
