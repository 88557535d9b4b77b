/*
 * Pairs an item id with a count, compared by value as a data class.
 */
package com.valsatix.android.features.main

data class BadgeInfo(val itemId: Int, val count: Int)
