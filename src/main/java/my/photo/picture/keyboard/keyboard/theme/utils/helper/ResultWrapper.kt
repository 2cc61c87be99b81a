/*
 * Carries a value or a throwable; isSuccess and isFailure check which is non-null, so
 * success(null) reports neither.
 */
package my.photo.picture.keyboard.keyboard.theme.utils.helper

data class ResultWrapper<out T>(
    val value: T? = null,
    val exception: Throwable? = null
) {

    val isSuccess get() = value!=null

    val isFailure get() = exception!=null

    companion object{
        fun <T> success(value: T)=ResultWrapper(value = value)

        fun <T> failure(exception: Throwable)=ResultWrapper<T>(exception = exception)
    }
}
