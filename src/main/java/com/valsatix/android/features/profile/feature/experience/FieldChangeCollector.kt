/*
 * Receives debounced field edits from the experience view model and reports each real change as a
 * tracking event. Each event is tagged with a screen source taken from the model's view mode.
 */
package com.valsatix.android.features.profile.feature.experience

import com.valsatix.android.features.parseprofile.ParseToProfileTrackingEvent
import com.valsatix.android.features.profile.ProfileViewMode
import kotlinx.coroutines.flow.FlowCollector

internal class FieldChangeCollector(private val model: ProfileExperienceViewModel) : FlowCollector<ProfileExperienceViewModel.FieldChange?> {
    override suspend fun emit(value: ProfileExperienceViewModel.FieldChange?) {
        trackFieldChange(value)
    }

    suspend fun trackFieldChange(change: ProfileExperienceViewModel.FieldChange?) {
        change ?: return

        // Skips edits that leave the value as it was.
        if (change.oldValue == change.newValue) return

        // The field name is lowercased, so START_DATE is reported as start_date, and PREVIEW mode
        // maps to wizard_flow.
        model.tracker.track(ParseToProfileTrackingEvent.WorkExperienceFieldChange(change.field.name.lowercase(), if (model.args.mode == ProfileViewMode.PREVIEW) "wizard_flow" else "summary_screen"))
    }
}
