package my.photo.picture.keyboard.keyboard.theme.utils.extensions

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrabex.commondata.coroutine.backgroundScope
import com.selrabex.commondata.coroutine.mainScope
import com.selrabex.commondata.utils.checkStringValue
import kotlinx.coroutines.launch

const val isLogsAreEnabled = true

/** The app-wide Gson instance */
private val gson = Gson()

/**
 * Check if main thread or not
 *
 * @return true if on main thread
 */
fun checkIsMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

inline fun <reified T> String.convertToList(): List<T> {
    return try {
        if (checkStringValue(this)) {
            val gson = Gson()
            val typeToken = object : TypeToken<List<T>>() {}.type
            // A null parse result makes !! throw, which is caught. Null results and malformed
            // input both give an empty list.
            gson.fromJson<List<T>>(this, typeToken)!!
        } else {
            emptyList()
        }
    } catch (e: Exception) {
        emptyList()
    }
}

/**
 * Executes the provided block of code on the background scope if the current thread is the main thread.
 *
 * @param mCallback The block of code to be executed.
 */
fun ensureIsOnBackgroundThread(mCallback: () -> Unit) {
    if (checkIsMainThread()) {
        // On the main thread the block runs later, asynchronously. Elsewhere it runs synchronously
        // before this returns.
        backgroundScope.launch {
            mCallback()
        }
    } else {
        mCallback()
    }
}

fun ensureIsOnMainThread(mCallback: () -> Unit) {
    if (checkIsMainThread()) {
        mCallback()
    } else {
        // Off the main thread the block is posted and runs after this returns.
        mainScope.launch {
            mCallback()
        }
    }
}

/**
 * Get gson instance.
 *
 * @return The app-wide Gson instance.
 */
fun getGson(): Gson = gson

/**
 * Extension function on String that converts a JSON string to an object of the specified type.
 *
 * @return The deserialized object of type T.
 */
inline fun <reified T> String.toAny(): T {
    // Type arguments of T are not passed to Gson. Generic lists should go through convertToList.
    return getGson().fromJson(this, T::class.java)
}

/**
 * To json from object
 */
fun <T> T?.toJson(): String {
    // A null receiver serializes to the string "null".
    return getGson().toJson(this)
}
