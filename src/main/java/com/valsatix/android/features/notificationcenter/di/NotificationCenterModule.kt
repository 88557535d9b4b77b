/*
 * Provides one app-wide NotificationCenterApi, built from the Retrofit instance qualified as
 * JobsApp. It also adds NotificationCenterRepository to the set of CleanableRepository bindings,
 * where anything that injects that set can reach it.
 */
package com.valsatix.android.features.notificationcenter.di

import com.valsatix.android.features.notificationcenter.repository.NotificationCenterApi
import com.valsatix.android.features.notificationcenter.repository.NotificationCenterRepository
import com.valsatix.android.repository.CleanableRepository
import com.valsatix.android.runtime.modules.network.RetrofitQualifier
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object NotificationCenterModule {
    /**
     * Singleton, so every injection shares the one implementation Retrofit creates from the
     * interface.
     */
    @Provides
    @Singleton
    fun provideNotificationCenterApi(@RetrofitQualifier.JobsApp retrofit: Retrofit): NotificationCenterApi =
        retrofit.create(NotificationCenterApi::class.java)

    /** The notifications are the signed-in contact's: dropped on sign-out. */
    @Provides
    @IntoSet
    fun provideNotificationCenterCleanable(repository: NotificationCenterRepository): CleanableRepository = repository
}
