/*
 * Dagger assisted factory that passes the runtime intent and navigator, while injecting the
 * repository and tracker.
 */
package com.valsatix.android.features.profile.feature.reference

import android.content.Intent
import com.valsatix.android.features.common.Navigator
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ReferenceViewModelFactory {
    fun create(intent: Intent, navigator: Navigator): ReferenceViewModel
}
