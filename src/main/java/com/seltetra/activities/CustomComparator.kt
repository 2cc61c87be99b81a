/*
 * Orders contacts alphabetically by name, ignoring case under the default locale; a null contact
 * or name throws.
 */
package com.seltetra.activities

import com.seltetra.models.ContactModel
import java.util.Locale

internal class CustomComparator : Comparator<ContactModel> {
    override fun compare(o1: ContactModel?, o2: ContactModel?): Int {
        return o1?.name!!.lowercase(Locale.getDefault())
            .compareTo(o2?.name!!.lowercase(Locale.getDefault()))
    }
}
