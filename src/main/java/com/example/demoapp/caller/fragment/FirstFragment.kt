/*
 * Fragment that shows a fixed caller image, which opens the themes screen when tapped, and
 * recolors its text and cards with the light palette. onCreateView inflates the binding and wires
 * the image. onResume then applies the colors. This works because the binding already exists by
 * then, since onCreateView runs before onResume in the fragment lifecycle.
 */
package com.example.demoapp.caller.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.demoapp.R
import com.example.demoapp.databinding.FragmentOneBinding
import com.example.demoapp.utils.CallerPreference
import com.selrabex.commondata.utils.gone
import com.selrabex.commondata.utils.setOnSafeClickListener
import my.photo.picture.keyboard.keyboard.theme.utils.buildRedirectionIntent
import my.photo.picture.keyboard.keyboard.theme.base.R as BaseR

class FirstFragment : BaseFragment() {
    private lateinit var binding: FragmentOneBinding
    private lateinit var preference: CallerPreference

    private fun setupCallerImage() {
        // The top card is hidden, but applyThemeColors still sets its background, so it has the
        // light color if it is shown later.
        binding.mCVTop.gone()
        binding.ivCallerMain.setImageResource(R.drawable.img_themes_caller)
        binding.ivCallerMain.setOnSafeClickListener {
            // buildRedirectionIntent can return null, so the extras and the start call are
            // guarded; a null intent makes the tap do nothing.
            val intent = requireActivity().buildRedirectionIntent(BaseR.string.key_redirect_themes)
            // The marker is stored as the String "true", not a Boolean, so the receiving screen
            // must read it as a string.
            intent?.putExtra(getString(BaseR.string.from_caller_redirect), "true")
            intent?.let { startActivity(it) }
        }
    }

    /**
     * Runs on every resume, so the light palette is set again each time the fragment returns to
     * the foreground.
     */
    private fun applyThemeColors() {
        binding.author.setTextColor(resources.getColor(R.color.callercad_black_light))
        binding.quotes.setTextColor(resources.getColor(R.color.callercad_black_light))
        binding.mTVEditor.setTextColor(resources.getColor(R.color.callercad_black_light))
        binding.clMainOne.setBackgroundColor(resources.getColor(R.color.callercad_screen_bg_light))
        binding.mCVTop.setCardBackgroundColor(resources.getColor(R.color.callercad_white_special_light))
        binding.greetingView.setCardBackgroundColor(resources.getColor(R.color.callercad_white_special_light))
        binding.rlCustomViewFromApp.setCardBackgroundColor(resources.getColor(R.color.callercad_white_special_light))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOneBinding.inflate(inflater, container, false)
        preference = CallerPreference(requireContext())
        setupCallerImage()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        applyThemeColors()
    }
}
