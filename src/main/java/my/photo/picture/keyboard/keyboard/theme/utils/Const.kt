/*
 * Process-wide mutable flags tracking call-end native ad loading state.
 */
package my.photo.picture.keyboard.keyboard.theme.utils

var isCallEndNativeAdRequested: Boolean = false

var isCallEndNativeAdPreloaded: Boolean = false

var isCallEndNativeAdPreloadedFailed: Boolean = false
