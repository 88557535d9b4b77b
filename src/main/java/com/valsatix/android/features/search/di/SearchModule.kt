/*
 * Gives the app one SearchApi for its lifetime, a Retrofit implementation built from the instance
 * qualified as JobsApp.
 */
package com.valsatix.android.features.search.di

import com.valsatix.android.features.search.SearchApi
import com.valsatix.android.runtime.modules.network.RetrofitQualifier
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object SearchModule {
    @Provides
    @Singleton
    fun provideSearchApi(@RetrofitQualifier.JobsApp retrofit: Retrofit): SearchApi = retrofit.create(SearchApi::class.java)
}
