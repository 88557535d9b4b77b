/*
 * Because each screen is sent by name, reordering the constants changes nothing sent, but renaming
 * one does. SCREEN_UNSPECIFIED is a separate value from NONE.
 */
package com.valsatix.android.pojos.onboarding

/**
 * The onboarding screens the server can ask for; each goes over the wire under its exact name.
 * NONE is sent when no screen is shown yet.
 */
enum class Screen {
    SCREEN_UNSPECIFIED,
    NONE,
    WELCOME_MESSAGE,
    JOB_TITLE,
    TITLE_SPECIFICITY,
    URGENCY_QUESTION,
    WORKPLACE_SELECTION,
    LOCATION_QUESTION_REMOTE,
    LOCATION_QUESTION_MIX,
    EMPLOYMENT_TYPE,
    PAY_EXPECTATION,
    SKILLS_QUESTION,
    INDUSTRY_INSIGHTS,
    MARKET_INSIGHTS,
    JOB_CALIBRATION,
}
