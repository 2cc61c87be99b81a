/* Stand-in for the AOSP voice-IME helper (com.google.android.voiceime), which no registry serves: it asks Android whether speech recognition is there. */
package com.google.android.voiceime;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.speech.SpeechRecognizer;

/** Keeps whether a speech recognizer is installed, checked again each time the keyboard shows. */
public class VoiceRecognitionTrigger {
    private final InputMethodService inputMethodService;
    private boolean installed;

    public VoiceRecognitionTrigger(InputMethodService inputMethodService) {
        this.inputMethodService = inputMethodService;
        installed = SpeechRecognizer.isRecognitionAvailable(inputMethodService);
    }

    public boolean isInstalled() {
        return installed;
    }

    public void onStartInputView() {
        installed = SpeechRecognizer.isRecognitionAvailable(inputMethodService);
    }

    /** Nothing is registered with the context, so there is nothing to undo. */
    public void unregister(Context context) {}
}
