/*
 * Click callback passing the item's position, name, tab and unpublish-button flag.
 */
package com.seltetra.listeners

interface ItemCommunityMythemeClickListener {

    fun onCommunityMythemeClick(position: Int, name: String, tab: String, show_unpublishbtn: Boolean)
}
