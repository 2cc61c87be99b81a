/*
 * Click callback passing position, item string, title, tab and unpublish-button flag.
 */
package com.seltetra.listeners

interface ItemCthemeClickListener {
    fun onCthemeClick(position: Int, item: String, title: String, tab: String, show_unpublishbtn: Boolean)
}
