/*
 * Abstract holder of a static initialize method whose body is empty, so calling it has no effect.
 */
package com.seltetra;

public abstract class DefaultInitializer {

    public static void initialize() {
    }
}
