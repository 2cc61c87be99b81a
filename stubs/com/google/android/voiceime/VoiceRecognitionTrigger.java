/* Stand-in for the AOSP voice-IME helper (com.google.android.voiceime), which no registry serves: it switches to a voice input method that Android has enabled. */
package com.google.android.voiceime;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

/** Finds an enabled input method with a voice subtype; checked again each time the keyboard shows. */
public class VoiceRecognitionTrigger {
    private static final String VOICE_MODE = "voice";

    private final InputMethodService inputMethodService;
    private InputMethodInfo voiceInputMethod;
    private InputMethodSubtype voiceSubtype;

    public VoiceRecognitionTrigger(InputMethodService inputMethodService) {
        this.inputMethodService = inputMethodService;
        findVoiceInputMethod();
    }

    private void findVoiceInputMethod() {
        voiceInputMethod = null;
        voiceSubtype = null;
        InputMethodManager imm = (InputMethodManager) inputMethodService.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            for (int i = 0; i < info.getSubtypeCount(); i++) {
                InputMethodSubtype subtype = info.getSubtypeAt(i);
                if (VOICE_MODE.equals(subtype.getMode())) {
                    voiceInputMethod = info;
                    voiceSubtype = subtype;
                    return;
                }
            }
        }
    }

    public boolean isInstalled() {
        return voiceInputMethod != null;
    }

    public void onStartInputView() {
        findVoiceInputMethod();
    }

    /** Switches to the voice input method; the language is the voice method's own choice there. */
    public void startVoiceRecognition(String language) {
        if (voiceInputMethod != null) {
            inputMethodService.switchInputMethod(voiceInputMethod.getId(), voiceSubtype);
        }
    }

    /** Nothing is registered with the context, so there is nothing to undo. */
    public void unregister(Context context) {}
}
