/*
 * Shows one home-screen section in a RecyclerView, where the whole list holds a single kind of
 * model, such as slider images, theme groups, games, stickers, wallpapers or photos, and each row
 * is drawn by the holder for that kind. getItemViewType reads the class of the first item,
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder casts each
 * item to that holder's model type and calls its bindData. Each holder loads images or animations,
 * fills texts and badges, and sends its clicks to the listener lambda given to the constructor.
 * Most rows pass their position, a fixed section tag, the word click and 0; theme rows instead
 * pass theme names and grid indexes. Some holders first check connectivity and show a short toast
 * instead of calling back when offline.
 */
package com.seltetra.newhome.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.seltetra.customprogress.ThemeUtil
import com.seltetra.models.Photo
import com.seltetra.newhome.helper.gifLoader
import com.seltetra.newhome.helper.gone
import com.seltetra.newhome.helper.isOnline
import com.seltetra.newhome.helper.loadImage
import com.seltetra.newhome.helper.loadImagePicasso
import com.seltetra.newhome.helper.visible
import com.seltetra.newhome.model.CustomSecondSecListItem
import com.seltetra.newhome.model.EffectListItem
import com.seltetra.newhome.model.EmojiMakerListItem
import com.seltetra.newhome.model.FontListItem
import com.seltetra.newhome.model.FunctionalityListItem
import com.seltetra.newhome.model.GameBannerItem
import com.seltetra.newhome.model.GameListItem
import com.seltetra.newhome.model.InstaFontListItem
import com.seltetra.newhome.model.KamojiListItem
import com.seltetra.newhome.model.SliderListItem
import com.seltetra.newhome.model.SoundListItem
import com.seltetra.newhome.model.StickerListItem
import com.seltetra.newhome.model.SubscriptionListItem
import com.seltetra.newhome.model.TextArtListItem
import com.seltetra.newhome.model.ThemeListItem
import com.seltetra.newhome.model.TopCreatorThemeListItem
import com.seltetra.newhome.model.WallpaperListItem
import com.seltetra.utility.LoggerMain
import com.seltetra.utility.getBaseUrlNode
import com.seltetra.utility.visibleIf
import com.seltetra.wallpaper.model.AllWallpaperResponse
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.GamezoneItemBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemColorfulStickerBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemCustomSecondBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemHdWallpapersBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemHomeFunctionBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemHomeScreenBannerBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemHomeSliderBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemMainThemeBinding
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemTopCreateBinding
import my.photo.picture.keyboard.keyboard.theme.utils.isRTLDirection

/**
 * Generic over T so one class can take any model list; nothing here constrains T, so the
 * one-kind-per-list rule is kept by the caller. tabList is held by reference, so any change the
 * owner makes to it shows only after the owner calls a RecyclerView notify method. The listener's
 * four arguments are position, a section tag or theme name, a click type, and an inner index.
 */
class AdapterBanner<T>(val tabList: ArrayList<T>, val listener: (position:Int,id:String,type:String,itemTheme:Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These ints must agree between getItemViewType and onCreateViewHolder. RecyclerView keeps a
     * separate recycle pool for each value, so two kinds never swap holders even where they
     * inflate the same layout.
     */
    val sliderViewType = 1
    val customSecondViewType = 2
    val functionalityViewType = 3
    val themeViewType = 4
    val topCreateViewType = 5
    val fontViewType = 6
    val gameViewType = 7
    val kamojiViewType = 8
    val stickerViewType = 9
    val textArtViewType = 12
    val wallpaperViewType = 13
    val unsplashViewType = 14
    val soundViewType = 15
    val effectViewType = 16
    val emojiMakerViewType = 17
    val subscriptionViewType = 18
    val instaFontViewType = 19
    val gameBannerViewType = 20
    val wallpaperNewViewType = 21

    // The view type depends on the first item only; each list holds one kind of item.
    override fun getItemViewType(position: Int): Int {
        val viewType: Int

        // Every position gets the same answer. A list that mixes kinds would therefore hand, for
        // example, a GameListItem to a SliderHolder, and the cast in onBindViewHolder would fail.
        // RecyclerView asks only for positions below getItemCount, so an empty list never reaches
        // this call with a null first item.
        when (tabList.firstOrNull()) {
            is SliderListItem -> {
                viewType = sliderViewType
            }

            is KamojiListItem -> {
                viewType = kamojiViewType
            }

            is TopCreatorThemeListItem -> {
                viewType = topCreateViewType
            }

            is TextArtListItem -> {
                viewType = textArtViewType
            }

            is FunctionalityListItem -> {
                viewType = functionalityViewType
            }

            is ThemeListItem -> {
                viewType = themeViewType
            }

            is StickerListItem -> {
                viewType = stickerViewType
            }

            is GameListItem -> {
                viewType = gameViewType
            }

            is CustomSecondSecListItem -> {
                viewType = customSecondViewType
            }

            is FontListItem -> {
                viewType = fontViewType
            }

            is WallpaperListItem -> {
                viewType = wallpaperViewType
            }

            is Photo -> {
                viewType = unsplashViewType
            }

            is SoundListItem -> {
                viewType = soundViewType
            }

            is EffectListItem -> {
                viewType = effectViewType
            }

            is EmojiMakerListItem -> {
                viewType = emojiMakerViewType
            }

            is SubscriptionListItem -> {
                viewType = subscriptionViewType
            }

            is InstaFontListItem -> {
                viewType = instaFontViewType
            }

            is GameBannerItem -> {
                viewType = gameBannerViewType
            }
            is AllWallpaperResponse.WallpaperAndCategory.Wallpaper -> {
                viewType = wallpaperNewViewType
            }

            else -> {
                // Any class not matched above maps to the functionality row, and onBindViewHolder
                // then casts it to FunctionalityListItem. So only the classes listed here can be
                // shown.
                viewType = functionalityViewType
            }
        }
        return viewType
    }

    override fun getItemCount(): Int {
        // There is one row per model and no header or footer row, so adapter positions equal list
        // indexes.
        return tabList.size
    }

    /**
     * Picks the binding by view type and wraps it in the holder that knows the matching model.
     * Several kinds share ItemHomeScreenBannerBinding or ItemHdWallpapersBinding but still get
     * their own holder class, because onBindViewHolder chooses the cast by holder class. Layouts
     * are inflated with attachToParent false because RecyclerView attaches each row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        if (viewType == sliderViewType) {
            val binding = ItemHomeSliderBinding.inflate(inflater, parent, false)
            return SliderHolder(binding)
        } else if (viewType == customSecondViewType) {
            val binding = ItemCustomSecondBinding.inflate(inflater, parent, false)
            return CustSecHolder(binding)
        } else if (viewType == functionalityViewType) {
            val binding = ItemHomeFunctionBinding.inflate(inflater, parent, false)
            return FunctionalityHolder(binding)
        } else if (viewType == themeViewType) {
            val binding = ItemMainThemeBinding.inflate(inflater, parent, false)
            return ThemeHolder(binding)
        } else if (viewType == topCreateViewType) {
            val binding = ItemTopCreateBinding.inflate(inflater, parent, false)
            return TopCreateThemeHolder(binding)
        } else if (viewType == gameViewType) {
            val binding = GamezoneItemBinding.inflate(inflater, parent, false)
            return GameHolder(binding)
        } else if (viewType == fontViewType) {
            val binding = ItemHomeScreenBannerBinding.inflate(inflater, parent, false)
            return FontHolder(binding)
        } else if (viewType == kamojiViewType) {
            val binding = ItemHomeScreenBannerBinding.inflate(inflater, parent, false)
            return KamojiHolder(binding)
        } else if (viewType == effectViewType) {
            val binding = ItemHomeScreenBannerBinding.inflate(inflater, parent, false)
            return EffectHolder(binding)
        } else if (viewType == emojiMakerViewType) {
            val binding = ItemHomeScreenBannerBinding.inflate(inflater, parent, false)
            return EmojiMakerHolder(binding)
        } else if (viewType == soundViewType) {
            val binding = ItemHomeScreenBannerBinding.inflate(inflater, parent, false)
            return SoundHolder(binding)
        } else if (viewType == subscriptionViewType) {
            val binding = ItemHomeScreenBannerBinding.inflate(inflater, parent, false)
            return SubscriptionHolder(binding)
        } else if (viewType == instaFontViewType) {
            val binding = ItemHomeScreenBannerBinding.inflate(inflater, parent, false)
            return InstaFontHolder(binding)
        } else if (viewType == gameBannerViewType) {
            val binding = ItemHomeScreenBannerBinding.inflate(inflater, parent, false)
            return GameBannerHolder(binding)
        } else if (viewType == textArtViewType) {
            val binding = ItemHomeScreenBannerBinding.inflate(inflater, parent, false)
            return TextArtHolder(binding)
        } else if (viewType == stickerViewType) {
            val binding = ItemColorfulStickerBinding.inflate(inflater, parent, false)
            return StickerHolder(binding)
        } else if (viewType == wallpaperViewType) {
            val binding = ItemHdWallpapersBinding.inflate(inflater, parent, false)
            return WallpaperHolder(binding)
        } else if (viewType == unsplashViewType) {
            val binding = ItemHdWallpapersBinding.inflate(inflater, parent, false)
            return UnsplashHolder(binding)
        }
        else if (viewType == wallpaperNewViewType) {
            val binding = ItemHdWallpapersBinding.inflate(inflater, parent, false)
            return WallpaperHolderNew(binding)
        } else {
            // getItemViewType returns only the constants handled above, so values from it never
            // reach this branch; a slider holder is the fallback for any other int.
            val binding = ItemHomeSliderBinding.inflate(inflater, parent, false)
            return SliderHolder(binding)
        }
    }

    /**
     * Dispatches on the holder's class, not on the view type, and casts the item at position to
     * that holder's model type. The cast works only while every item has the first item's class;
     * an item of another class throws ClassCastException here. The order of the checks does not
     * matter because each holder class appears once.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The star projection is needed because the holders are inner classes of a generic adapter
        // and T is erased at runtime.
        if (holder is AdapterBanner<*>.SliderHolder) {
            (tabList[position] as SliderListItem).let { holder.bindData(position, it) }
        } else if (holder is AdapterBanner<*>.CustSecHolder) {
            (tabList[position] as CustomSecondSecListItem).let { holder.bindData(position, it) }
        } else if (holder is AdapterBanner<*>.FunctionalityHolder) {
            (tabList[position] as FunctionalityListItem).let { holder.bindData(position, it) }
        } else if (holder is AdapterBanner<*>.ThemeHolder) {
            (tabList[position] as ThemeListItem).let { holder.bindData(position, it) }
        } else if (holder is AdapterBanner<*>.TopCreateThemeHolder) {
            (tabList[position] as TopCreatorThemeListItem).let { holder.bindData(position, it) }
        } else if (holder is AdapterBanner<*>.FontHolder) {
            (tabList[position] as FontListItem).let { holder.bindData(position, it) }
        } else if (holder is AdapterBanner<*>.InstaFontHolder) {
            (tabList[position] as InstaFontListItem).let { holder.bindData(position, it) }
        } else if (holder is AdapterBanner<*>.GameBannerHolder) {
            (tabList[position] as GameBannerItem).let { holder.bindData(position, it) }
        } else if (holder is AdapterBanner<*>.GameHolder) {
            (tabList[position] as GameListItem).let { holder.bindData(position, it) }
        } else if (holder is AdapterBanner<*>.KamojiHolder) {
            (tabList[position] as KamojiListItem).let { holder.bindData(position, it) }
        } else if (holder is AdapterBanner<*>.StickerHolder) {
            (tabList[position] as StickerListItem).let { holder.bindData(position, it) }
        } else if (holder is AdapterBanner<*>.TextArtHolder) {
            (tabList[position] as TextArtListItem).let { holder.bindData(position, it) }
        } else if (holder is AdapterBanner<*>.SoundHolder) {
            (tabList[position] as SoundListItem).let { holder.bindData(position, it) }
        } else if (holder is AdapterBanner<*>.EmojiMakerHolder) {
            (tabList[position] as EmojiMakerListItem).let { holder.bindData(position, it) }
        } else if (holder is AdapterBanner<*>.SubscriptionHolder) {
            (tabList[position] as SubscriptionListItem).let { holder.bindData(position, it) }
        } else if (holder is AdapterBanner<*>.EffectHolder) {
            (tabList[position] as EffectListItem).let { holder.bindData(position, it) }
        } else if (holder is AdapterBanner<*>.WallpaperHolder) {
            (tabList[position] as WallpaperListItem).let { holder.bindData(position, it) }
        }
        else if (holder is AdapterBanner<*>.WallpaperHolderNew) {
            (tabList[position] as AllWallpaperResponse.WallpaperAndCategory.Wallpaper).let { holder.bindData(position, it) }
        } else if (holder is AdapterBanner<*>.UnsplashHolder) {
            (tabList[position] as Photo).let { holder.bindData(position, it) }
        }
    }

    /**
     * Row for one slider image or animation. A click reports the tag slider, but only while the
     * device is online.
     */
    inner class SliderHolder(val binding: ItemHomeSliderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The view argument is not read. Connectivity is checked through isOnline when the user
         * clicks, not when the row is bound, so a row bound while offline works once the device
         * reconnects.
         */
        fun onItemClick(
            binding: ItemHomeSliderBinding,
            adapter: AdapterBanner<T>,
            position: Int,
            view: View
        ) {
            if (binding.imgSlider1.context.isOnline())
                adapter.listener(
                    position,
                    "slider", "click",
                    0
                )
            else Toast.makeText(
                binding.imgSlider1.context,
                R.string.check_internet_connection,
                Toast.LENGTH_SHORT
            ).show()
        }

        fun bindData(position: Int, model: SliderListItem) {
            val previewImg = model.previewImg

            binding.apply {
                val adapter = this@AdapterBanner
                // Any URL containing .json is sent to setAnimationFromUrl. A link such as
                // .../anim.json?v=2 counts as an animation, while .../a.png goes through loadImage
                // with the slider placeholder.
                if (previewImg.contains(".json")) {
                    imgSlider1.setAnimationFromUrl(previewImg)
                } else {
                    imgSlider1.loadImage(previewImg, R.drawable.ic_placeholder_slider)
                }

                // The lambda captures position as it was at bind time, and that index is what the
                // click reports.
                imgSlider1.setOnClickListener {
                    onItemClick(this, adapter, position, it)
                }
            }
        }
    }


    /**
     * Row for the custom banner section. A click goes straight to the listener with no
     * connectivity check.
     */
    inner class CustSecHolder(val binding: ItemCustomSecondBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onItemClick(adapter: AdapterBanner<T>, position: Int, view: View) {
            adapter.listener(
                position,
                "custom_banner", "click",
                0
            )
        }

        fun bindData(position: Int, model: CustomSecondSecListItem) {
            binding.apply {
                val adapter = this@AdapterBanner
                // When preview is null or empty, loadImage is not called at all.
                if (!model.preview.isNullOrEmpty()) {
                    imgSlider.loadImage(model.preview, R.drawable.ic_placeholder_feature)
                }
                // Clicks are taken on cvItem rather than on the root view.
                cvItem.setOnClickListener {
                    onItemClick(adapter, position, it)
                }
            }
        }
    }

    /**
     * Row for one home feature tile showing a name, a preview and an optional new marker. Any
     * model class that getItemViewType does not match also lands in this holder.
     */
    inner class FunctionalityHolder(val binding: ItemHomeFunctionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(adapter: AdapterBanner<T>, position: Int, view: View) {
            adapter.listener(
                position,
                "home_function", "click",
                0
            )
        }

        fun bindData(position: Int, model: FunctionalityListItem) {
            binding.apply {
                val adapter = this@AdapterBanner
                root.setOnClickListener {
                    onItemClick(adapter, position, it)
                }
                // Both branches set imageView2's visibility. A recycled row keeps the visibility
                // from its previous bind, so setting only one branch would leave stale markers.
                if (model.isNew) {
                    imageView2.visible()
                } else {
                    imageView2.gone()
                }

                tvName.text = model.name

                // This uses the same .json test as the slider. Previews that are not animations
                // are loaded with 0 as the placeholder argument.
                if (model.preview.contains(".json")) {
                    imageView3.setAnimationFromUrl(model.preview)
                } else {
                    imageView3.loadImage(model.preview, 0)
                }
            }
        }

    }

    /**
     * Row for a titled group of themes. It shows a header with an optional icon, a two-column grid
     * filled by a nested AdapterHomeTheme, and a see-more button.
     */
    inner class ThemeHolder(val binding: ItemMainThemeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Removes every occurrence of Themes from the type name and trims it, so "Trending Themes"
         * becomes "Trending". The result goes into the listener's type slot and the id slot is
         * empty. The row position fills both the first and the last argument.
         */
        fun onItemClick(model: ThemeListItem, position: Int, adapter: AdapterBanner<T>, view: View) {
            val removed = model.themeType.replace("Themes", "").trim()
            LoggerMain.e("AppName", "Position : " + position + " ----- Name : " + removed)
            adapter.listener(position, "", removed, position)
        }

        fun bindData(position: Int, model: ThemeListItem) {
            val theme = model.theme

            val adapter = this@AdapterBanner

            // A new AdapterHomeTheme is built on every bind for this row's theme list. Its
            // callback gives the index inside the grid. Only clickType click is forwarded; other
            // click types are dropped.
            val themeAdapter = AdapterHomeTheme(theme) { themePosition, clickType ->
                if (clickType == "click") {
                    if (binding.rcvThemeList.context.isOnline()) {
                        // Unlike see-more, this call sends the full themeType as the id and the
                        // grid index as the last argument, while the row position stays first.
                        // Offline, a toast is shown and no call is made.
                        adapter.listener(position, model.themeType, clickType, themePosition)
                    } else {
                        Toast.makeText(
                            binding.rcvThemeList.context,
                            R.string.check_internet_connection,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            }

            // Logs the whole theme list at warn level on every bind.
            LoggerMain.w("msg", "theme onBindViewHolder: " + model.theme)
            binding.apply {
                val listener = this@AdapterBanner
                tvHeader.text = model.themeType
                // The header icon is requested only when a preview URL is present; with an empty
                // preview no request is made.
                if (model.preview.isNotEmpty()) {

                    // The icon_size dimension, in pixels, sets both the decode size and the target
                    // size, so the bitmap is center-cropped to a px by px square.
                    val px = tvHeader.context.resources.getDimensionPixelSize(R.dimen.icon_size)
                    // With the disk cache off and the memory cache skipped, Glide fetches the icon
                    // again on each bind instead of reusing a cached copy.
                    Glide.with(tvHeader.context).asBitmap().load(model.preview)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .centerCrop().override(px, px)
                        .into(object : SimpleTarget<Bitmap>(px, px) {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // The padding of 10 is raw pixels, not dp.
                                tvHeader.compoundDrawablePadding = 10

                                // setCompoundDrawablesWithIntrinsicBounds takes left, top, right,
                                // bottom. The icon therefore goes on the right in right-to-left
                                // layouts and on the left otherwise, so it stays before the text
                                // in reading order.
                                if (tvHeader.context.isRTLDirection()) {
                                    tvHeader.setCompoundDrawablesWithIntrinsicBounds(
                                        null, null, BitmapDrawable(tvHeader.resources, resource),
                                        null

                                    )
                                } else {
                                    tvHeader.setCompoundDrawablesWithIntrinsicBounds(
                                        BitmapDrawable(tvHeader.resources, resource), null, null,
                                        null

                                    )
                                }
                            }
                        })

                }
                // Two columns per row. Turning nested scrolling off lets the outer list handle all
                // scrolling while the grid lays out its themes inside the row.
                rcvThemeList.layoutManager = GridLayoutManager(rcvThemeList.context, 2)
                rcvThemeList.isNestedScrollingEnabled = false
                rcvThemeList.adapter = themeAdapter
                // Here listener names the outer adapter, not its callback; onItemClick calls the
                // callback through it.
                imageViewSeeMore.setOnClickListener {
                    onItemClick(model, position, listener, it)
                }

            }


        }
    }


    /**
     * Banner row for the sound section. The whole row is clickable and sends the tag sound with no
     * connectivity check.
     */
    inner class SoundHolder(val binding: ItemHomeScreenBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(adapter: AdapterBanner<T>, position: Int, view: View) {
            adapter.listener(
                position,
                "sound", "click",
                0
            )
        }

        fun bindData(position: Int, model: SoundListItem) {
            binding.apply {
                val adapter = this@AdapterBanner
                root.setOnClickListener {
                    onItemClick(adapter, position, it)
                }
                // Banner rows load bannerUrl through loadImagePicasso, not loadImage as the tile
                // rows do, with the slider placeholder.
                ivBannerView.loadImagePicasso(model.bannerUrl, R.drawable.ic_placeholder_slider)
            }
        }

    }

    /**
     * Same banner row as the sound one, reporting the tag effect.
     */
    inner class EffectHolder(val binding: ItemHomeScreenBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(adapter: AdapterBanner<T>, position: Int, view: View) {
            adapter.listener(
                position,
                "effect", "click",
                0
            )
        }

        fun bindData(position: Int, model: EffectListItem) {
            binding.apply {
                val adapter = this@AdapterBanner
                root.setOnClickListener {
                    onItemClick(adapter, position, it)
                }
                ivBannerView.loadImagePicasso(model.bannerUrl, R.drawable.ic_placeholder_slider)
            }
        }

    }

    /**
     * Banner row reporting the tag emoji_maker, built the same way as the other banner holders.
     */
    inner class EmojiMakerHolder(val binding: ItemHomeScreenBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(adapter: AdapterBanner<T>, position: Int, view: View) {
            adapter.listener(
                position,
                "emoji_maker", "click",
                0
            )
        }

        fun bindData(position: Int, model: EmojiMakerListItem) {
            binding.apply {
                val adapter = this@AdapterBanner
                root.setOnClickListener {
                    onItemClick(adapter, position, it)
                }
                ivBannerView.loadImagePicasso(model.bannerUrl, R.drawable.ic_placeholder_slider)
            }
        }

    }

    /**
     * Banner row reporting the tag font, with no connectivity check.
     */
    inner class FontHolder(val binding: ItemHomeScreenBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(adapter: AdapterBanner<T>, position: Int, view: View) {
            adapter.listener(
                position,
                "font", "click",
                0
            )
        }

        fun bindData(position: Int, model: FontListItem) {
            binding.apply {
                val adapter = this@AdapterBanner
                root.setOnClickListener {
                    onItemClick(adapter, position, it)
                }
                ivBannerView.loadImagePicasso(model.bannerUrl, R.drawable.ic_placeholder_slider)
            }
        }

    }

    /**
     * Banner row reporting the tag insta_font.
     */
    inner class InstaFontHolder(val binding: ItemHomeScreenBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(adapter: AdapterBanner<T>, position: Int, view: View) {
            adapter.listener(
                position,
                "insta_font", "click",
                0
            )
        }

        fun bindData(position: Int, model: InstaFontListItem) {
            binding.apply {
                val adapter = this@AdapterBanner
                root.setOnClickListener {
                    onItemClick(adapter, position, it)
                }
                ivBannerView.loadImagePicasso(model.bannerUrl, R.drawable.ic_placeholder_slider)
            }
        }

    }

    /**
     * Banner row reporting the tag game_banner. Unlike GameHolder, it does not check connectivity
     * before calling back.
     */
    inner class GameBannerHolder(val binding: ItemHomeScreenBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(adapter: AdapterBanner<T>, position: Int, view: View) {
            adapter.listener(
                position,
                "game_banner", "click",
                0
            )
        }

        fun bindData(position: Int, model: GameBannerItem) {
            binding.apply {
                val adapter = this@AdapterBanner
                root.setOnClickListener {
                    onItemClick(adapter, position, it)
                }
                ivBannerView.loadImagePicasso(model.bannerUrl, R.drawable.ic_placeholder_slider)
            }
        }

    }

    /**
     * Banner row reporting the tag kamoji.
     */
    inner class KamojiHolder(val binding: ItemHomeScreenBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(adapter: AdapterBanner<T>, position: Int, view: View) {
            adapter.listener(
                position,
                "kamoji", "click",
                0
            )
        }

        fun bindData(position: Int, model: KamojiListItem) {
            binding.apply {
                val adapter = this@AdapterBanner
                root.setOnClickListener {
                    onItemClick(adapter, position, it)
                }
                ivBannerView.loadImagePicasso(model.bannerUrl, R.drawable.ic_placeholder_slider)
            }
        }

    }

    /**
     * Banner row reporting the tag text_arts.
     */
    inner class TextArtHolder(val binding: ItemHomeScreenBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(adapter: AdapterBanner<T>, position: Int, view: View) {
            adapter.listener(
                position,
                "text_arts", "click",
                0
            )
        }

        fun bindData(position: Int, model: TextArtListItem) {
            binding.apply {
                val adapter = this@AdapterBanner
                root.setOnClickListener {
                    onItemClick(adapter, position, it)
                }
                ivBannerView.loadImagePicasso(model.bannerUrl, R.drawable.ic_placeholder_slider)
            }
        }

    }

    /**
     * Banner row reporting the tag subscription.
     */
    inner class SubscriptionHolder(val binding: ItemHomeScreenBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(adapter: AdapterBanner<T>, position: Int, view: View) {
            adapter.listener(
                position,
                "subscription", "click",
                0
            )
        }

        fun bindData(position: Int, model: SubscriptionListItem) {
            binding.apply {
                val adapter = this@AdapterBanner
                root.setOnClickListener {
                    onItemClick(adapter, position, it)
                }
                ivBannerView.loadImagePicasso(model.bannerUrl, R.drawable.ic_placeholder_slider)
            }
        }

    }

    /**
     * Game tile with an icon, a title and a rating. A click reports game_zone only while online
     * and otherwise shows a toast.
     */
    inner class GameHolder(val binding: GamezoneItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Reads the binding passed in rather than the holder's own field; bindData passes the same
         * binding, so both refer to one view.
         */
        fun onItemClick(binding: GamezoneItemBinding, adapter: AdapterBanner<T>, position: Int, view: View) {
            if (binding.newGameIcon.context.isOnline()) {
                adapter.listener(
                    position,
                    "game_zone", "click",
                    0
                )
            } else Toast.makeText(
                binding.newGameIcon.context,
                R.string.check_internet_connection,
                Toast.LENGTH_SHORT
            ).show()
        }

        fun bindData(position: Int, model: GameListItem) {
            binding.apply {
                val adapter = this@AdapterBanner
                // mediumPreview640 is the icon source, loaded with 0 as the placeholder. The title
                // and rating texts are set exactly as the model gives them.
                newGameIcon.loadImage(model.mediumPreview640, 0)
                newGameTitle.text = model.name
                newGameRating.text = model.gameRating
                root.setOnClickListener {
                    onItemClick(this, adapter, position, it)
                }
            }
        }

    }

    /**
     * Sticker tile with new, hot and premium badges. A click reports sticker only while online.
     */
    inner class StickerHolder(val binding: ItemColorfulStickerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onItemClick(binding: ItemColorfulStickerBinding, adapter: AdapterBanner<T>, position: Int, view: View) {
            if (binding.ivStickerNew.context.isOnline()) {
                adapter.listener(
                    position,
                    "sticker", "click",
                    0
                )
            } else Toast.makeText(
                binding.ivStickerNew.context,
                R.string.check_internet_connection,
                Toast.LENGTH_SHORT
            ).show()
        }

        fun bindData(position: Int, model: StickerListItem) {
            binding.apply {
                val adapter = this@AdapterBanner
                // Each badge follows its own flag through visibleIf, so any mix of the three
                // badges can show at once.
                binding.ivStickerNew.visibleIf(model.isLatest)
                binding.ivStickerHot.visibleIf(model.isHot)
                binding.ivPremium.visibleIf(model.isPremium)
                imageView1.loadImage("${model.smallPreview}",R.drawable.ic_placeholder_320)

                root.setOnClickListener {
                    onItemClick(this, adapter, position, it)
                }
            }
        }

    }

    /**
     * Wallpaper row whose previewImg is a path joined onto the node base URL.
     */
    inner class WallpaperHolder(val binding: ItemHdWallpapersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(adapter: AdapterBanner<T>, position: Int, view: View) {
            adapter.listener(
                position,
                "wallpaper", "click",
                0
            )
        }

        fun bindData(position: Int, model: WallpaperListItem) {
            binding.apply {
                val adapter = this@AdapterBanner
                root.setOnClickListener {
                    onItemClick(adapter, position, it)
                }
                // getBaseUrlNode and previewImg are concatenated with no separator added, so base
                // B and path p give the URL Bp. Any slash between them must already be in one of
                // the two strings.
                imgWallpapers.loadImage("${imgWallpapers.context.getBaseUrlNode()}${model.previewImg}",
                    R.drawable.ic_wallpaper_placeholder)
            }
        }

    }

    /**
     * Wallpaper row for the newer response model. It loads wallPaperBigPreview as a full URL and
     * reports the same wallpaper tag as WallpaperHolder, so the listener cannot tell the two apart
     * by tag.
     */
    inner class WallpaperHolderNew(val binding: ItemHdWallpapersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(adapter: AdapterBanner<T>, position: Int, view: View) {
            adapter.listener(
                position,
                "wallpaper", "click",
                0
            )
        }

        fun bindData(position: Int, model: AllWallpaperResponse.WallpaperAndCategory.Wallpaper) {
            binding.apply {
                val adapter = this@AdapterBanner
                root.setOnClickListener {
                    onItemClick(adapter, position, it)
                }
                imgWallpapers.loadImage(model.wallPaperBigPreview,
                    R.drawable.ic_wallpaper_placeholder)
            }
        }

    }

    /**
     * Row for a Photo, shown from urls.regular. A click reports unsplash with no connectivity
     * check.
     */
    inner class UnsplashHolder(val binding: ItemHdWallpapersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(adapter: AdapterBanner<T>, position: Int, view: View) {
            adapter.listener(
                position,
                "unsplash", "click",
                0
            )
        }

        fun bindData(position: Int, model: Photo) {
            binding.apply {
                val adapter = this@AdapterBanner
                imgWallpapers.loadImage(model.urls.regular,
                    R.drawable.ic_wallpaper_placeholder)
                root.setOnClickListener {
                    onItemClick(adapter, position, it)
                }
            }
        }

    }


    /**
     * Ranked creator theme card showing a preview, an optional GIF, a rank badge, like, dislike
     * and download counts, and an author line.
     */
    inner class TopCreateThemeHolder(val binding: ItemTopCreateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Receives the holder itself and uses its binding's context for the connectivity check.
         */
        fun onItemClick(holder: TopCreateThemeHolder, adapter: AdapterBanner<T>, position: Int, view: View) {
            if (holder.binding.clButtons.context.isOnline()) {
                adapter.listener(
                    position,
                    "top_created", "click",
                    0
                )
            } else Toast.makeText(
                holder.binding.clButtons.context,
                R.string.check_internet_connection,
                Toast.LENGTH_SHORT
            ).show()
        }

        fun bindData(position: Int, model: TopCreatorThemeListItem) {
            binding.apply {
                val adapter = this@AdapterBanner
                root.setOnClickListener {
                    onItemClick(this@TopCreateThemeHolder, adapter, position, it)
                }
                ivThemePreview.loadImage(model.thumbnailSmallPath,
                    R.drawable.ic_placeholder_320)

                // The GIF loader runs only when smallGif is not null; the static preview above is
                // always requested.
                if (model.smallGif != null) {
                    ivThemeGifPreview.gifLoader(model.smallGif,
                        R.drawable.ic_placeholder_320)
                }


                // Positions 0 to 2 each get their own badge artwork. From position 3 on, one
                // shared badge is shown and tvIndex carries the rank, so position 3 displays 4 and
                // position 9 displays 10. tvIndex is written only in that last branch.
                when (position) {
                    0 -> {
                        ivBadge.setImageResource(R.drawable.ic_community_bedge_one)
                    }

                    1 -> {
                        ivBadge.setImageResource(R.drawable.ic_community_bedge_two)

                    }

                    2 -> {
                        ivBadge.setImageResource(R.drawable.ic_community_bedge_three)

                    }

                    else -> {
                        ivBadge.setImageResource(R.drawable.ic_community_bedge_four)
                        tvIndex.text = (position + 1).toString()
                    }
                }

                tvTitle.text = model.title
                // The counts are strings from the model and are shown without any formatting here.
                tvLike.text = model.likeCount
                tvDislike.text = model.dislikeCount
                tvDownload.text = model.downloadCount
                // The author line is the by string, one space, then the username; for username u
                // it reads as the by text followed by u.
                tvUsername.text = "${ivThemePreview.resources.getString(R.string.by)} ${model.username}"

            }
        }
    }
}
