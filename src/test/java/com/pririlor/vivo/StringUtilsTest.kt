/*
 * Confirms isNullOrEmpty is true only for null and "", so a blank " " counts as content.
 */
package com.pririlor.vivo

import org.junit.Assert.assertEquals
import org.junit.Test

class StringUtilsTest {
    @Test
    fun onlyNullAndEmptyCountAsEmpty() {
        assertEquals(listOf(true, true, false), listOf(null, "", " ").map { StringUtils.isNullOrEmpty(it) })
    }
}
