/*
 * Profile entry of type MISSING that carries a content string resource and an action string
 * resource.
 */
package com.valsatix.android.features.profile.item

import androidx.annotation.StringRes

@Deprecated("Old item which will be replaced with compose ui")
data class MissingProfileItem(
    @StringRes val content: Int,
    @StringRes val action: Int
) : ProfileItem(ViewType.MISSING)
