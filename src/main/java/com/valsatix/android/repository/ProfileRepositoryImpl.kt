/*
 * Sends every profile request through one helper that runs it on the IO dispatcher, treats a
 * missing profile as failure, publishes a returned profile to profileState and logs failures under
 * a tag per call. Sign-out clears the cache through CleanableRepository.
 */
package com.valsatix.android.repository

import com.valsatix.android.pojos.Profile
import com.valsatix.android.repository.api.ProfileApi
import com.valsatix.android.repository.response.ProfileResponse
import com.valsatix.android.runtime.modules.IoDispatcher
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class ProfileRepositoryImpl @Inject constructor(
    private val api: ProfileApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : ProfileRepository, CleanableRepository {

    private val _profileState = MutableStateFlow<Profile?>(null)
    override val profileState: StateFlow<Profile?> = _profileState.asStateFlow()

    override suspend fun refreshProfile(): Result<Profile> = call("refresh_profile") { api.getProfile() }

    override suspend fun updateProfile(profile: Profile): Result<Profile> =
        call("update_profile") { api.updateProfile(profile) }

    override suspend fun toggleVisibility(profile: Profile, isEnabled: Boolean): Result<Profile> =
        call("toggle_profile_visibility") { api.updateVisibility(if (isEnabled) "1" else "0") }

    /**
     * A response without a profile counts as a failure; a failure leaves [profileState] as it was.
     */
    private suspend fun call(tag: String, request: suspend () -> ProfileResponse): Result<Profile> =
        withContext(dispatcher) {
            runCatching {
                val response = request()
                // checkNotNull throws IllegalStateException carrying the backend's errorMessage,
                // or a fixed text when that is null, and runCatching turns it into a failed
                // Result.
                checkNotNull(response.profile) { response.errorMessage ?: "no profile in response" }
            }
                .onSuccess { _profileState.value = it }
                .onFailure { Timber.e(it, "${tag}_error") }
        }

    override fun onLogout() {
        // Observers then see no profile until the next successful call.
        _profileState.value = null
    }
}
