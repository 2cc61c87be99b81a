/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.seltetra;

public abstract class ReservedBaseSeven {
}
