/*
 * Null-tolerant checks: a null receiver makes every comparison return false, and both isTrue and
 * isFalse also return false for null.
 */
package my.photo.picture.keyboard.keyboard.theme.utils.extensions

fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.isFalse(): Boolean = this == false

fun Int?.lessThen(amount: Int) = this != null && this < amount

fun Int?.getterThen(amount: Int) = this != null && this > amount

fun Int?.lessThenOrEqual(amount: Int) = this != null && this <= amount

fun Int?.getterThenOrEqual(amount: Int) = this != null && this >= amount

fun Any?.isNotNull(): Boolean = this != null

fun Any?.isNull(): Boolean = this == null
