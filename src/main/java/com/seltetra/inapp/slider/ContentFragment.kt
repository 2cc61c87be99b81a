/*
 * Shows one slider page from a SampleModel: a GIF, a bundled Lottie animation or a still image,
 * with a title and subtitle below. newInstance puts the model, slider type and position into the
 * arguments, and onCreate reads them back. onCreateView then uses the type to choose which banner
 * view is visible. The listener is kept only in a field set by newInstance and receives the
 * animation's start and end events. After the view exists, a host calls playAnimation with the
 * current page index.
 */
package com.seltetra.inapp.slider

import android.animation.Animator
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import my.photo.picture.keyboard.keyboard.theme.R

class ContentFragment : Fragment() {
    private var model: SampleModel? = null
    private var sliderType: String = ""
    private var animListener: AnimListener? = null
    /**
     * Stays null until onCreate reads the arguments.
     */
    private var position: Int? = null

    lateinit var ivBanner: ImageView
    lateinit var animBanner: LottieAnimationView
    lateinit var tvTitle: TextView
    lateinit var tvSubTitle: TextView

    /**
     * Indexed by position, so only positions 0, 1 and 2 have an animation.
     */
    private val rawResIds = arrayListOf(R.raw.slider_diy, R.raw.slider_theme, R.raw.slider_font)

    fun loadImage(imgView: ImageView, url: String) {
        Glide.with(requireContext()).load(url).into(imgView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // If the key is missing, the nullable cast gives null, and the title and subtitle are
            // then set to null.
            model = requireArguments().getSerializable(ARG_PARAM1) as SampleModel?
            sliderType = requireArguments().getString(ARG_PARAM2) ?: ""
            // getInt returns 0 when the key is absent.
            position = requireArguments().getInt(ARG_PARAM3)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.item_slider, container, false)
        ivBanner = view.findViewById(R.id.iv_banner)
        animBanner = view.findViewById(R.id.lv_banner)
        tvTitle = view.findViewById(R.id.tv_title)
        tvSubTitle = view.findViewById(R.id.tv_sub_title)

        // Any other type leaves both banner views at the layout's visibility.
        when (sliderType) {
            "gif" -> {
                Log.e("DemoInfiniteAdapter", "getType: gif")
                animBanner.visibility = View.GONE
                ivBanner.visibility = View.VISIBLE
                // The GIF is cached on disk, but with the memory cache skipped it is decoded from
                // disk again on each load.
                Glide.with(requireContext())
                    .asGif()
                    .load(model?.asset)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(ivBanner);
            }
            "anim" -> {
                model?.let {
                    // The asset string only decides whether an animation is shown. The file played
                    // comes from rawResIds by position, for example position 1 loads slider_theme.
                    if (it.asset.isNotEmpty()) {
                        Log.e("DemoInfiniteAdapter", "getType: anim")
                        animBanner.visibility = View.VISIBLE
                        ivBanner.visibility = View.GONE
                        try {
                            // A null position or one above 2 throws here. The catch logs it, and
                            // the animation view stays visible but empty.
                            animBanner.setAnimation(rawResIds[position!!])
                            // setAnimation does not start playback; that waits for playAnimation.
                            // Only start and end are forwarded to animListener.
                            animBanner.addAnimatorListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                    animListener?.onAnimationStart()
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    animListener?.onAnimationEnd()
                                }


                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                }
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            "image" -> {
                Log.e("DemoInfiniteAdapter", "getType: image")
                animBanner.visibility = View.GONE
                ivBanner.visibility = View.VISIBLE
                loadImage(ivBanner, model?.image.toString())
            }
        }

        tvTitle.text = model?.title
        tvSubTitle.text = model?.description

        return view;
    }

    fun playAnimation(position: Int) {
        // Only the page whose stored position matches plays. A null stored position never matches.
        // animBanner is lateinit, so this call must come after onCreateView.
        if (position == this.position) {
            if (sliderType == "anim") {
                animBanner.playAnimation()
            }
        }

    }

    companion object {
        private const val ARG_PARAM1 = "param"
        private const val ARG_PARAM2 = "sliderType"
        private const val ARG_PARAM3 = "position"

        /**
         * The String and Int are stored with putSerializable and read back with getString and
         * getInt. animListener is set on the instance and is not put in the arguments.
         */
        fun newInstance(sliderType: String, param1: SampleModel?, animListener: AnimListener, position: Int): ContentFragment {
            val fragment = ContentFragment()
            fragment.animListener = animListener
            val args = Bundle()
            args.putSerializable(ARG_PARAM1, param1)
            args.putSerializable(ARG_PARAM2, sliderType)
            args.putSerializable(ARG_PARAM3, position)
            fragment.arguments = args
            return fragment
        }
    }

}
