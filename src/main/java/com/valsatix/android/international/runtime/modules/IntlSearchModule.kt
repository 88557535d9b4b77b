/*
 * Provides recent-search storage for international search, kept apart from other recent-search
 * data by its own preferences file.
 */
package com.valsatix.android.international.runtime.modules

import android.app.Application
import android.content.Context
import com.valsatix.android.runtime.modules.MainModule
import com.valsatix.android.utils.partnersearch.recentsearches.RecentSearchesSharedPreferences
import com.valsatix.android.utils.partnersearch.recentsearches.RecentSearchesStorage
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module(includes = [(MainModule::class)])
@InstallIn(SingletonComponent::class)
class IntlSearchModule {

    /**
     * The binding is unscoped, so each injection wraps a new RecentSearchesSharedPreferences.
     * Android returns one SharedPreferences object per file name within a process, so every
     * wrapper sees the same data, and MODE_PRIVATE limits the file to this app.
     */
    @Provides
    fun provideRecentSearchesStorage(application: Application): RecentSearchesStorage =
        RecentSearchesSharedPreferences(
            application.getSharedPreferences(
                "intl_recent_searches",
                Context.MODE_PRIVATE
            )
        )
}
