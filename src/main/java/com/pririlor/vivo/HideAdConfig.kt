/*
 * Mutable settings for the hide-ad strategy. The tests and the example build one with apply and
 * assign it to HideAdStrategy.config before SDK.init. Every flag starts false, and code and type
 * start at zero, so messages stay off unless setShowLog(true) is called.
 */
package com.pririlor.vivo

/**
 * Settings of the hide-ad strategy; showLog lets its messages through SdkUtils.log.
 */
class HideAdConfig {
    private var code: Int = 0
    private var type: Int = 0
    private var enabled: Boolean = false
    private var showLog: Boolean = false
    private var autoHide: Boolean = false
    private var showToast: Boolean = false
    private var debug: Boolean = false

    fun setCode(code: Int) {
        this.code = code
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setShowLog(showLog: Boolean) {
        this.showLog = showLog
    }

    fun setAutoHide(autoHide: Boolean) {
        this.autoHide = autoHide
    }

    fun setShowToast(showToast: Boolean) {
        this.showToast = showToast
    }

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun isShowLog(): Boolean = showLog
}
