/*
 * Creates a new, empty Android ResourcesLoader through its no-argument constructor.
 */
package com.seltetra;

import android.content.res.loader.ResourcesLoader;

public abstract class ResourcesLoaderFactory {
    public static ResourcesLoader newResourcesLoader() {
        return new ResourcesLoader();
    }
}
