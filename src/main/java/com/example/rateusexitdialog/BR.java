/*
 * Data-binding variable ids; only the catch-all id 0 exists.
 */
package com.example.rateusexitdialog;

public class BR {
    public static final int _all = 0;
}
