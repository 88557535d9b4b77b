/*
 * A closed set of follow-ups; any new constant must be handled wherever these are matched.
 */
package com.valsatix.android.pojos.checkin

/**
 * What the server asks of the user after a check-in trigger; NONE means nothing is needed.
 */
enum class Action {
    NONE,
    NEED_APPLY_PROFILE_INFO,
    NEED_LOCATION,
    REMIND_SAVED_JOBS,
}
