/*
 * Generic callback that takes a position and a value of type T.
 */
package com.seltetra.services;

public interface OnItemClick <T> {
    void onItemClick(int pos, T model);
}
