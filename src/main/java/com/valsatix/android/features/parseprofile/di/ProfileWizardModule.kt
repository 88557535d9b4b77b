package com.valsatix.android.features.parseprofile.di

import com.valsatix.android.features.parseprofile.repository.ProfileInProgressRepository
import com.valsatix.android.features.parseprofile.repository.ProfileInProgressRepositoryImpl
import com.valsatix.android.features.parseprofile.repository.ProfileWizardManager
import com.valsatix.android.features.parseprofile.repository.ProfileWizardManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The wizard manager and its in-progress profile, which the profile screen and its editors share,
 * bound on their own while ParseToProfileSingletonModule (which also binds them) is out of the
 * build; once that module is in, these two bindings go from here.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class ProfileWizardModule {

    @Binds
    @Singleton
    abstract fun bindProfileWizardManager(impl: ProfileWizardManagerImpl): ProfileWizardManager

    @Binds
    @Singleton
    abstract fun bindProgressRepository(impl: ProfileInProgressRepositoryImpl): ProfileInProgressRepository
}
