/*
 * Wraps one private SharedPreferences file for subclasses, which must be created after
 * BaseApplication is available. put writes and get reads, choosing the typed accessor from the
 * runtime type of the value or default. Only Int, String, Boolean, Float and Long are supported.
 */
package com.seldetix.sandaha.utils

import android.content.Context
import android.content.SharedPreferences

import com.blue.frame.base.BaseApplication

abstract class BaseSp(spName: String) {
    private val sp: SharedPreferences =
        BaseApplication.getApplication().getSharedPreferences(spName, Context.MODE_PRIVATE)

    protected fun <T> put(key: String, value: T) {
        put(sp, key, value)
    }

    protected operator fun <T> get(key: String, o: T): T {
        return get(sp, key, o)
    }

    /**
     * For example, get("k", 0) calls getInt with default 0, while a Double default throws
     * IllegalArgumentException. The cast to T relies on the branch matching the default's type.
     */
    private operator fun <T> get(prefs: SharedPreferences, key: String, o: T): T {
        val result: Any? = when (o) {
            is Int -> prefs.getInt(key, o)
            is String -> prefs.getString(key, o)
            is Boolean -> prefs.getBoolean(key, o)
            is Float -> prefs.getFloat(key, o)
            is Long -> prefs.getLong(key, o)
            else -> throw IllegalArgumentException("SharedPreferences cannot get this type")
        }
        return result as T
    }

    /**
     * Unsupported types are skipped silently, unlike get, which throws; apply writes
     * asynchronously.
     */
    private fun <T> put(prefs: SharedPreferences, key: String, value: T) {
        when (value) {
            is Int -> prefs.edit()?.putInt(key, value)?.apply()
            is String -> prefs.edit()?.putString(key, value)?.apply()
            is Boolean -> prefs.edit()?.putBoolean(key, value)?.apply()
            is Float -> prefs.edit()?.putFloat(key, value)?.apply()
            is Long -> prefs.edit()?.putLong(key, value)?.apply()
        }
    }
}
