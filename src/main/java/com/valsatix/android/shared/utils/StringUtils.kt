/*
 * Trims both ends, then collapses each inner whitespace run, including newlines, to one space.
 */
package com.valsatix.android.shared.utils

private val WHITESPACE_RUN = Regex("\\s+")

/**
 * The text with each run of whitespace made one space, and none at either end: "  a \n b " gives
 * "a b".
 */
fun String.trimRepeatedWhitespace(): String = trim().replace(WHITESPACE_RUN, " ")
