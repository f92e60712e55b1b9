/*
 * Pins the screen at 400 by 700 dp and 440 dpi, a density of 2.75, so the expected values can be
 * worked out by hand.
 */
package com.pririlor.vivo

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h700dp-440dpi")
class ScreenUtilsTest {
    init {
        ScreenUtils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun conversionsRoundToTheNearestPixel() {
        // 10 × 2.75 = 27.5 rounds to 28, and 30 / 2.75 ≈ 10.9 rounds to 11. sp gives the same
        // values at the default font scale.
        assertEquals(listOf(28, 11, 28, 11),
            listOf(ScreenUtils.dp2px(10f), ScreenUtils.px2dp(30f), ScreenUtils.sp2px(10f), ScreenUtils.px2sp(30f)))
    }

    @Test
    fun sizesComeFromTheScreenAndThePlatformDimensions() {
        // 400 × 2.75 = 1100 and 700 × 2.75 = 1925.
        assertEquals(listOf(1100, 1925), listOf(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()))
        assertEquals(132, ScreenUtils.getNavigationBarHeight())
        assertEquals(0, ScreenUtils.getStatusBarWidth())
    }
}
