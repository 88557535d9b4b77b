/*
 * Gives Hilt two application-scoped UI helpers, a Glide RequestManager and a LayoutManagerFactory,
 * each built once from the application context and shared by every injection site.
 */
package com.valsatix.android.runtime.modules

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.valsatix.android.features.common.ui.LayoutManagerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UiModule {

    /**
     * Glide.with on an application context yields a manager bound to the application lifecycle, so
     * its requests do not follow any single screen.
     */
    @Provides
    @Singleton
    fun provideGlide(@ApplicationContext context: Context): RequestManager = Glide.with(context)

    @Provides
    @Singleton
    fun provideLayoutManagerFactory(@ApplicationContext context: Context): LayoutManagerFactory =
        LayoutManagerFactory.Impl(context)
}
