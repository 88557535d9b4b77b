/*
 * Profile entry of type HEADER that holds only one string resource, its header.
 */
package com.valsatix.android.features.profile.item

import androidx.annotation.StringRes

@Deprecated("Old item which will be replaced with compose ui")
data class HeaderProfileItem(@StringRes val header: Int) : ProfileItem(ViewType.HEADER)
