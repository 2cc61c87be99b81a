/*
 * Holds the inflated ads item binding so an adapter can reach its views.
 */
package com.seltetra.adapters

import androidx.recyclerview.widget.RecyclerView

import my.photo.picture.keyboard.keyboard.theme.databinding.ItemAdsBinding

class AdViewHolder(val binding: ItemAdsBinding) : RecyclerView.ViewHolder(binding.root)
