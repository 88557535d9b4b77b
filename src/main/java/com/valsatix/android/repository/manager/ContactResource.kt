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

    /** Signs in with a password; the answer's contact becomes the session's. */
    fun signIn(email: String, password: String): Observable<ContactResponse>

    /** Creates a contact for the email (or finds its own) and signs it in. */
    fun createContact(email: String): Observable<ContactResponse>

    /** Signs in with the token of a mailed sign-in link. */
    fun signInWithEmail(authToken: String): Observable<ContactResponse>

    /**
     * Signs in (or creates) the contact of a Google account; where the law asks for an explicit
     * email opt-in, the new contact gets no job alerts until it opts in.
     */
    fun createContactWithGoogle(idToken: String, email: String, requireExplicitEmailOptIn: Boolean): Observable<ContactResponse>

    /** Mails a sign-in link; emits whether the server took the request. */
    fun sendMagicLink(email: String): Observable<Boolean>

    /** Mails a link to reset the password. */
    fun forgotPassword(email: String): Observable<BaseResponse>
}
