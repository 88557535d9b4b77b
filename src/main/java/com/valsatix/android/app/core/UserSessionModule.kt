/*
 * Hilt binding: wherever UserSession is injected in the app, it receives the UserSessionManager
 * that Hilt provides.
 */
package com.valsatix.android.app.core

import com.valsatix.android.event.core.UserSession
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class UserSessionModule {

  @Binds
  abstract fun bindUserSession(manager: UserSessionManager): UserSession
}
