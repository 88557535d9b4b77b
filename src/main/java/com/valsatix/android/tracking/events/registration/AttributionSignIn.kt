/*
 * Singleton attribution-only event that reports a sign-in as ATTRIBUTION_SIGN_IN.
 * RegSignInEndEvent sends it for types other than new registrations.
 */
package com.valsatix.android.tracking.events.registration

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.AttributionOnlyEvent

object AttributionSignIn : AttributionOnlyEvent() {
    override fun event(): Analytics.Event = Analytics.Event.ATTRIBUTION_SIGN_IN
}
