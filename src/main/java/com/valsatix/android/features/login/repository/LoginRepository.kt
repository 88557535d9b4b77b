/*
 * Holds the signed-in contact in a StateFlow and mirrors every change into private shared
 * preferences, so collectors and later launches see the same value. Sign-in calls run on the
 * injected dispatcher through call(), which stores any contact an answer carries and returns
 * failures as Result instead of throwing. The stored JSON is read once, at construction; logout
 * and saveContact(null) clear both copies.
 */
package com.valsatix.android.features.login.repository

import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import com.valsatix.android.pojos.Contact
import com.valsatix.android.repository.CleanableRepository
import com.valsatix.android.runtime.modules.IoDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * The session's contact (the signed-in user), kept across restarts, and the calls that sign in.
 * Null contact means signed out. A contact stored by the old UserManager is taken over once.
 */
@Singleton
class LoginRepository @Inject constructor(
    @ApplicationContext context: Context,
    private val api: ContactApi,
    private val gson: Gson,
    migrator: UserManagerMigrator,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CleanableRepository {

    /**
     * Must stay above _contactFlow: property initializers run in order, and restoreContact reads
     * preferences while _contactFlow is being built.
     */
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val _contactFlow = MutableStateFlow(restoreContact(migrator))
    val contactFlow: StateFlow<Contact?> = _contactFlow.asStateFlow()

    /**
     * The JvmName getters keep these properties from clashing on the JVM with getContact() and
     * isUserLoggedIn() below, which have the same signatures.
     */
    val contact: Contact?
        @JvmName("currentContact") get() = _contactFlow.value

    val isUserLoggedIn: Boolean
        @JvmName("userLoggedIn") get() = _contactFlow.value != null

    fun getContact(): Contact? = _contactFlow.value

    fun isUserLoggedIn(): Boolean = _contactFlow.value != null

    /** Stores [contact] as the session's contact; null signs out. */
    suspend fun saveContact(contact: Contact?) = withContext(dispatcher) {
        store(contact)
    }

    suspend fun signInWithEmail(email: String, password: String): Result<ContactResponse> = call {
        api.signIn(email, password)
    }

    /** Creates a contact for [email] and signs it in; the answer says whether it is new. */
    suspend fun createContactWithEmail(email: String): Result<ContactResponse?> = call {
        api.createContact(email)
    }

    /** Mails a sign-in link to [email]. */
    suspend fun sendMagicLink(email: String): Result<Unit> = withContext(dispatcher) {
        // Only success or failure matters here; the Response body is dropped and no contact is
        // stored.
        runCatching { api.sendMagicLink(email) }.map { }
    }

    /** A call that answers with a contact signs it in. */
    suspend fun signInWithMagicLink(authToken: String): Result<ContactResponse> = call {
        api.signInWithMagicLink(authToken)
    }

    suspend fun createContactWithGoogle(idToken: String, email: String): Result<ContactResponse> = call {
        api.createContactWithGoogle(idToken, email)
    }

    /**
     * Completes the account the email step created: names and a password.
     */
    suspend fun updateContact(firstName: String, lastName: String, password: String): Result<ContactResponse> = call {
        api.updateContact(firstName, lastName, password)
    }

    /**
     * A failed request, or a successful answer whose contact is null, leaves the stored contact
     * untouched; only a non-null contact replaces it.
     */
    private suspend fun call(request: suspend () -> ContactResponse): Result<ContactResponse> =
        withContext(dispatcher) {
            runCatching { request() }.onSuccess { response -> response.contact?.let(::store) }
        }

    private fun store(contact: Contact?) {
        // The flow changes first, so collectors see the new contact without waiting for the
        // preferences edit.
        _contactFlow.value = contact
        preferences.edit {
            if (contact == null) remove(KEY_CONTACT) else putString(KEY_CONTACT, gson.toJson(contact))
        }
    }

    private fun restoreContact(migrator: UserManagerMigrator): Contact? {
        // A legacy contact overwrites any contact already stored; when the migrator finds none,
        // the stored one stays. completeMigration runs either way, so the copy is tried only once.
        if (!migrator.isMigrationComplete()) {
            migrator.extractContactFromUserManager()?.let { legacy ->
                preferences.edit { putString(KEY_CONTACT, gson.toJson(legacy)) }
            }
            migrator.completeMigration()
        }
        // JSON that no longer parses as a Contact yields null, so the app starts signed out
        // instead of crashing.
        return preferences.getString(KEY_CONTACT, null)?.let { json ->
            runCatching { gson.fromJson(json, Contact::class.java) }.getOrNull()
        }
    }

    override fun onLogout() {
        store(null)
    }

    companion object {
        private const val PREFERENCES_NAME = "login"
        private const val KEY_CONTACT = "contact"
    }
}
