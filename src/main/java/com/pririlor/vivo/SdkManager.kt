/*
 * A single shared slot for the current SdkInfo. Each SDK.init replaces it, and SDK.release only
 * marks it not ready.
 */
package com.pririlor.vivo

/**
 * Holds the SdkInfo that SDK.init gives; getSdkInfo before that throws.
 */
object SdkManager {
    private lateinit var sdkInfo: SdkInfo

    @JvmStatic
    fun setSdkInfo(info: SdkInfo) {
        sdkInfo = info
    }

    @JvmStatic
    fun getSdkInfo(): SdkInfo = sdkInfo
}
