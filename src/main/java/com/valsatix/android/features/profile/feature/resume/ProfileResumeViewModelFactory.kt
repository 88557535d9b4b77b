/*
 * A Dagger assisted factory: Dagger generates its implementation, which builds a
 * ProfileResumeViewModel from an Intent supplied at runtime.
 */
package com.valsatix.android.features.profile.feature.resume

import android.content.Intent
import com.valsatix.android.features.profile.feature.resume.older.ProfileResumeViewModel
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ProfileResumeViewModelFactory {
    fun create(intent: Intent): ProfileResumeViewModel
}
