/*
 * Supplies the international preferences and resume managers as app-wide singletons. The resume
 * manager is built on the preferences manager, so Dagger creates and caches the preferences
 * manager first.
 */
package com.valsatix.android.international.runtime.modules

import android.app.Application
import com.valsatix.android.international.app.IntlPreferencesManager
import com.valsatix.android.international.app.IntlResumeManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class IntlStorageModule {

    /**
     * Store file attachment details
     */
    @Provides
    @Singleton
    fun provideIntlFileStorageManager(app: Application, preferencesManager: IntlPreferencesManager): IntlResumeManager =
            IntlResumeManager(app, preferencesManager)


    /**
     * International Preferences Manager for condensed access to shared prefs
     */
    @Provides
    @Singleton
    fun provideIntlPreferencesManager(app: Application): IntlPreferencesManager =
            IntlPreferencesManager(app)
}
