/*
 * Reports a new job seeker registration as JOBSEEKER_REG. RegSignInEndEvent sends it after
 * reg_google and reg_email.
 */
package com.valsatix.android.tracking.events.registration

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class NewRegEvent: TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.JOBSEEKER_REG
    }
}
