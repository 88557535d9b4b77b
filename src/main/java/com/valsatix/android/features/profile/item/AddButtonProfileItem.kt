/*
 * Profile entry of type ADD_BUTTON that carries an action string resource and a standalone flag,
 * which is true unless set otherwise.
 */
package com.valsatix.android.features.profile.item

import androidx.annotation.StringRes

@Deprecated("Old item which will be replaced with compose ui")
data class AddButtonProfileItem(
    @StringRes val action: Int,
    /**
     * True if button should be standalone
     */
    val standalone: Boolean = true
) : ProfileItem(ViewType.ADD_BUTTON)
