/*
 * Unit checks on the pure rules behind the profile list. The skills row collapses beyond eight
 * entries and shows them all after copy with expanded = true. ProfileAchievementUtil gives either
 * a single add prompt, for a profile with no achievements, or a full section when the profile has
 * some, and never both at once.
 */
package com.valsatix.android.profile

import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.features.profile.ui.internal.ProfileAchievementUtil
import com.valsatix.android.pojos.Achievement
import com.valsatix.android.pojos.Profile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the profile list's sections rest on. */
class ProfileItemsTest {

    @Test
    fun moreThanEightSkillsCollapseToEightUntilExpanded() {
        val eight = ProfileItem.Skills((1..8).map { "skill $it" })
        // Exactly eight skills is not expandable, so the cut-off is strictly more than eight.
        assertFalse(eight.expandable)
        assertEquals(8, eight.shownSkills.size)

        val nine = ProfileItem.Skills((1..9).map { "skill $it" })
        assertTrue(nine.expandable)
        assertEquals(8, nine.shownSkills.size)
        assertEquals(9, nine.copy(expanded = true).shownSkills.size)
    }

    @Test
    fun achievementsShowEitherTheAddPromptOrTheirSection() {
        val none = Profile()
        assertEquals(1, ProfileAchievementUtil.add(none).size)
        assertTrue(ProfileAchievementUtil.edit(none).isEmpty())

        // With two achievements the section holds header + 2 + add action = 4 rows.
        val two = Profile(achievements = listOf(Achievement("Employee of the month"), Achievement("Forklift license")))
        assertTrue(ProfileAchievementUtil.add(two).isEmpty())
        val section = ProfileAchievementUtil.edit(two)
        // Header, the two achievements, then the add action in its full-size form.
        assertEquals(4, section.size)
        assertTrue(section.first() is ProfileItem.Header)
        assertFalse((section.last() as ProfileItem.Action.AddAchievement).smallVariant)
        // The lone add prompt on an empty profile uses the small variant, unlike the one that
        // closes a full section.
        assertTrue((ProfileAchievementUtil.add(none).single() as ProfileItem.Action.AddAchievement).smallVariant)
    }
}
