package com.pririlor.vivo

object StringUtils {

    /**
     * Returns true only for null or "". A string of spaces counts as non-empty.
     */
    fun isNullOrEmpty(value: String?): Boolean {
        if (value == null) {
            return true
        }
        if (value.isNullOrEmpty()) {
            return true
        }
        return false
    }
}
