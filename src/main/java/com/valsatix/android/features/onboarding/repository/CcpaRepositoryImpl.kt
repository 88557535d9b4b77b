/*
 * Resolves an identifier for onboarding by asking Google Play services' AdvertisingIdClient for
 * the advertising id on the injected dispatcher. If that call throws or yields no id, it returns
 * the device id held by PreferencesManager instead. The override returns a non-null String,
 * narrowing the interface's nullable result.
 */
package com.valsatix.android.features.onboarding.repository

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.core.RepositoryIOCoroutineScope
import com.valsatix.android.runtime.modules.DefaultDispatcher

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class CcpaRepositoryImpl @Inject constructor(
    @param:ApplicationContext private val context: Context,
    @param:RepositoryIOCoroutineScope private val scope: CoroutineScope,
    @param:DefaultDispatcher private val dispatcher: CoroutineDispatcher,
    private val preferencesManager: PreferencesManager,
) : CcpaRepository {

    // Falls back to the stored device id when the advertising id is unavailable.
    override suspend fun fetchAdvertisingId(): String = withContext(dispatcher) {
        // An exception from the Play services call becomes null, so the fallback below applies
        // instead of the failure reaching the caller.
        val advertisingId = try {
            // getAdvertisingIdInfo is a blocking call, so it runs inside withContext(dispatcher)
            // rather than on the caller's thread.
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            null
        }
        // A null id, whether it comes from the catch or from the client itself, resolves to the
        // stored device id.
        advertisingId ?: preferencesManager.deviceId
    }
}
