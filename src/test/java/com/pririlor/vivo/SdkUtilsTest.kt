/*
 * Checks the two gates in SdkUtils. log writes at ERROR level under tag SDK only while init set
 * debug and the caller's flag is on. toast shows only while a context is held and the flag is on.
 */
package com.pririlor.vivo

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SdkUtilsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun logNeedsDebugAndTheCallersFlag() {
        SdkUtils.init(app, true)
        SdkUtils.log("shown")
        SdkUtils.log("flag off", false)
        // Calling init again with debug false turns logging off for later calls.
        SdkUtils.init(app, false)
        SdkUtils.log("debug off")

        val logs = ShadowLog.getLogsForTag("SDK")
        assertEquals(listOf("shown"), logs.map { it.msg })
        assertEquals(Log.ERROR, logs[0].type)
    }

    @Test
    fun toastNeedsAContextAndTheCallersFlag() {
        SdkUtils.init(app)
        SdkUtils.toast("shown")
        SdkUtils.toast("flag off", flag = false)
        // reset drops the context, so the next toast has nothing to be shown with.
        SdkUtils.reset()
        SdkUtils.toast("no context")

        assertTrue(ShadowToast.showedToast("shown"))
        assertFalse(ShadowToast.showedToast("flag off") || ShadowToast.showedToast("no context"))
    }
}
