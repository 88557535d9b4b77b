/*
 * Provides the events API as one Retrofit-generated client, created from the app-backend Retrofit
 * instance so its calls share that instance's base URL and HTTP client.
 */
package com.valsatix.android.event.api

import com.valsatix.android.runtime.modules.network.RetrofitQualifier
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object LoggingEventApiModule {

    /**
     * The events endpoints live on the app's own backend.
     */
    @Provides
    @Singleton
    fun provideLoggingEventApi(@RetrofitQualifier.App retrofit: Retrofit): LoggingEventApi =
        retrofit.create(LoggingEventApi::class.java)
}
