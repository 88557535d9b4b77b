/*
 * Supplies the skills section: an add-skills action, whose description appears only when there are
 * no skills, and a skills list item only when at least one skill exists.
 */
package com.valsatix.android.features.profile.ui.internal

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.pojos.Profile

internal object ProfileSkillsUtil {
    fun addAction(profile: Profile?): ProfileItem = ProfileItem.Action.AddSkills(
        StringWrapper.Resource(R.string.profile_add_skills_description)
            .takeIf { profile == null || profile.skills.isEmpty() },
        StringWrapper.Resource(R.string.profile_add_skills),
    )

    fun map(profile: Profile?): Array<ProfileItem> = if (profile == null || profile.skills.isEmpty()) {
        emptyArray()
    } else {
        // A skill with a null name becomes an empty string, so the list keeps one entry per skill.
        val skillNames = profile.skills.map { it.name.orEmpty() }
        arrayOf(ProfileItem.Skills(skillNames))
    }
}
