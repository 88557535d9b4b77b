/*
 * Only a ready download carries values; the other two states are singletons, so they are told
 * apart by type.
 */
package com.valsatix.android.pojos

/**
 * Where the user's personal data request stands: none made yet, one being prepared, or a download
 * ready until the given expiration date and time.
 */
sealed class DataRequestResult

object NewRequest : DataRequestResult()

object PendingRequest : DataRequestResult()

data class DownloadReady(
    val expirationDate: String,
    val expirationTime: String,
) : DataRequestResult()
