/*
 * Names the five wizard screens that the progress calculation maps to progress fractions.
 */
package com.valsatix.android.features.parseprofile.util

enum class ProfileWizardScreen {
    GET_STARTED,
    EXPERIENCE,
    EDUCATION,
    SKILLS,
    REVIEW
}
