/*
 * Holds the binding of a community theme row so an adapter can reach its views directly.
 */
package com.seltetra.adapters

import androidx.recyclerview.widget.RecyclerView
import my.photo.picture.keyboard.keyboard.theme.databinding.ItemCommunityThemeRowBinding

class ViewHolderCommonTab(val binding: ItemCommunityThemeRowBinding) : RecyclerView.ViewHolder(binding.root)
