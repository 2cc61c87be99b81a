/*
 * Turns an interface into a preference accessor: create builds a dynamic proxy that routes every
 * method call to ProxyInvocationHandler. The handler reads the method's Preference annotation for
 * the key and picks the entry kind from the return type, answering with a new entry bound to that
 * key. The Gson instance is handed to the handler when create runs, so setGson or updateGson only
 * affect proxies built afterwards.
 */
package com.selrabex.fotoaikeyboard.utils.preference

import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type

class DatastoreBuilder(private var preferences: SharedPreferences) {
    private var gson: Gson? = null

    /**
     * Creates a default Gson lazily when none has been set, which includes after setGson(null).
     */
    fun <T : Any> create(service: Class<T>): T {
        if (gson == null) {
            gson = Gson()
        }
        return Proxy.newProxyInstance(
            service.classLoader,
            arrayOf<Class<*>>(service),
            ProxyInvocationHandler(preferences, gson!!)
        ) as T
    }

    fun setGson(gson: Gson?): DatastoreBuilder {
        this.gson = gson
        return this
    }

    fun updateGson(gson: Gson?) {
        this.gson = gson
    }

    fun getGson(): Gson? {
        return gson
    }

    class ProxyInvocationHandler(
        private var preferences: SharedPreferences,
        private var gson: Gson
    ) : InvocationHandler {
        override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
            var key = ""
            if (method.getAnnotation(Preference::class.java) != null)
                key = method.getAnnotation(Preference::class.java).value
            // Only the declared return type selects the entry kind; call arguments are ignored,
            // and each call builds a fresh entry object.
            val returnType: Class<*> = method.getReturnType()
            if (returnType == StringEntry::class.java)
                return StringEntry(preferences, key)
            else if (returnType == FloatEntry::class.java)
                return FloatEntry(preferences, key)
            else if (returnType == LongEntry::class.java)
                return LongEntry(preferences, key)
            else if (returnType == IntEntry::class.java)
                return IntEntry(preferences, key)
            else if (returnType == BooleanEntry::class.java)
                return BooleanEntry(preferences, key)
            else if (returnType == ObjectEntry::class.java) {
                // ObjectEntry needs its type argument: for ObjectEntry<User> the type passed to
                // Gson is User, and a raw ObjectEntry return type is rejected.
                if (method.getGenericReturnType() !is ParameterizedType)
                    throw RuntimeException("ObjectEntries must have a parameter")
                val type: Type =
                    (method.getGenericReturnType() as ParameterizedType).actualTypeArguments[0]
                return ObjectEntry<Any>(type, gson, preferences, key)
            } else
                return null
        }
    }
}
