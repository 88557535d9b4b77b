/*
 * Supplies the session identifiers for UserSession: orgId and userId always return null, contactId
 * comes from the logged-in contact if there is one, and deviceId comes from stored preferences.
 */
package com.valsatix.android.app.core

import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.event.core.UserSession
import com.valsatix.android.features.login.repository.LoginRepository
import javax.inject.Inject

class UserSessionManager @Inject constructor(
  private val loginRepository: LoginRepository,
  private val preferences: PreferencesManager
) : UserSession {

  override fun orgId(): String? {
    return null
  }

  override fun userId(): String? {
    return null
  }

  override fun contactId(): String? {
    return loginRepository.getContact()?.contactId
  }

  override fun deviceId(): String? {
    return preferences.deviceId
  }
}
