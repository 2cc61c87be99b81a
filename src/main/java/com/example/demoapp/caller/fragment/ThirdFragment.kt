/*
 * Fragment with five shortcut tiles (DIY, stickers, fonts, wallpaper and settings), each of which
 * opens another screen through buildRedirectionIntent. Every handler builds the intent from a
 * redirect-key string resource and adds the from_caller_redirect marker as the String "true" plus
 * any extras for that tile. It starts the activity only when the intent is non-null. All wiring
 * happens in onCreateView, so the listeners are attached again to each newly inflated binding.
 */
package com.example.demoapp.caller.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.demoapp.databinding.FragmentThreeBinding
import com.example.demoapp.utils.CallerPreference
import com.selrabex.commondata.utils.setOnSafeClickListener
import my.photo.picture.keyboard.keyboard.theme.base.R
import my.photo.picture.keyboard.keyboard.theme.utils.buildRedirectionIntent

class ThirdFragment : BaseFragment() {
    private lateinit var binding: FragmentThreeBinding
    private lateinit var preference: CallerPreference

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentThreeBinding.inflate(inflater, container, false)
        preference = CallerPreference(requireContext())

        binding.llDiy.setOnSafeClickListener {
            val intent = requireActivity().buildRedirectionIntent(R.string.key_redirect_diy)
            // These extra keys are literal strings, so their spelling must match what the target
            // screen reads: thmeEdit and fromDiyList are false, and from is Notification.
            intent?.putExtra("thmeEdit", false)
            intent?.putExtra("from", "Notification")
            intent?.putExtra("fromDiyList", false)
            intent?.putExtra(getString(R.string.from_caller_redirect), "true")
            intent?.let { startActivity(it) }
        }
        binding.llStickers.setOnSafeClickListener {
            val intent =
                requireActivity().buildRedirectionIntent(R.string.key_redirect_stickers)
            intent?.putExtra(getString(R.string.from_caller_redirect), "true")
            intent?.let { startActivity(it) }
        }
        binding.llInstaFont.setOnSafeClickListener {
            val intent =
                requireActivity().buildRedirectionIntent(R.string.key_redirect_insta_fonts)
            intent?.putExtra(getString(R.string.from_caller_redirect), "true")
            intent?.let { startActivity(it) }
        }
        binding.llWallpaper.setOnSafeClickListener {
            val intent =
                requireActivity().buildRedirectionIntent(R.string.key_redirect_wallpaper)
            // Only the wallpaper tile passes wall_flg, as the Int 1.
            intent?.putExtra("wall_flg", 1)
            intent?.putExtra(getString(R.string.from_caller_redirect), "true")
            intent?.let { startActivity(it) }
        }
        binding.llSettings.setOnSafeClickListener {
            val intent =
                requireActivity().buildRedirectionIntent(R.string.key_redirect_settings)
            intent?.putExtra(getString(R.string.from_caller_redirect), "true")
            intent?.let { startActivity(it) }
        }
        return binding.root
    }


}
