/*
 * Holds the values SDK.init received, plus a ready flag that SDK.init sets and SDK.release clears.
 * The app's version name and code are read from PackageManager on every call; nothing is cached.
 */
package com.pririlor.vivo

import android.content.Context
import android.content.pm.PackageInfo
import com.pririlor.api.SDK

/**
 * What SDK.init was given. The hide-ad strategy works only while it is ready: from init until
 * release.
 */
class SdkInfo(private val context: Context, private val appId: String, private val channel: String,
              private val hideAdStrategy: AdStrategyInfo?, private var ready: Boolean) {

    fun isReady(): Boolean = ready

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    fun getHideAdStrategy(): AdStrategyInfo? = hideAdStrategy

    /**
     * Always SDK.VERSION, not a value the caller passed in.
     */
    fun getSdkVersion(): String = SDK.VERSION

    /** The app's version, as its PackageManager entry gives it. */
    fun getApkVersionName(): String? = packageInfo().versionName

    /**
     * PackageInfo.longVersionCode exists from API level 28.
     */
    fun getApkVersionCode(): Long = packageInfo().longVersionCode

    fun getAppId(): String = appId

    fun getChannel(): String = channel

    fun getContext(): Context = context

    private fun packageInfo(): PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
}
