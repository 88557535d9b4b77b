@file:JvmName("JobKt")

package com.valsatix.android.pojos

/**
 * The job with this listing version key, or null when the list holds none.
 */
fun List<Job>.findJob(listingVersionKey: String): Job? = firstOrNull { it.listingVersionKey == listingVersionKey }
