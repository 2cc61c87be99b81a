package com.seltetra.wallpaper.fragment

/**
 * Falls back to the first loaded style when none is selected, then continues with generation.
 */
internal class InitialStyleLoader(
    private val fragment: TransformImageFragment
) : Function0<Unit> {
    override fun invoke(): Unit {

        if (fragment.selectedStyle == null) {
            // Keeps an existing selection; stays null when the adapter is missing or has no loaded
            // items.
            fragment.selectedStyle = fragment.styleAdapter?.snapshot()?.items?.firstOrNull()
        }
        // Generation runs whether or not a style could be chosen.
        fragment.onGenerateClick()
    }
}
