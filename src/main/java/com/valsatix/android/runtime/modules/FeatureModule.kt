/*
 * Wires mode-dependent startup into the app-wide singleton graph. One provider builds the
 * ModeManager from preferences, an inferred-location API, the telephony service and the device's
 * default country. Two more place the domestic and international AppStarterStrategy into a map
 * keyed by ModeManager.Mode. Any class can then inject Map<ModeManager.Mode, AppStarterStrategy>
 * and look up the strategy for a mode.
 */
package com.valsatix.android.runtime.modules

import android.content.Context
import android.telephony.TelephonyManager
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.features.onboarding.presenter.AppStarterStrategy
import com.valsatix.android.features.onboarding.presenter.DomesticAppStarterStrategy
import com.valsatix.android.features.onboarding.presenter.InternationalAppStarterStrategy
import com.valsatix.android.international.repository.resource.ModeManager
import com.valsatix.android.international.repository.resource.ModeManagerImpl
import com.valsatix.android.international.tracking.IntlTracker
import com.valsatix.android.repository.api.InferredLocationApi
import dagger.MapKey
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap
import java.util.Locale
import javax.inject.Singleton

/**
 * Dagger module for Feature-related components.
 * It is installed in the [SingletonComponent], so the provided dependencies
 * are available throughout the Application's lifecycle.
 */
@Module
@InstallIn(SingletonComponent::class)
object FeatureModule {

    /**
     * Provides a singleton instance of [ModeManager].
     */
    @Provides
    @Singleton
    fun provideModeManager(
        @ApplicationContext context: Context,
        preferencesManager: PreferencesManager,
        inferredLocationApi: InferredLocationApi,
        intlTracker: IntlTracker
    ): ModeManager {
        // The country comes from Locale.getDefault() once, when this singleton is first created,
        // so a later change of system locale is not seen by this instance.
        return ModeManagerImpl(
            preferencesManager,
            inferredLocationApi,
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager,
            Locale.getDefault().country,
            intlTracker
        )
    }

    @Retention(AnnotationRetention.RUNTIME)
    @MapKey
    annotation class ModeKey(val value: ModeManager.Mode)

    /**
     * Dagger supplies the domestic strategy and it is returned unchanged; only its bound type is
     * widened to AppStarterStrategy for the map.
     */
    @Provides
    @IntoMap
    @Singleton
    @ModeKey(ModeManager.Mode.USA_OR_CANADA)
    fun provideDefaultNavigator(
        default: DomesticAppStarterStrategy
    ): AppStarterStrategy {
        return default
    }

    /**
     * Adds the international strategy to the same map as the domestic entry, under its own mode
     * key.
     */
    @Provides
    @IntoMap
    @Singleton
    @ModeKey(ModeManager.Mode.INTERNATIONAL)
    fun provideInternationalNavigator(
        international: InternationalAppStarterStrategy
    ): AppStarterStrategy {
        return international
    }
}
