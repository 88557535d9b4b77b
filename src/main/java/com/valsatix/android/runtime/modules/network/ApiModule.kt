/*
 * Creates each Retrofit API interface once, on the Retrofit of its backend. Most use the app
 * Retrofit; the jobs app ones use the jobs app Retrofit. A new API goes here with the qualifier of
 * its backend. Picking the wrong qualifier sends its calls to the wrong base URL.
 */
package com.valsatix.android.runtime.modules.network

import com.valsatix.android.repository.api.AccountApi
import com.valsatix.android.repository.api.InterviewApi
import com.valsatix.android.repository.api.JobApi
import com.valsatix.android.repository.api.NotificationApi
import com.valsatix.android.repository.api.PhotoApi
import com.valsatix.android.repository.api.ProfileApi
import com.valsatix.android.repository.api.jobsapp.AutoCompleteApi
import com.valsatix.android.repository.api.jobsapp.NewJobApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * The Retrofit interfaces of the repositories, on the Retrofit of their backend.
 */
@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    /**
     * Profile calls, on the app Retrofit.
     */
    @Provides
    @Singleton
    fun provideProfileApi(@RetrofitQualifier.App retrofit: Retrofit): ProfileApi = retrofit.create(ProfileApi::class.java)

    /**
     * Job calls, on the app Retrofit.
     */
    @Provides
    @Singleton
    fun provideJobApi(@RetrofitQualifier.App retrofit: Retrofit): JobApi = retrofit.create(JobApi::class.java)

    /**
     * Interview calls, on the app Retrofit.
     */
    @Provides
    @Singleton
    fun provideInterviewApi(@RetrofitQualifier.App retrofit: Retrofit): InterviewApi = retrofit.create(InterviewApi::class.java)

    /**
     * Used by NotificationResourceManager.
     */
    @Provides
    @Singleton
    fun provideNotificationApi(@RetrofitQualifier.App retrofit: Retrofit): NotificationApi =
        retrofit.create(NotificationApi::class.java)

    /**
     * Account calls, on the app Retrofit.
     */
    @Provides
    @Singleton
    fun provideAccountApi(@RetrofitQualifier.App retrofit: Retrofit): AccountApi = retrofit.create(AccountApi::class.java)

    /**
     * Photo uploads, on the app Retrofit.
     */
    @Provides
    @Singleton
    fun providePhotoApi(@RetrofitQualifier.App retrofit: Retrofit): PhotoApi = retrofit.create(PhotoApi::class.java)

    /**
     * Uses the jobs app Retrofit, not the app one.
     */
    @Provides
    @Singleton
    fun provideNewJobApi(@RetrofitQualifier.JobsApp retrofit: Retrofit): NewJobApi = retrofit.create(NewJobApi::class.java)

    /**
     * Also on the jobs app Retrofit.
     */
    @Provides
    @Singleton
    fun provideAutoCompleteApi(@RetrofitQualifier.JobsApp retrofit: Retrofit): AutoCompleteApi =
        retrofit.create(AutoCompleteApi::class.java)
}
