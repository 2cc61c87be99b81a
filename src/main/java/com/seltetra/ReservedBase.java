/*
 * Declares an empty abstract class that can serve only as a supertype.
 */
package com.seltetra;

public abstract class ReservedBase {
}
