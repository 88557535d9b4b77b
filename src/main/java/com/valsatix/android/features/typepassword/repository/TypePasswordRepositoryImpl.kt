/*
 * Calls ContactApi.sendResetPasswordLink on the IO dispatcher inside runCatching, so any exception
 * the call throws becomes a failed Result.
 */
package com.valsatix.android.features.typepassword.repository

import com.valsatix.android.features.login.repository.ContactApi
import com.valsatix.android.runtime.modules.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TypePasswordRepositoryImpl @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val contactApi: ContactApi,
) : TypePasswordRepository {

    override suspend fun sendResetPasswordLink(email: String): Result<Unit> = withContext(dispatcher) {
        runCatching {
            contactApi.sendResetPasswordLink(email)
            // Whatever the API returns is dropped, so a success is always a Result of Unit.
            Unit
        }
    }
}
