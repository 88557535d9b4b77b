/*
 * Tells Hilt to supply DomesticAppStarterStrategy wherever AppStarterStrategy is injected within
 * an activity component.
 */
package com.valsatix.android.features.startup.di

import com.valsatix.android.features.startup.presenter.AppStarterStrategy
import com.valsatix.android.features.startup.presenter.DomesticAppStarterStrategy
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped

@Module
@InstallIn(ActivityComponent::class)
abstract class AppStarterModule {

    /**
     * ActivityScoped means one strategy instance is shared within an activity, not created per
     * injection.
     */
    @Binds
    @ActivityScoped
    abstract fun bindAppStarter(impl: DomesticAppStarterStrategy): AppStarterStrategy
}
