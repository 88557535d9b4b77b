/*
 * Maps each onboarding Screen value to the navigation id of the wizard fragment that shows it.
 */
package com.valsatix.android.features.onboarding

import androidx.annotation.IdRes
import com.valsatix.android.R
import com.valsatix.android.pojos.onboarding.Screen

/**
 * The wizard destination (in login_nav_graph) that shows a server-given screen; null for the
 * screens that have none.
 */
@get:IdRes
val Screen.resId: Int?
    get() = when (this) {
        Screen.WELCOME_MESSAGE -> R.id.onboardingIntroFragment
        Screen.JOB_TITLE -> R.id.jobTitleFragment
        Screen.TITLE_SPECIFICITY -> R.id.titleSpecificityFragment
        Screen.URGENCY_QUESTION -> R.id.urgencyFragment
        Screen.WORKPLACE_SELECTION -> R.id.workplaceTypeFragment
        // The remote and mixed location questions both open onboardingLocationFragment.
        Screen.LOCATION_QUESTION_REMOTE,
        Screen.LOCATION_QUESTION_MIX -> R.id.onboardingLocationFragment
        Screen.EMPLOYMENT_TYPE -> R.id.employmentTypeFragment
        Screen.PAY_EXPECTATION -> R.id.payFragment
        Screen.SKILLS_QUESTION -> R.id.onboardingSkillsFragment
        Screen.INDUSTRY_INSIGHTS -> R.id.industryFragment
        Screen.MARKET_INSIGHTS -> R.id.marketInsightsFragment
        Screen.JOB_CALIBRATION -> R.id.jobCalibrationFragment
        // These two give null, so callers need a branch for screens with nowhere to go; with no
        // else branch, adding a Screen value without a mapping fails to compile.
        Screen.SCREEN_UNSPECIFIED,
        Screen.NONE -> null
    }
