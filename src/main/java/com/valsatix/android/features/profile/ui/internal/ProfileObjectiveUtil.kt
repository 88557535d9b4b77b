package com.valsatix.android.features.profile.ui.internal

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.pojos.Profile

/**
 * Utility for adding "objective" section items. Returns either a prompt to add an objective or
 * the formatted objective content when present.
 */
internal object ProfileObjectiveUtil {
    /**
     * Only offers the add prompt while no objective exists; a null profile also shows the prompt.
     */
    fun add(profile: Profile?): Array<ProfileItem> = if (profile?.objective == null) {
        arrayOf(
            ProfileItem.Action.AddObjective(StringWrapper.Resource(R.string.profile_objective_add))
        )
    } else {
        emptyArray()
    }

    /**
     * Mirrors add, so exactly one of the prompt or the objective text appears for a given profile.
     */
    fun edit(profile: Profile?): Array<ProfileItem> = if (profile?.objective != null) {
        arrayOf(ProfileItem.Objective(StringWrapper.Plain(profile.objective.orEmpty())))
    } else {
        emptyArray()
    }
}
