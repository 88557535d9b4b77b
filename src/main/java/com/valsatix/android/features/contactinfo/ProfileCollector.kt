/*
 * Feeds the combined contact and profile flow into ContactInfoViewModel: pairs without a contact
 * are ignored, a contact without a profile triggers refreshProfile, and otherwise the form state
 * is rebuilt from the profile.
 */
package com.valsatix.android.features.contactinfo

import com.valsatix.android.pojos.Contact
import com.valsatix.android.pojos.Profile
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileCollector(
    private val model: ContactInfoViewModel,
) : FlowCollector<Pair<Contact?, Profile?>> {
    override suspend fun emit(value: Pair<Contact?, Profile?>) {
        val (contact, profile) = value
        if (contact != null) {
            if (profile == null) {
                model.refreshProfile()
            } else {
                model.updateUiState(
                    model.copyStateWithProfile(model.uiState, profile),
                )
            }
        }
    }
}
