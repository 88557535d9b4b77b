/*
 * Binds the resume resource, the resume profile repository and the profile autocomplete resource.
 */
package com.valsatix.android.runtime.modules

import com.valsatix.android.features.profile.autocomplete.AutoCompleteResource
import com.valsatix.android.features.profile.autocomplete.AutoCompleteResourceImpl
import com.valsatix.android.repository.ResumeProfileRepository
import com.valsatix.android.repository.ResumeProfileRepositoryImpl
import com.valsatix.android.repository.manager.ResumeResource
import com.valsatix.android.repository.manager.ResumeResourceManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ResumeModule {

    /**
     * Binds the resume resource.
     */
    @Binds
    abstract fun bindResumeResource(impl: ResumeResourceManager): ResumeResource

    /**
     * Binds the repository; it is not in the sign-out set.
     */
    @Binds
    abstract fun bindResumeProfileRepository(impl: ResumeProfileRepositoryImpl): ResumeProfileRepository

    /** The degree types and certificates of the older editors and the resume builder. */
    @Binds
    abstract fun bindAutoCompleteResource(impl: AutoCompleteResourceImpl): AutoCompleteResource
}
