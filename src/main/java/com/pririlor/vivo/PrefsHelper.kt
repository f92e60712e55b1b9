package com.pririlor.vivo

import android.content.Context
import android.content.SharedPreferences

object PrefsHelper {
    private var prefs: SharedPreferences? = null;
    private var editor: SharedPreferences.Editor? = null;
    private var prefsName: String = "sdk";
    lateinit var context: Context;

    @JvmStatic
    fun init(context: Context) {
        this.context = context;
        // Uses one private preferences file named "sdk". The editor is created once here and
        // reused for every put.
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        editor = prefs?.edit();
    }

    @JvmStatic
    fun release() {
        prefs = null;
        editor = null;
    }

    /**
     * Only Int, Boolean and String values are written; other types are ignored, though commit
     * still runs. commit writes synchronously on the calling thread.
     */
    fun <T> put(key: String, value: T) {
        when (value) {
            is Int -> editor?.putInt(key, value)
            is Boolean -> editor?.putBoolean(key, value)
            is String -> editor?.putString(key, value)
        }
        editor?.commit();
    }

    /**
     * Before init, or after release, every getter returns its default.
     */
    fun getBoolean(key: String, defult: Boolean = false): Boolean {
        return prefs?.getBoolean(key, defult) ?: defult;
    }

    fun getString(key: String, defult: String = ""): String {
        return prefs?.getString(key, defult) ?: defult;
    }

    fun getInt(key: String, defult: Int = 0): Int {
        return prefs?.getInt(key, defult) ?: defult;
    }

    fun getFloat(key: String, defult: Float = 0f): Float {
        return prefs?.getFloat(key, defult) ?: defult;
    }

    fun getLong(key: String, defult: Long = 0L): Long {
        return prefs?.getLong(key, defult) ?: defult;
    }
}
