/*
 * Reads the default shared preferences on every call rather than caching them, so a flag switched
 * while the app runs counts at the next check; nothing here writes a flag.
 */
package com.valsatix.android.features.featureflags.domain

import android.content.Context
import androidx.preference.PreferenceManager
import com.valsatix.android.features.featureflags.repository.FeatureFlag
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Tells whether a feature flag is on; each flag is stored under its serializedName in the app's
 * preferences and is off until set.
 */
class FeatureFlagUseCase @Inject constructor(@ApplicationContext private val context: Context) {

    fun isFeatureEnabled(flag: FeatureFlag): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(flag.serializedName, false)
}
