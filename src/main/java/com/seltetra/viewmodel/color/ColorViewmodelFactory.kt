/*
 * Creates ColorViewmodel instances for ViewModelProvider, each built on the one repository passed
 * to this factory.
 */
package com.seltetra.viewmodel.color

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ColorViewmodelFactory(private val repository: ColorRepository) : ViewModelProvider.Factory {


    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also accepts a request for a supertype such as ViewModel itself; any unrelated class
        // throws.
        if (modelClass.isAssignableFrom(ColorViewmodel::class.java)) {
            return ColorViewmodel(this.repository) as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }

    }
}
