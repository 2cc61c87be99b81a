package com.seltetra.activities

/** Action that does nothing. */
internal object NoOpAction : () -> kotlin.Unit {
    /**
     * Has no side effect, so it can fill any () -> Unit parameter.
     */
    override fun invoke() { }
}
