/*
 * Abstract class with no members; only subclasses can be instantiated.
 */
package com.seltetra;

public abstract class StickerMoreClickArg {
}
