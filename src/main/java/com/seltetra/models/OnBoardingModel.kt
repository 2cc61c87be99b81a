/*
 * Mutable pair of a title and an Int image, kept by @Keep.
 */
package com.seltetra.models

import androidx.annotation.Keep

@Keep
class OnBoardingModel(var title: String, var image: Int) {
}
