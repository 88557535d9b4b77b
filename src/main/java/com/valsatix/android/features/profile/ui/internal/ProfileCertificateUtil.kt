/*
 * Maps each license or certification to an indexed certificate item, or returns an empty array
 * when the profile or its list is null.
 */
package com.valsatix.android.features.profile.ui.internal

import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.pojos.Profile

internal object ProfileCertificateUtil {
    fun map(profile: Profile?): Array<ProfileItem> =
        profile?.licensesAndCertifications?.mapIndexed { index, certification ->
            ProfileItem.Certificate(
                index = index,
                name = StringWrapper.Plain(certification.name ?: ""),
                authority = certification.issuingAuthority?.let { StringWrapper.Plain(it) },
                period = certification.issueDate?.let { StringWrapper.Plain(it.take(4)) },
                description = certification.description?.takeIf { it.isNotEmpty() }
                    ?.let { StringWrapper.Plain(it.take(325)) }
            )
        }?.toTypedArray()
            ?: emptyArray()
}
