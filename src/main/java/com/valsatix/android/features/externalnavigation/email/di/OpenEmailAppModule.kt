/*
 * Hilt binding installed in ViewModelComponent: when a ViewModel's dependencies ask for
 * OpenEmailAppResultHandler, they get OpenEmailAppResultHandlerImpl, with one instance shared per
 * ViewModel because the binding is ViewModelScoped.
 */
package com.valsatix.android.features.externalnavigation.email.di

import com.valsatix.android.features.externalnavigation.email.OpenEmailAppResultHandler
import com.valsatix.android.features.externalnavigation.email.OpenEmailAppResultHandlerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
abstract class OpenEmailAppModule {

    @Binds
    @ViewModelScoped
    abstract fun bindOpenEmailAppResultHandler(handler: OpenEmailAppResultHandlerImpl): OpenEmailAppResultHandler
}
