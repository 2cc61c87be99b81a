/*
 * Lists community themes with a title, creator, animated background and preview image, and
 * forwards taps to an ItemCommunityMythemeClickListener. When showUnpublishButton is set, each row
 * also shows a review status icon, label and colour. Glide loads the GIF into one view and a still
 * preview into another. Data is read by position on each bind, so callers must notify the adapter
 * after changing it.
 */
package com.seltetra.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.seltetra.listeners.ItemCommunityMythemeClickListener
import com.seltetra.models.CommunityCommonTabModel
import my.photo.picture.keyboard.keyboard.theme.R
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemCommunityMyThemeRowBinding

public class CommunityMyThemeAdapter(
    private val context: Context,
    private val activity: Activity,
    val Data: ArrayList<CommunityCommonTabModel>,
    private val showUnpublishButton: Boolean = false,
    private var clickListener: ItemCommunityMythemeClickListener
) : RecyclerView.Adapter<ViewHolderMyThemeCommunity>() {
    var position = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolderMyThemeCommunity {
        return ViewHolderMyThemeCommunity(
            ItemCommunityMyThemeRowBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolderMyThemeCommunity, position: Int) {
        val themes = Data[position]
        val themeId = themes.id
        val userName = themes.Name
        val themeTitle = themes.title
        val themeThumbUrl = themes.thumbnail_path
        val smallThumbUrl = themes.thumbnail_small_path
        val gifUrl = themes.small_gif
        val themeTab = themes.tab
        val binding = holder.binding
        binding.clMainTheme.visibility = View.VISIBLE
        try {
            if (themeTitle != "" || themeTitle != "null") binding.tvThemeTitle.text =
                themeTitle
        } catch (e: Exception) {
        }
        // Placeholder name shown when the creator name is the literal string "null". It is reset
        // on every bind, so a recycled row never keeps an earlier creator.
        binding.tvCreatorName.text = "UserName"
        try {
            if (userName != "null") binding.tvCreatorName.text = userName
        } catch (e: Exception) {
        }
        Log.w("msg", "usertheme onBindViewHolder: " + themes.themeStatus)
        // Status views are only written when this flag is on; otherwise they keep whatever the
        // layout or an earlier bind left.
        if (showUnpublishButton) {
            // Disapproved is the default. Any status other than Pending or Approved, compared
            // ignoring case, keeps this text, colour and icon. For example, "approved" matches
            // Approved, while "Rejected" shows as disapproved.
            var status_text = context.getString(R.string.disapproved)
            var statusColor = ContextCompat.getColor(context, R.color.Disapproved)
            binding.ivThemeStatus.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.ic_community_theme_disapprove
                )
            )
            if (themes.themeStatus.equals("Pending", ignoreCase = true)) {
                status_text = context.getString(R.string.pending)
                statusColor = ContextCompat.getColor(context, R.color.Pending)
                binding.ivThemeStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_community_theme_pending
                    )
                )
            } else if (themes.themeStatus.equals("Approved", ignoreCase = true)) {
                status_text = context.getString(R.string.approved)
                statusColor = ContextCompat.getColor(context, R.color.Approved)
                binding.ivThemeStatus.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_community_theme_approve
                    )
                )
            }
            binding.tvThemeStatus.text = status_text
            binding.tvThemeStatus.setTextColor(statusColor)
        }
        // An empty GIF URL clears the view, so a recycled row doesn't keep playing the previous
        // theme's GIF. GIFs are cached on disk, unlike the previews below.
        if (gifUrl != "") {
            Glide.with(context).asGif()
                .load(gifUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.ivThemeGifBg)
        } else {
            Glide.with(context).clear(binding.ivThemeGifBg)
        }
        // Prefers the small thumbnail and falls back to the full one. Both skip the disk cache, so
        // they are fetched again once the memory cache drops them.
        if (smallThumbUrl != "") {
            Glide.with(context).load(smallThumbUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.ic_placeholder_320)
                .into(binding.ivThemePreview)
        } else {
            Glide.with(context).load(themeThumbUrl).diskCacheStrategy(
                DiskCacheStrategy.NONE
            ).placeholder(R.drawable.ic_placeholder_320).into(
                binding.ivThemePreview
            )
        }
        // position here is the bind-time index captured by the lambda. id and tab are
        // force-unwrapped, so a null in either throws when the row is tapped.
        binding.llMain.setOnClickListener {
            clickListener.onCommunityMythemeClick(
                position, themeId!!, themeTab!!, showUnpublishButton
            )
        }
    }

    override fun getItemCount(): Int {
        return Data.size
    }
}
