/*
 * Immutable holder of a single object reference, which the constructor accepts as given, null
 * included.
 */
package com.seltetra;

/**
 * Object包装类
 */
public final class ObjectWrapper {
    public final Object value;

    public ObjectWrapper(Object value) {
        this.value = value;
    }
}
