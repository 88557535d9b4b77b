package com.valsatix.android.design

/**
 * Which side of a border is left out.
 */
enum class BorderSideMissing {
    RIGHT,
    LEFT
}
