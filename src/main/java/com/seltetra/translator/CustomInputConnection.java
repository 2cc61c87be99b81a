/*
 * Forwards input-method requests to a wrapped EditText by extending BaseInputConnection in
 * full-editor mode, so edits land in the EditText's own Editable. Batch edits are counted in
 * batchEditDepth under the instance lock, so an endBatchEdit reaches the view only when it matches
 * an earlier beginBatchEdit. Completions, corrections and context-menu actions are each wrapped in
 * their own begin/end pair on the view. Requests to delete surrounding text and to send cursor
 * updates are refused with false.
 */
package com.seltetra.translator;

import android.os.Bundle;
import android.text.Editable;
import android.text.method.KeyListener;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.widget.EditText;

public class CustomInputConnection extends BaseInputConnection {

    private final EditText editText;
    /**
     * Nesting count of the batch edits this connection opened on the view; it never drops below
     * zero because endBatchEdit only decrements it when it is positive.
     */
    private int batchEditDepth;

    public CustomInputConnection(EditText targetView) {
        super(targetView, true);
        this.editText = targetView;
    }

    @Override
    public boolean beginBatchEdit() {
        synchronized (this) {
            if (this.batchEditDepth >= 0) {
                this.editText.beginBatchEdit();
                this.batchEditDepth++;
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean clearMetaKeyStates(int states) {
        Editable content = getEditable();
        if (content == null) {
            return false;
        }
        KeyListener keyListener = this.editText.getKeyListener();
        if (keyListener != null) {

            try {
                // A listener class with no implementation of clearMetaKeyState throws
                // AbstractMethodError, which is ignored so the call still returns true.
                keyListener.clearMetaKeyState(this.editText, content, states);
            } catch (AbstractMethodError e) {
            }
        }
        return true;
    }

    @Override
    public boolean commitCompletion(CompletionInfo text) {
        // The view-level batch groups the completion's text changes into one edit; it does not
        // change batchEditDepth.
        this.editText.beginBatchEdit();
        this.editText.onCommitCompletion(text);
        this.editText.endBatchEdit();
        return true;
    }

    @Override
    public boolean commitCorrection(CorrectionInfo correctionInfo) {
        this.editText.beginBatchEdit();
        this.editText.onCommitCorrection(correctionInfo);
        this.editText.endBatchEdit();
        return true;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        if (this.editText == null) {
            return super.commitText(text, newCursorPosition);
        }
        return super.commitText(text, newCursorPosition);
    }

    @Override
    public boolean deleteSurroundingText(int leftLength, int rightLength) {
        return false;
    }

    @Override
    public boolean endBatchEdit() {
        synchronized (this) {
            // An unmatched end returns false without calling the view, which keeps the view's own
            // batch nesting balanced.
            if (this.batchEditDepth > 0) {
                this.editText.endBatchEdit();
                this.batchEditDepth--;
                return true;
            }
            return false;
        }
    }

    @Override
    public Editable getEditable() {
        return this.editText != null ? this.editText.getEditableText() : null;
    }

    @Override
    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        if (this.editText == null) {
            return null;
        }
        ExtractedText et = new ExtractedText();
        // extractText fills et; when the view cannot supply its text, the input method receives
        // null.
        if (this.editText.extractText(request, et)) {
            return et;
        }
        return null;
    }

    @Override
    public boolean performContextMenuAction(int id) {
        this.editText.beginBatchEdit();
        this.editText.onTextContextMenuItem(id);
        this.editText.endBatchEdit();
        return true;
    }

    @Override
    public boolean performEditorAction(int actionCode) {
        this.editText.onEditorAction(actionCode);
        return true;
    }

    @Override
    public boolean performPrivateCommand(String action, Bundle data) {
        this.editText.onPrivateIMECommand(action, data);
        return true;
    }

    @Override
    public boolean requestCursorUpdates(int cursorUpdateMode) {
        return false;
    }


}
