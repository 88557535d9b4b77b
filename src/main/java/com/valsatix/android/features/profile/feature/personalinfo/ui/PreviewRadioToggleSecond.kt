/*
 * A (Boolean) -> Unit singleton that ignores its argument and does nothing.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

internal object PreviewRadioToggleSecond : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {}
}
