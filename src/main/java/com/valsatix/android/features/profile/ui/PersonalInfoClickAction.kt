/*
 * Serves as a no-argument click callback for personal information: it sends tracking events, then
 * pushes the effect that opens personal info.
 */
package com.valsatix.android.features.profile.ui

import androidx.lifecycle.viewModelScope
import com.valsatix.android.tracking.events.profile.ChecklistAddHeadline
import com.valsatix.android.tracking.events.profile.PersonalInformationTapEvent
import kotlinx.coroutines.launch

internal class PersonalInfoClickAction(
    private val fromChecklist: Boolean,
    private val model: ProfileFragmentViewModel,
) : () -> Unit {
    override fun invoke() {
        // The checklist event is sent only when the tap comes from the checklist, and it always
        // goes before the tap event.
        if (fromChecklist) {
            model.tracker.track(ChecklistAddHeadline())
        }
        model.tracker.track(PersonalInformationTapEvent())
        // invoke is not suspending, so the push runs in a coroutine on the view model's scope.
        model.viewModelScope.launch {
            model.effectsController.push(ProfileUiEffect.OpenPersonalInfo)
        }
    }
}
