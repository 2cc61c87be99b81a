/*
 * Reuses FileProvider's behavior unchanged under its own class name.
 */
package com.seltetra;

import androidx.core.content.FileProvider;

public class MAGFileProvider extends FileProvider {

}
