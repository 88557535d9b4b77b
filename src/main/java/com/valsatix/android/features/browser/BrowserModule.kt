/*
 * Makes BrowserHandlerImpl the answer wherever BrowserHandler is injected, by binding the
 * interface in the singleton component.
 */
package com.valsatix.android.features.browser

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class BrowserModule {
    @Binds
    abstract fun bindBrowserHandler(impl: BrowserHandlerImpl): BrowserHandler
}
