/*
 * A Function0 whose invoke does nothing and returns Unit.
 */
package com.seltetra.activities

private object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
