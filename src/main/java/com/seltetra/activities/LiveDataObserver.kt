/*
 * Wraps a function as a LiveData Observer, and onChanged forwards each value to it. Equality and
 * hash code follow the wrapped function, so two wrappers around one function compare equal.
 */
package com.seltetra.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class LiveDataObserver(val function: (Any) -> Unit) :
        Observer<Any>, FunctionAdapter {
    override fun onChanged(t: Any) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
