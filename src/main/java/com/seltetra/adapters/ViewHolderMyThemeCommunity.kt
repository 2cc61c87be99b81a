/*
 * Holds an ItemCommunityMyThemeRowBinding so an adapter can reach that row's views without
 * lookups.
 */
package com.seltetra.adapters

import androidx.recyclerview.widget.RecyclerView
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemCommunityMyThemeRowBinding

class ViewHolderMyThemeCommunity(val binding: ItemCommunityMyThemeRowBinding): RecyclerView.ViewHolder(binding.root)
