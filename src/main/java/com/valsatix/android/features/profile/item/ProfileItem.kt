/*
 * Sealed base that holds the ViewType each of these entry classes passes up.
 */
package com.valsatix.android.features.profile.item

@Deprecated("Old item which will be replaced with compose ui")
sealed class ProfileItem(val type: ViewType)
