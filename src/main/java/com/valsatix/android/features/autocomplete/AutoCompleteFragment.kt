/*
 * Draws the autocomplete screen in Compose from the view model's query and suggestions, and sends
 * one answer back before popping itself. A picked option is mapped back to its suggestion by its
 * text, while the keyboard action and the Done button both take the trimmed typed text. finish is
 * the only exit that sets a result, and it does nothing for a null answer.
 */
package com.valsatix.android.features.autocomplete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.textfield.AutoCompleteDropDownMenu
import dagger.hilt.android.AndroidEntryPoint

/**
 * Type a text, pick a suggestion (or take the text as typed with Done): the answer goes back to
 * the screen that opened this one as the fragment result "AUTO_COMPLETE_KEY", under "DATA_KEY".
 */
@AndroidEntryPoint
class AutoCompleteFragment : Hilt_AutoCompleteFragment() {
    private val viewModel: AutoCompleteViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Arguments are read when the view is created, and a missing "type" throws before any
        // content is set.
        val args = AutoCompleteFragmentArgs.fromBundle(requireArguments())
        setContent {
            // Leaving through the top bar pops without setting a result, so the opening screen
            // receives nothing.
            val leave = { findNavController().popBackStack(); Unit }
            Scaffold(
                topBar = {
                    EvergreenTopBar(
                        startIcon = if (args.topBarType == AutoCompleteTopBarType.CLOSE) DrawableIcon.close(leave) else DrawableIcon.back(leave),
                    )
                },
                containerColor = Colors.backgroundPrimary,
            ) { padding ->
                Column(modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp)) {
                    // Options are shown and picked as plain text; the pick is matched to the first
                    // suggestion with equal text, and finish ignores a pick that matches none.
                    AutoCompleteDropDownMenu(
                        query = viewModel.query,
                        options = viewModel.suggestions.map { it.get() },
                        label = "",
                        onQueryChanged = viewModel::onQueryChange,
                        onOptionSelected = { picked -> finish(viewModel.suggestions.firstOrNull { it.get() == picked }) },
                        keyboardAction = { finish(viewModel.typedAnswer()) },
                    )
                    // Enabled only while the trimmed query is non-blank, the same condition under
                    // which typedAnswer is non-null and finish acts.
                    PrimaryButton(
                        text = stringResource(R.string.action_done),
                        modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                        enabled = viewModel.typedAnswer() != null,
                        onClick = { finish(viewModel.typedAnswer()) },
                    )
                }
            }
        }
    }

    private fun finish(answer: AutoCompleteData?) {
        // A null answer (blank text or an unmatched pick) leaves the screen open and sets no
        // result.
        answer ?: return
        // The result is set before popping, so the screen underneath receives it once it is
        // started again.
        setFragmentResult("AUTO_COMPLETE_KEY", bundleOf("DATA_KEY" to answer))
        findNavController().popBackStack()
    }
}
