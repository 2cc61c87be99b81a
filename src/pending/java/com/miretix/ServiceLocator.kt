package com.miretix

internal object ServiceLocator {
    // Shared instance, created on first access
    val lazyInstance = lazy { DefaultDependencies() }

    /**
     * Default lazy is synchronized, so concurrent first reads share one instance.
     */
    val instance: Dependencies
        get() = lazyInstance.value
}
