/*
 * Models what the personal info screen renders: loaded profile data as display wrappers, a loading
 * state, or an error; being sealed, a when over it can cover all three.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.core.wrapper.StringWrapper

sealed class PersonalInfoItem {
    data class PersonalInfo(
        val avatar: ImageWrapper,
        val name: StringWrapper,
        val headline: StringWrapper,
        val location: StringWrapper,
        val email: StringWrapper,
        val phoneNumber: StringWrapper,
        val willRelocate: Boolean,
        val willWorkRemotely: Boolean,
    ) : PersonalInfoItem()

    object Loading : PersonalInfoItem()

    object Error : PersonalInfoItem()
}
