/*
 * Lists the values sent as an onboarding request's trigger, naming app areas plus an unspecified
 * default.
 */
package com.valsatix.android.pojos.onboarding

enum class Trigger {
    TRIGGER_UNSPECIFIED,
    HOMEPAGE,
    SIGN_IN,
    SUGGESTED_JOBS,
    APPLIED_JOBS,
    SAVED_JOBS,
    SALARIES,
    MESSAGES,
    PROFILE,
    SERP,
    JOB_PAGE,
}
