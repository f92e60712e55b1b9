/*
 * Wraps the timing settings that SDK.init passes on to SdkInfo. Both values stay strings, as in
 * the tests' "1" or "0" and "5" or "100".
 */
package com.pririlor.vivo

/**
 * The hide-ad strategy that an app hands to SDK.init.
 */
class AdStrategyInfo(private val hideAdTiming: HideAdTiming) {
    fun getHideAdTiming(): HideAdTiming = hideAdTiming
}

/**
 * switch "1" turns the timed hiding on; time is the period, in seconds, of the task requests.
 */
class HideAdTiming(private val switch: String, private val time: String) {
    fun getSwitch(): String = switch

    fun getTime(): String = time
}
