/*
 * Turns a possibly null profile into the personal-info header item: an avatar, a display name, and
 * an optional headline and location. Each part has its own fallback, so a null profile still
 * produces an item with the empty-avatar image, the empty-name text, and no headline or location.
 */
package com.valsatix.android.features.profile.ui.internal

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.EvergreenAvatar
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.locationWithZipCode

internal object ProfilePersonalInfoUtil {
    fun map(profile: Profile?): ProfileItem.PersonalInfo {
        val firstName = profile?.fullName?.firstName
        val lastName = profile?.fullName?.lastName
        // An avatar URL wins and loads with the empty-avatar placeholder. Without one, a non-blank
        // first name gives a name avatar; otherwise the empty-avatar image is used.
        val avatar = profile?.avatarUrl
            ?.let {
                EvergreenAvatar.ImageAvatar(
                    ImageWrapper.AuthorizedUrl(
                        url = profile.avatarUrl,
                        placeholderResId = R.drawable.ic_avatar_empty,
                    )
                )
            } ?: if (firstName.isNullOrBlank()) {
            EvergreenAvatar.ImageAvatar(ImageWrapper.Resource(R.drawable.ic_avatar_empty))
        } else {
            EvergreenAvatar.NameAvatar(firstName)
        }
        // The full-name string is used only when both parts are non-empty, then whichever part
        // exists. These checks accept blank names, unlike the avatar's isNullOrBlank.
        val name = if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
            StringWrapper.Resource(R.string.profile_full_name, firstName, lastName)
        } else if (!firstName.isNullOrEmpty()) {
            StringWrapper.Plain(firstName)
        } else if (!lastName.isNullOrEmpty()) {
            StringWrapper.Plain(lastName)
        } else {
            StringWrapper.Resource(R.string.profile_empty_name)
        }

        // An empty headline is treated as absent, giving a null headline.
        val title = profile?.headline?.let { headline ->
            if (headline.isNotEmpty()) {
                StringWrapper.Plain(headline)
            } else null
        }
        val location = profile?.locationWithZipCode()?.let { location ->
            StringWrapper.Plain(location)
        }

        return ProfileItem.PersonalInfo(
            avatar = avatar,
            name = name,
            headline = title,
            location = location,
        )
    }
}
