package com.seltetra.activities

/** Result handler that ignores its argument. */
internal object NoOpConsumer : (Any) -> kotlin.Unit {
    /**
     * The parameter is non-null Any, so this fits only handlers typed (Any) -> Unit.
     */
    override fun invoke(it: Any) { }
}
