/*
 * Checks that PrefsHelper returns the caller's default before init and after release, and keeps
 * Int, Boolean and String values in between. A stored Float is read back as 0f rather than 1.5f.
 */
package com.pririlor.vivo

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefsHelperTest {
    @Test
    fun keepsIntBooleanAndStringOnlyWhileInitialised() {
        // Released first so that an earlier test's init cannot leak in.
        PrefsHelper.release()
        assertEquals(7, PrefsHelper.getInt("n", 7))

        PrefsHelper.init(RuntimeEnvironment.getApplication())
        PrefsHelper.put("n", 3)
        PrefsHelper.put("b", true)
        PrefsHelper.put("s", "text")
        PrefsHelper.put("f", 1.5f)
        assertEquals(listOf(3, true, "text", 0f),
            listOf(PrefsHelper.getInt("n"), PrefsHelper.getBoolean("b"), PrefsHelper.getString("s"), PrefsHelper.getFloat("f")))

        PrefsHelper.release()
        assertEquals("none", PrefsHelper.getString("s", "none"))
    }
}
