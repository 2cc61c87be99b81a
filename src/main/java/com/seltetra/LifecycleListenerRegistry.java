/*
 * Defines a contract for adding and removing listeners and for attaching a LifecycleOwner.
 */
package com.seltetra;

import androidx.lifecycle.LifecycleOwner;

public interface LifecycleListenerRegistry {
    void addListener(Object listener);

    void removeListener(Object listener);

    void setLifecycleOwner(LifecycleOwner owner);
}
