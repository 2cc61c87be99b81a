/*
 * Falls back to the first loaded style when none is chosen, then starts the paywall check and
 * generation.
 */
package com.seltetra.wallpaper.fragment

class FirstStyleLoader(
    private val fragment: TextToImageFragment
) : () -> Unit {
    override fun invoke() {
        if (fragment.selectedStyle == null) {
            fragment.selectedStyle = fragment.styleAdapter
                ?.snapshot()
                ?.items
                ?.firstOrNull()
        }
        fragment.checkPaywallAndGenerate()
    }
}
