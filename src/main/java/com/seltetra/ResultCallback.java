/*
 * Single-method interface that hands one Object result to its implementer; usable as a lambda.
 */
package com.seltetra;

public interface ResultCallback {
    void onResult(Object result);
}
