/*
 * Data for one review row: two image resource ids and two texts.
 */
package com.dalrarix.rateusexitdialog.model

data class DataModel(
    val img: Int,
    val reviewImg: Int,
    val txt: String,
    val txtName: String,
)
