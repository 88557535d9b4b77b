/*
 * Gives the app one TermsApi, built by Retrofit from the instance qualified RetrofitQualifier.App.
 * Terms requests therefore share that instance's base URL and HTTP client.
 */
package com.valsatix.android.features.terms

import com.valsatix.android.runtime.modules.network.RetrofitQualifier
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object TermsModule {

    @Provides
    @Singleton
    fun provideTermsApi(@RetrofitQualifier.App retrofit: Retrofit): TermsApi = retrofit.create(TermsApi::class.java)
}
