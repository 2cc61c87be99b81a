package com.example.demoapp.caller.model

/**
 * One entry of the reminder colour list: a colour resource and whether it starts chosen.
 */
data class ColorModel(val color: Int, val isSelected: Boolean)
