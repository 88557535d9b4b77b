/*
 * Contract for a suspending lookup of an advertising identifier that may be null.
 */
package com.valsatix.android.features.onboarding.repository

interface CcpaRepository {
    suspend fun fetchAdvertisingId(): String?
}
