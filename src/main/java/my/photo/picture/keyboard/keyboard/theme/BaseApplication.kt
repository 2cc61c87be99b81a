/*
 * Holds process-wide static state: a string-keyed registry of Class objects, one Class kept as the
 * ad-prevent screens entry, and a lazily created shared instance that carries a context and a
 * debug flag.
 */
package my.photo.picture.keyboard.keyboard.theme

import android.annotation.SuppressLint
import android.content.Context

class BaseApplication {

    companion object {
        private var classInstanceMap: HashMap<String, Class<*>?> = HashMap()
        @SuppressLint("StaticFieldLeak")
        private var instance: BaseApplication? = null
        private var adPreventScreens: Class<*>? = null

        fun addClassInstanceIntoMap(key: String, classInstance: Class<*>) {
            // The first non-null registration wins, so later calls with the same key leave the
            // stored class unchanged.
            if (!classInstanceMap.containsKey(key) || classInstanceMap[key] == null) {
                classInstanceMap[key] = classInstance
            }
        }

        fun getAdPreventsScreenList(): Class<*>? {
            return adPreventScreens
        }

        fun getClassInstanceFromMap(key: String): Class<*>? {
            return if (classInstanceMap.containsKey(key) && classInstanceMap[key] != null) {
                classInstanceMap[key]
            } else {
                null
            }
        }

        fun setAdPreventScreens(mAdPreventScreens: Class<*>) {
            adPreventScreens = mAdPreventScreens
        }

        /**
         * Creates the instance on the first call and returns that same object afterward, so
         * baseContext and isDebugMode set through it are shared by all callers.
         */
        fun with(): BaseApplication {
            if (instance == null) {
                instance = BaseApplication()
            }
            return instance!!
        }
    }

    var baseContext: Context? = null
    var isDebugMode = false

}
