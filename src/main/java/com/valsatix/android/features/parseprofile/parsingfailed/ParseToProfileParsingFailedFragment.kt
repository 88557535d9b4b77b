/*
 * Shows the parsing-failed screen in Compose and turns the view model's one-shot UI effects into
 * navigation. Button clicks go straight to ParseToProfileParsingFailedViewModel, which publishes
 * effects as a list in uiEffectsFlow. The fragment navigates for each effect and reports it back
 * through onUiEffectConsumed. The screen composable holds no state of its own, so every click
 * reaches the view model.
 */
package com.valsatix.android.features.parseprofile.parsingfailed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.PrimaryButton
import com.valsatix.android.design.ui.SecondaryButton
import dagger.hilt.android.AndroidEntryPoint

/** The resume could not be read: upload another one, or go on to the profile without it. */
@Composable
fun ParsingFailedScreen(
    onResumeOptionsClick: () -> Unit,
    onResumeBuilderClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().background(Colors.backgroundPrimary).padding(24.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.parse_profile_failed_title),
            color = Colors.textPrimary,
            style = DefaultTypography.mobilePageHeader,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.parse_profile_failed_subtitle),
            color = Colors.textPrimary,
            style = DefaultTypography.paragraph,
        )
        // A weighted spacer takes up the remaining height, which keeps both buttons at the bottom
        // of the screen however long the texts are.
        Spacer(Modifier.weight(1f))
        PrimaryButton(
            text = stringResource(R.string.parse_profile_failed_start_over),
            onClick = onResumeOptionsClick,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(12.dp))
        SecondaryButton(
            text = stringResource(R.string.parse_profile_failed_continue),
            onClick = onResumeBuilderClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@AndroidEntryPoint
class ParseToProfileParsingFailedFragment : Hilt_ParseToProfileParsingFailedFragment() {

    /**
     * Scoped to this fragment, so the view model and its pending effects survive configuration
     * changes.
     */
    private val viewModel: ParseToProfileParsingFailedViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ParsingFailedScreen(
                    onResumeOptionsClick = viewModel::onResumeOptionsClick,
                    onResumeBuilderClick = viewModel::onResumeBuilderClick,
                )
                // collectAsState recomposes whenever the flow publishes a new effect list.
                val effects = viewModel.uiEffectsFlow.collectAsState().value
                // Keyed on the list. A new list cancels the running effect and starts one over the
                // new list; an unchanged list does not rerun it, so the same list value never
                // triggers navigation twice.
                LaunchedEffect(effects) {
                    effects.forEach { effect ->
                        val navController = findNavController()
                        when (effect) {
                            ParseToProfileParsingFailedUiEffect.OpenResumeOptions -> navController.navigate(
                                ParseToProfileParsingFailedFragmentDirections.actionParseToProfileParsingFailedFragmentToResumeOptionsFragment()
                            )
                            ParseToProfileParsingFailedUiEffect.OpenProfile -> navController.navigate(
                                ParseToProfileParsingFailedFragmentDirections.actionParseToProfileParsingFailedFragmentToProfileFragment()
                            )
                        }
                        // Reported only after navigating, so an effect stays pending until its
                        // navigation has been issued.
                        viewModel.onUiEffectConsumed(effect)
                    }
                }
            }
        }
}
