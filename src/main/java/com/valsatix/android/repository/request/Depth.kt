/*
 * The two levels of detail a references request can ask for.
 */
package com.valsatix.android.repository.request

/**
 * How much of the references the backend returns: only the counts, or every reference in detail.
 */
enum class Depth(private val value: String) {
    COUNT("count"),
    DETAIL("detail");

    /**
     * Gives the query text, for example "detail" for DETAIL.
     */
    fun query(): String = value
}
