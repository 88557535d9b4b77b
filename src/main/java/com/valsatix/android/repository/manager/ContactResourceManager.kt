/*
 * Wraps a contact API and a profile repository behind Rx streams for sign-in, sign-up, profile,
 * email-alert and sign-out calls. Any response carrying a contact goes through saveContact, which
 * launches the save into the login repository on repositoryScope and passes the response on
 * unchanged. Profile reads and updates are coroutine-backed observables that work through
 * ProfileRepository and then emit its profile state, with null mapped to an empty Profile. Local
 * sign-out clears preferences, the HTTP cache and every injected cleanable repository.
 */
package com.valsatix.android.repository.manager

import androidx.annotation.VisibleForTesting
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.core.RepositoryIOCoroutineScope
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.pojos.Profile
import com.valsatix.android.repository.CleanableRepository
import com.valsatix.android.repository.ProfileRepository
import com.valsatix.android.repository.api.ContactApi
import com.valsatix.android.repository.response.BaseResponse
import com.valsatix.android.repository.response.ContactResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxObservable
import okhttp3.OkHttpClient

@ExperimentalCoroutinesApi
@Singleton
class ContactResourceManager @Inject constructor(
    @RepositoryIOCoroutineScope private val repositoryScope: CoroutineScope,
    private val api: ContactApi,
    private val profileRepository: ProfileRepository,
    private val loginRepository: LoginRepository,
    private val preferencesManager: PreferencesManager,
    private val cleanableRepositories: Set<@JvmSuppressWildcards CleanableRepository>,
    private val okHttpClient: OkHttpClient,
) : ContactResource {
    internal val source = "Mobile App Android"

    /**
     * The refresh runs only when a contact is stored, and a failed refresh ends the stream with
     * that error; after that each value of profileState is forwarded through
     * ProfileChannelCollector.
     */
    override fun getProfile(policy: Policy): Observable<Profile> = rxObservable {
        if (loginRepository.getContact() != null) {
            profileRepository.refreshProfile().onFailure { throw it }
        }
        profileRepository.profileState.collect(ProfileChannelCollector(this))
    }.observeOn(AndroidSchedulers.mainThread())

    /**
     * The save is launched, not awaited, so subscribers can receive the response before the
     * contact is stored.
     */
    @VisibleForTesting
    internal fun saveContact(response: ContactResponse) = response.also { contactResponse ->
        contactResponse.contact?.let { repositoryScope.launch { loginRepository.saveContact(it) } }
    }

    internal fun saveContact(baseResponse: BaseResponse) = baseResponse.also {
        it.contact?.let {
            repositoryScope.launch { loginRepository.saveContact(it) }
        }
    }

    /**
     * With no stored contact the stream completes without emitting; otherwise it emits one profile
     * after a successful update, or the update's error.
     */
    override fun updateProfile(profile: Profile): Observable<Profile> = when (loginRepository.getContact() == null) {
        true -> Observable.empty()
        else -> rxObservable {
            profileRepository.updateProfile(profile).onFailure { throw it }
            send(profileRepository.profileState.value ?: Profile())
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * true is sent as "1" and false as "0", and the returned response goes through saveContact.
     */
    override suspend fun emailAlertOptIn(optIn: Boolean) = api.emailAlertOptIn(if (optIn) "1" else "0").run {
        saveContact(this)
    }

    /**
     * The map sits after observeOn, so saveContact runs on the main thread; it only launches the
     * save there.
     */
    override fun subscribeEmailAlert(subscribed: Boolean): Single<ContactResponse> {
        return api.subscribeEmailAlert(if (subscribed) "1" else "0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { saveContact(it) }
    }

    /** Signs out on the backend, then here with the new ptid from its answer. */
    override fun signOut() = api.signOut().doOnNext {
        signOutLocally(it.ptid)
        // Keeps the io thread busy for one second after local sign-out, before the response is
        // delivered on the main thread.
        Thread.sleep(1000)
    }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Clears preferences first, then restores [ptid], so reset does not wipe it; also what the
     * session watcher does when the backend ended the session.
     */
    fun signOutLocally(ptid: String?) {
        preferencesManager.isRegisterSkipped = false
        preferencesManager.reset()
        preferencesManager.ptid = ptid
        // When the client has no cache, the safe call skips eviction.
        okHttpClient.cache?.evictAll()
        // Each repository's onLogout runs in the set's iteration order.
        cleanableRepositories.forEach { repository -> repository.onLogout() }
    }

    override fun signIn(email: String, password: String): Observable<ContactResponse> =
        api.signIn(email, password).map { saveContact(it) }.subscribeOn(Schedulers.io())

    override fun createContact(email: String): Observable<ContactResponse> =
        api.createContact(email).map { saveContact(it) }.subscribeOn(Schedulers.io())

    override fun signInWithEmail(authToken: String): Observable<ContactResponse> =
        api.signInWithMagicLink(authToken).map { saveContact(it) }.subscribeOn(Schedulers.io())

    /**
     * The flag is inverted for the API: requireExplicitEmailOptIn true sends "0", false sends "1".
     */
    override fun createContactWithGoogle(
        idToken: String,
        email: String,
        requireExplicitEmailOptIn: Boolean,
    ): Observable<ContactResponse> =
        api.createContactWithGoogle(idToken, email, if (requireExplicitEmailOptIn) "0" else "1")
            .map { saveContact(it) }
            .subscribeOn(Schedulers.io())

    /**
     * Only the response's success flag reaches subscribers.
     */
    override fun sendMagicLink(email: String): Observable<Boolean> =
        api.sendMagicLink(email).map { it.isSuccess }.subscribeOn(Schedulers.io())

    override fun forgotPassword(email: String): Observable<BaseResponse> =
        api.forgotPassword(email).subscribeOn(Schedulers.io())

    // Puts the value only when it is non-empty; otherwise stores "" if emptyIfNull is set.
    fun MutableMap<String, String>.add(key: String, value: String?, emptyIfNull: Boolean = false) {
        when {
            // Example: add("k", null) leaves the map unchanged, and add("k", null, true) stores ""
            // under "k".
            value.isNullOrEmpty().not() -> this[key] = value ?: ""
            emptyIfNull -> this[key] = ""
        }
    }
}
