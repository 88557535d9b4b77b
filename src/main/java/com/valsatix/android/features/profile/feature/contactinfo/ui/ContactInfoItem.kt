/*
 * Holds exactly one of Loading, Error, or ContactInfo, which carries the wrapped name, email,
 * phone number and location text plus two Boolean flags.
 */
package com.valsatix.android.features.profile.feature.contactinfo.ui

import com.valsatix.android.core.wrapper.StringWrapper

sealed class ContactInfoItem {
    object Loading : ContactInfoItem()
    object Error : ContactInfoItem()
    data class ContactInfo(
        val name: StringWrapper,
        val email: StringWrapper,
        val phoneNumber: StringWrapper,
        val location: StringWrapper,
        val oneTapApply: Boolean,
        val showLocation: Boolean,
    ) : ContactInfoItem()
}
