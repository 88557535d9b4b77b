/*
 * Maps each way a Mawi page can end to the string key passed back through saved state.
 */
package com.valsatix.android.features.web

/**
 * How a Mawi web page ended, as the page's MobileClient calls report it: CLOSE when it closed
 * itself (its flow done), LOGOUT when it signed the user out.
 */
enum class MawiResult(val key: String) {
    CLOSE("close"),
    LOGOUT("logout");

    companion object {
        /**
         * Null or unknown keys give null.
         */
        fun fromKey(key: String?): MawiResult? = values().firstOrNull { it.key == key }
    }
}
