/*
 * Shows one numeric text field in a Compose view, bound to the view model's period state, and sets
 * the settings activity's action bar title. Each edit goes to onPeriodChanged, which replaces the
 * state and recomposes the field. Nothing reaches the repository until the view is torn down, when
 * submit writes the current text.
 */
package com.valsatix.android.features.qualificationgrades.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.valsatix.android.R
import com.valsatix.android.design.ui.textfield.DefaultTextField
import com.valsatix.android.features.settings.SettingsActivity
import dagger.hilt.android.AndroidEntryPoint

// Debug screen for editing the qualification grade processing period (in seconds); saved when the view is destroyed.
@ExperimentalComposeUiApi
@AndroidEntryPoint
class QualificationGradeDebugFragment : Hilt_QualificationGradeDebugFragment() {

    /**
     * Scoped to the fragment, so typed text outlives view recreation such as rotation.
     */
    val viewModel: QualificationGradeDebugViewModel by viewModels()

    /**
     * Outside SettingsActivity the as? cast yields null and the title is left unchanged.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as? SettingsActivity)?.supportActionBar?.title = getString(R.string.insights_grade_processing_debug_title)
        return ComposeView(requireContext()).apply {
            setContent {
                // Read inside composition, where CompositionLocals are reachable, so that onDone
                // can clear focus from the field.
                val focusManager = LocalFocusManager.current
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(Modifier.height(12.dp))
                    // The number keyboard only steers the input method; onPeriodChanged still
                    // accepts any text, and submit decides what non-numeric text means.
                    DefaultTextField(
                        state = viewModel.periodState,
                        onValueChange = viewModel::onPeriodChanged,
                        hint = stringResource(R.string.reengagement_notification_period),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                            }
                        ),
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Runs on every view teardown, including rotation, so the repository is written even when
        // the text is unchanged.
        viewModel.submit()
        super.onDestroyView()
    }
}
