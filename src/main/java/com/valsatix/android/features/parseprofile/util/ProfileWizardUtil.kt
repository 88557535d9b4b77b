/*
 * Computes the fraction of the profile wizard completed for a given screen, or null when no
 * progress applies. The result depends on the progress mode, on the view mode and on whether this
 * is a first apply.
 */
package com.valsatix.android.features.parseprofile.util

import com.valsatix.android.features.parseprofile.repository.ProgressMode
import com.valsatix.android.features.profile.ProfileViewMode

object ProfileWizardUtil {
    fun progress(
        progressMode: ProgressMode,
        viewMode: ProfileViewMode,
        screen: ProfileWizardScreen,
        firstApply: Boolean,
        currentIndex: Int? = null,
        totalIndexes: Int? = null
    ): Float? {
        // Only PREVIEW mode with both indexes supplied yields progress; any other input, or an
        // unmatched progress mode, reaches the final null.
        if (currentIndex != null && totalIndexes != null && viewMode == ProfileViewMode.PREVIEW) {
            // The resume builder uses fixed quarters and ignores the indexes; GET_STARTED and
            // SKILLS show no progress.
            if (progressMode == ProgressMode.RESUME_BUILDER) {
                return when (screen) {
                    ProfileWizardScreen.GET_STARTED -> null
                    ProfileWizardScreen.EXPERIENCE -> 0.25f
                    ProfileWizardScreen.EDUCATION -> 0.5f
                    ProfileWizardScreen.SKILLS -> null
                    ProfileWizardScreen.REVIEW -> 0.75f
                }
            }

            if (progressMode == ProgressMode.PARSE_TO_PROFILE) {
                // First apply counts GET_STARTED as a step. With totalIndexes 2, EDUCATION at
                // currentIndex 1 gives 2/5 = 0.4, and REVIEW gives 4/5 = 0.8.
                if (firstApply) {
                    return (when (screen) {
                        ProfileWizardScreen.GET_STARTED -> 1
                        ProfileWizardScreen.EXPERIENCE -> 1 + currentIndex
                        ProfileWizardScreen.EDUCATION -> 1 + currentIndex
                        ProfileWizardScreen.SKILLS -> 1 + totalIndexes
                        ProfileWizardScreen.REVIEW -> 2 + totalIndexes
                    }).toFloat() / (3 + totalIndexes)
                }

                // Without first apply, GET_STARTED is not a step; the return inside the when exits
                // with null before any division. With totalIndexes 2, SKILLS gives 2/4 = 0.5.
                return (when (screen) {
                    ProfileWizardScreen.GET_STARTED -> return null
                    ProfileWizardScreen.EXPERIENCE -> currentIndex
                    ProfileWizardScreen.EDUCATION -> currentIndex
                    ProfileWizardScreen.SKILLS -> totalIndexes
                    ProfileWizardScreen.REVIEW -> totalIndexes + 1
                }).toFloat() / (2 + totalIndexes)
            }
        }

        return null
    }
}
