/*
 * Forwards each first-name string it receives to the view model unchanged, acting as a (String) ->
 * Unit callback.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import com.valsatix.android.features.profile.feature.personalinfo.PersonalInfoViewModel

internal class FirstNameChangeAction(private val viewModel: PersonalInfoViewModel) : (String) -> Unit {
    override operator fun invoke(name: String) {
        viewModel.onFirstNameChange(name)
    }
}
