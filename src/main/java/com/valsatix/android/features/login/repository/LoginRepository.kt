package com.valsatix.android.features.login.repository

import com.valsatix.android.pojos.Contact
import kotlinx.coroutines.flow.StateFlow

/**
 * Owns the current user's session: the signed-in contact, kept across launches, and the calls that
 * sign in or create one.
 */
interface LoginRepository {
    val contactFlow: StateFlow<Contact?>

    fun getContact(): Contact?
    fun isUserLoggedIn(): Boolean
    suspend fun saveContact(contact: Contact?)

    suspend fun createContactWithEmail(
        email: String,
        firstName: String? = null,
        lastName: String? = null,
        password: String? = null,
    ): Result<ContactResponse?>

    suspend fun signInWithEmail(email: String, password: String): Result<ContactResponse>
    suspend fun sendMagicLink(email: String): Result<Unit>
    suspend fun updateContact(firstName: String, lastName: String, password: String): Result<ContactResponse>
    suspend fun signInWithMagicLink(authToken: String): Result<ContactResponse>
    suspend fun createContactWithGoogle(idToken: String, email: String): Result<ContactResponse>
}
