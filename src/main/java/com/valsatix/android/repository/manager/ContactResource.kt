package com.valsatix.android.repository.manager

import com.valsatix.android.pojos.Profile
import com.valsatix.android.repository.response.BaseResponse
import com.valsatix.android.repository.response.ContactResponse

import io.reactivex.Observable
import io.reactivex.Single

@Deprecated("Use Login repository instead of this")
interface ContactResource {

    /**
     * Defaults to CACHE, so callers wanting fresh data must pass NETWORK.
     */
    fun getProfile(policy: Policy = Policy.CACHE): Observable<Profile>
    fun updateProfile(profile: Profile): Observable<Profile>
    /**
     * Rx and suspend variants of the same opt-in; the Boolean is turned into the string field.
     */
    fun subscribeEmailAlert(subscribed: Boolean): Single<ContactResponse>
    suspend fun emailAlertOptIn(optIn: Boolean): ContactResponse

    fun signOut(): Observable<BaseResponse>
}
