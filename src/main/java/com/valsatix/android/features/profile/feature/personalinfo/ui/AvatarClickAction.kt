/*
 * Adapts the view model's avatar click handler into a no-argument function object that can be
 * passed as a click callback.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import com.valsatix.android.features.profile.feature.personalinfo.PersonalInfoViewModel

internal class AvatarClickAction(private val viewModel: PersonalInfoViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.onAvatarClick()
    }
}
