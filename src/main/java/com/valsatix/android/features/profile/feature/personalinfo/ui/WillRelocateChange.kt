/*
 * Boolean callback that passes each relocation choice to the view model. invoke and
 * updateWillRelocate have the same effect.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import com.valsatix.android.features.profile.feature.personalinfo.PersonalInfoViewModel

internal class WillRelocateChange(
    private val viewModel: PersonalInfoViewModel,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        updateWillRelocate(value)
    }

    fun updateWillRelocate(value: Boolean) {
        viewModel.onWillRelocateChange(value)
    }
}
