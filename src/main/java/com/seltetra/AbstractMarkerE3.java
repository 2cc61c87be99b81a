/*
 * Declares an empty abstract class that has no fields or methods.
 */
package com.seltetra;

public abstract class AbstractMarkerE3 {
}
