/*
 * Empty abstract class that only serves as a common supertype for subclasses.
 */
package com.seltetra;

public abstract class BaseLoader {}
