/*
 * Builds the single contact-info item, showing email and phone when present and placeholder
 * resource text when null or empty; loggedIn passes through unchanged.
 */
package com.valsatix.android.features.profile.ui.internal

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.pojos.Profile

internal object ProfileContactInfoUtil {
    fun map(
        profile: Profile?,
        loggedIn: Boolean
    ): ProfileItem.ContactInfo {
        val emailWrapper = if (profile?.email.isNullOrEmpty()) {
            StringWrapper.Resource(R.string.profile_empty_email)
        } else {
            // The branch already rules out null and empty, so the fallback only satisfies the
            // nullable type.
            StringWrapper.Plain(profile?.email ?: "")
        }

        val phoneWrapper = if (profile?.phoneNumber.isNullOrEmpty()) {
            StringWrapper.Resource(R.string.profile_empty_phone)
        } else {
            StringWrapper.Plain(profile?.phoneNumber ?: "")
        }

        // Same test as the phone placeholder, so the add-phone button shows exactly when the
        // placeholder does.
        val withoutPhoneNumber = profile?.phoneNumber.isNullOrEmpty()

        return ProfileItem.ContactInfo(
            email = emailWrapper,
            phone = phoneWrapper,
            showAddPhoneButton = withoutPhoneNumber,
            loggedIn = loggedIn
        )
    }
}
