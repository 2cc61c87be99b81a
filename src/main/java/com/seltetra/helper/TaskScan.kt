package com.seltetra.helper

import com.seltetra.models.ChildItem

/** Order of the scanned app caches: the largest first. */
object TaskScan : Comparator<ChildItem> {
    override fun compare(o1: ChildItem, o2: ChildItem): Int = o2.cacheSize.compareTo(o1.cacheSize)
}
