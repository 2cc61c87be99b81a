/*
 * Declares three plain status constants, LOADING, SUCCESS and FAILURE, which carry no data.
 */
package com.elnofen.pickerandroid.photopicker.domain

enum class Status {
    LOADING,
    SUCCESS,
    FAILURE
}
