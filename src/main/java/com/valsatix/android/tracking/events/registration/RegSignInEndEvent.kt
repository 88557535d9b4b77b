/*
 * Reports the end of a registration or sign-in as two tracked events, in a fixed order. First
 * comes a REG_SIGNIN_END event that carries the type and the contact id. Second comes either
 * NewRegEvent or AttributionSignIn, chosen by the type.
 */
package com.valsatix.android.tracking.events.registration

import com.valsatix.android.pojos.Contact
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.CustomEvent
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

/**
 * As a data class, two instances compare equal when type, contact and webReferralContactId all
 * match.
 */
data class RegSignInEndEvent(
    private val type: String,
    private val contact: Contact,
    private val webReferralContactId: String?,
) : CustomEvent() {
    override fun track(tracker: ZrTracker) {
        tracker.track(object : TrackingEvent() {
            override fun event(): Analytics.Event {
                return Analytics.Event.REG_SIGNIN_END
            }

            override fun properties(): JSONObject? {
                return JSONObject().also {
                    it.putProperty("type", type)
                    it.putProperty("valsatix_id", contact.contactId)

                    // The conflict flag is sent only when a web referral id exists. For example,
                    // referral "a" with contact "b" gives yes, and equal ids give no.
                    if (webReferralContactId != null) {
                        it.putProperty(
                            "reg_signin_conflict",
                            if (webReferralContactId != contact.contactId) "yes" else "no"
                        )
                    }
                }
            }
        })

        // Only the exact strings reg_google and reg_email count as a new registration. Any other
        // type, including unknown ones, is tracked as AttributionSignIn.
        if (type == "reg_google" || type == "reg_email") {
            tracker.track(NewRegEvent())
        } else {
            tracker.track(AttributionSignIn)
        }
    }
}
