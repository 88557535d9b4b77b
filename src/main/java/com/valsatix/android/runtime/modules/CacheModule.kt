/*
 * Supplies the app-wide ResumeCache to Hilt: one ResumeCacheManager built on a disk cache created
 * from the application context, kept for the life of the singleton component.
 */
package com.valsatix.android.runtime.modules

import android.content.Context
import com.valsatix.android.features.resume.cache.InternalCacheDiskCacheFactory
import com.valsatix.android.features.resume.cache.resume.ResumeCache
import com.valsatix.android.features.resume.cache.resume.ResumeCacheManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CacheModule {

    /**
     * Singleton scope means every injection site shares this one manager and its disk cache.
     */
    @Provides
    @Singleton
    fun provideResumeCache(
        @ApplicationContext context: Context
    ): ResumeCache = ResumeCacheManager(InternalCacheDiskCacheFactory(context).build())
}
