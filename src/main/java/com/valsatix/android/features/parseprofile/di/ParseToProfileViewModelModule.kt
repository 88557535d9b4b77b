/*
 * Provides ParsingInProgressApi per ViewModel, building a Retrofit proxy from the
 * JobsApp-qualified instance, so each ViewModel gets its own proxy.
 */
package com.valsatix.android.features.parseprofile.di

import com.valsatix.android.features.parseprofile.parsinginprogress.api.ParsingInProgressApi
import com.valsatix.android.runtime.modules.network.RetrofitQualifier
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped
import retrofit2.Retrofit

@InstallIn(ViewModelComponent::class)
@Module
abstract class ParseToProfileViewModelModule {

    companion object {
        @Provides
        @ViewModelScoped
        fun provideResumeApi(
            @RetrofitQualifier.JobsApp retrofit: Retrofit,
        ): ParsingInProgressApi {
            // @ViewModelScoped means repeated injections within one ViewModel share this proxy,
            // while a new ViewModel gets a fresh one.
            return retrofit.create(ParsingInProgressApi::class.java)
        }
    }
}
