/*
 * Annotation kept at runtime so reflection can read its string value.
 */
package com.selrabex.fotoaikeyboard.utils.preference

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME) annotation class Preference(val value: String)
