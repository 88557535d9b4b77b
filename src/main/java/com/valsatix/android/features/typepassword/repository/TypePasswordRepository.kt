/*
 * Asks for a password-reset link; a failure comes back as a failed Result.
 */
package com.valsatix.android.features.typepassword.repository

interface TypePasswordRepository {
    suspend fun sendResetPasswordLink(email: String): Result<Unit>
}
