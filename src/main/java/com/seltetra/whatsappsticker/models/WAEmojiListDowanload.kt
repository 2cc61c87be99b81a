package com.seltetra.whatsappsticker.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One sticker file of a downloaded pack, handed to the pack's detail screen in its intent. */
@Parcelize
class WAEmojiListDowanload(val absolutePath: String, val name: String) : Parcelable
