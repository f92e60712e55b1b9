package com.pririlor.vivo

import android.content.Context
import android.util.Log
import android.widget.Toast

object SdkUtils {
    @JvmStatic
    var debugEnabled: Boolean = false
    @JvmStatic
    var appContext: Context? = null

    enum class LogLevel(level: String) {
        V("Verbose"),
        D("Debug"),
        I("Info"),
        W("Warning"),
        E("Error");
    }

    enum class ToastLength(duration: Int) {
        LENGTH_LONG(1),
        LENGTH_SHORT(0),
    }

    @JvmStatic
    fun init(context: Context, isDebug:Boolean = false) {
        appContext = context;
        debugEnabled = isDebug;
    }

    @JvmStatic
    fun reset() {
        appContext = null
        debugEnabled = false;
    }

    @JvmStatic
    fun flushLogs() {
    }

    @JvmStatic
    fun releaseResources() {
    }

    @JvmStatic
    fun log(msg: String, flag:Boolean = true, printLevel: LogLevel = LogLevel.E, tag:String = "SDK") {
        // Nothing is printed unless init turned debugging on and the caller's flag is also true.
        // By default, messages go out at error level under the "SDK" tag.
        if(debugEnabled && flag){
            when(printLevel){
                LogLevel.V -> Log.v(tag, msg)
                LogLevel.D -> Log.d(tag, msg)
                LogLevel.I -> Log.i(tag, msg)
                LogLevel.W -> Log.w(tag, msg)
                LogLevel.E -> Log.e(tag, msg)
            }
        }
    }

    @JvmStatic
    fun toast(msg: String, length:ToastLength = ToastLength.LENGTH_SHORT, flag:Boolean = true) {
        // Without a context stored by init, the toast is silently skipped. Passing flag false also
        // suppresses it.
        appContext?.let {
            if(flag){
                when(length){
                    ToastLength.LENGTH_LONG -> Toast.makeText(it, msg, Toast.LENGTH_LONG).show();
                    ToastLength.LENGTH_SHORT -> Toast.makeText(it, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
