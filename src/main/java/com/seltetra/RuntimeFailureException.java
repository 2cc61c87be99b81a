/*
 * Unchecked AndroidRuntimeException subclass that carries only a message string.
 */
package com.seltetra;

import android.util.AndroidRuntimeException;

public final class RuntimeFailureException extends AndroidRuntimeException {
    public RuntimeFailureException(String message) {
        super(message);
    }
}
