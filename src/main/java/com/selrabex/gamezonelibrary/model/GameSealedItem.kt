/*
 * Sealed entries let one list hold game items, each wrapping a GameModel, alongside ad items.
 */
package com.selrabex.gamezonelibrary.model

import androidx.annotation.Keep

@Keep
sealed class GameSealedItem {
    data class GameModelItem(val gameModelItem: GameModel) : GameSealedItem()
    data class AdItem(val letter: String = "AD") : GameSealedItem()
}
