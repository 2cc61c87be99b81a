/*
 * Binding-variable ids for this module; the only id is _all, zero.
 */
package my.photo.picture.keyboard.keyboard.theme;

public class BR {
  public static final int _all = 0;
}
