/*
 * A position callback that ignores the index it receives.
 */
package com.seltetra.newhome.fragment

private object EmptyPositionAction : (Int) -> Unit {
    fun onPosition(p: Int) {}
    override fun invoke(i: Int) {
        onPosition(i)
    }

}
