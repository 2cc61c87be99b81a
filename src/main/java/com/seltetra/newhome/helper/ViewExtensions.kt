package com.seltetra.newhome.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visibleIf(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.GONE
}

/**
 * Sets the given margins, in dp; a margin left null keeps its current value.
 */
fun View.margin(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    fun px(dp: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    left?.let { params.leftMargin = px(it) }
    top?.let { params.topMargin = px(it) }
    right?.let { params.rightMargin = px(it) }
    bottom?.let { params.bottomMargin = px(it) }
    layoutParams = params
}

/**
 * Moves to the next page, if there is one.
 */
fun ViewPager2.next() {
    val count = adapter?.itemCount ?: 0
    if (currentItem + 1 < count) currentItem += 1
}

fun isOnline(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

@JvmName("isContextOnline")
fun Context.isOnline(): Boolean = isOnline(this)

/**
 * Loads url into this view; placeholder (0 for none) shows while it loads and when it fails.
 */
fun ImageView.loadImage(url: String?, placeholder: Int) {
    val request = Glide.with(context).load(url)
    if (placeholder != 0) request.placeholder(placeholder).error(placeholder).into(this) else request.into(this)
}

@JvmName("loadImageInto")
fun loadImage(imageView: ImageView, url: String?, placeholder: Int) = imageView.loadImage(url, placeholder)

fun ImageView.gifLoader(url: String?, placeholder: Int) {
    Glide.with(context).asGif().load(url).placeholder(placeholder).into(this)
}

fun ImageView.loadImagePicasso(url: String?, placeholder: Int) {
    if (url.isNullOrEmpty()) {
        setImageResource(placeholder)
        return
    }
    Picasso.get().load(url).placeholder(placeholder).error(placeholder).into(this)
}
