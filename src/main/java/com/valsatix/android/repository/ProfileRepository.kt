/*
 * Declares the profile cache as one StateFlow plus suspend calls to the backend; every call
 * returns a Result and, on success, updates the cached profile.
 */
package com.valsatix.android.repository

import com.valsatix.android.pojos.Profile
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in user's profile: the last one fetched or saved, null before the first fetch and
 * after sign-out.
 */
interface ProfileRepository {

    val profileState: StateFlow<Profile?>

    /** Fetches the profile from the backend; on success [profileState] holds it. */
    suspend fun refreshProfile(): Result<Profile>

    /** Saves the whole profile; on success [profileState] holds the profile the backend returned. */
    suspend fun updateProfile(profile: Profile): Result<Profile>

    /** Makes the profile visible to employers (public) or hides it. */
    suspend fun toggleVisibility(profile: Profile, isEnabled: Boolean): Result<Profile>
}
