/*
 * Profile entry of type ADD_CARD that carries three string resources: title, content and action.
 */
package com.valsatix.android.features.profile.item

import androidx.annotation.StringRes

@Deprecated("Old item which will be replaced with compose ui")
data class AddCardProfileItem(
    @StringRes val title: Int,
    @StringRes val content: Int,
    @StringRes val action: Int
) : ProfileItem(ViewType.ADD_CARD)
