package com.valsatix.android.features.login.repository

import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import com.valsatix.android.pojos.Contact
import com.valsatix.android.runtime.modules.IoDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Keeps the contact as JSON in its own preferences file; on first use it takes over a contact the
 * older UserManager left in its file.
 */
@Singleton
class LoginRepositoryImpl @Inject constructor(
    @ApplicationContext context: Context,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val gson: Gson,
    private val contactApi: ContactApi,
    migrator: UserManagerMigrator,
) : LoginRepository {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val mutableContactFlow = MutableStateFlow(readContact())

    init {
        if (!migrator.isMigrationComplete()) {
            migrator.extractContactFromUserManager()?.let { writeContact(it) }
            migrator.completeMigration()
        }
    }

    override val contactFlow: StateFlow<Contact?> = mutableContactFlow

    override fun getContact(): Contact? = mutableContactFlow.value

    override fun isUserLoggedIn(): Boolean = mutableContactFlow.value != null

    override suspend fun saveContact(contact: Contact?) = withContext(dispatcher) { writeContact(contact) }

    override suspend fun createContactWithEmail(
        email: String,
        firstName: String?,
        lastName: String?,
        password: String?,
    ): Result<ContactResponse?> = call {
        contactApi.createContact(email, firstName, lastName, password).also { saveContact(it.contact) }
    }

    override suspend fun signInWithEmail(email: String, password: String): Result<ContactResponse> = call {
        contactApi.signIn(email, password).also { saveContact(it.contact) }
    }

    override suspend fun sendMagicLink(email: String): Result<Unit> = call {
        contactApi.sendMagicLink(email)
        Unit
    }

    override suspend fun updateContact(firstName: String, lastName: String, password: String): Result<ContactResponse> = call {
        contactApi.updateContact(firstName, lastName, password).also { saveContact(it.contact) }
    }

    override suspend fun signInWithMagicLink(authToken: String): Result<ContactResponse> = call {
        contactApi.signInWithMagicLink(authToken).also { saveContact(it.contact) }
    }

    override suspend fun createContactWithGoogle(idToken: String, email: String): Result<ContactResponse> = call {
        contactApi.createContactWithGoogle(idToken, email).also { saveContact(it.contact) }
    }

    private suspend fun <T> call(block: suspend () -> T): Result<T> = withContext(dispatcher) {
        runCatching { block() }
    }

    private fun readContact(): Contact? =
        prefs.getString(CONTACT_KEY, null)?.let { runCatching { gson.fromJson(it, Contact::class.java) }.getOrNull() }

    /**
     * A null contact signs the user out.
     */
    private fun writeContact(contact: Contact?) {
        prefs.edit {
            if (contact == null) remove(CONTACT_KEY) else putString(CONTACT_KEY, gson.toJson(contact))
        }
        mutableContactFlow.value = contact
    }

    companion object {
        private const val PREFS_NAME = "login_repository"
        private const val CONTACT_KEY = "contact"
    }
}
