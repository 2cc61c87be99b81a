/*
 * Declares an empty abstract class, passed as null to DefaultImplsMatcher's ignored constructor
 * argument.
 */
package com.seltetra;

public abstract class DefaultImplsSyntheticTag {
}
