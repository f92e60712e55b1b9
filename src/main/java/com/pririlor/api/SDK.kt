/*
 * Starts and stops the library. init sets the official flag, prepares the logging, preferences and
 * screen helpers, builds the API service for serverUrl and stores the arguments in SdkManager as a
 * ready SdkInfo. Only after all of that does it start HideAdStrategy. release works in the other
 * order: it marks that SdkInfo not ready, then stops the strategy and frees the helpers. After
 * release, init can be called again, as the tests do.
 */
package com.pririlor.api

import android.app.Application
import com.pririlor.vivo.AdStrategyInfo
import com.pririlor.vivo.ApiFactory
import com.pririlor.vivo.HideAdStrategy
import com.pririlor.vivo.PrefsHelper
import com.pririlor.vivo.ScreenUtils
import com.pririlor.vivo.SdkInfo
import com.pririlor.vivo.SdkManager
import com.pririlor.vivo.SdkUtils

/**
 * The library's start: an app calls init from Application.onCreate, and release when it is done.
 */
object SDK {
    /** The SDK's own version, sent with every hide-ad request. */
    const val VERSION = "1.0.0"

    /**
     * Kept across release; only the next init overwrites it.
     */
    private var official: Boolean = false

    /** True when init was told this is an official build; the hide-ad strategy then stays idle. */
    @JvmStatic
    fun isOfficial(): Boolean = official

    /**
     * serverUrl is the back end's base URL and ends with "/". hideAdStrategy null leaves the
     * hide-ad strategy idle.
     */
    @JvmStatic
    @JvmOverloads
    fun init(app: Application, appId: String, channel: String, serverUrl: String, hideAdStrategy: AdStrategyInfo?,
             official: Boolean = false, isDebug: Boolean = false) {
        this.official = official
        SdkUtils.init(app, isDebug)
        PrefsHelper.init(app)
        ScreenUtils.init(app)
        ApiFactory.init(serverUrl)
        SdkManager.setSdkInfo(SdkInfo(app, appId, channel, hideAdStrategy, true))
        HideAdStrategy.init()
    }

    @JvmStatic
    fun release() {
        // Throws if init never ran, since SdkManager then holds no SdkInfo.
        SdkManager.getSdkInfo().setReady(false)
        HideAdStrategy.release()
        PrefsHelper.release()
        ScreenUtils.releaseApp()
        SdkUtils.flushLogs()
        SdkUtils.releaseResources()
    }
}
