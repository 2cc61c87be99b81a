/*
 * A no-argument callback whose invocation does nothing.
 */
package com.seltetra.newhome.fragment

private object EmptyCallback : () -> Unit {
    fun invokeEmpty() {}
    override fun invoke() {
        invokeEmpty()
    }
}
