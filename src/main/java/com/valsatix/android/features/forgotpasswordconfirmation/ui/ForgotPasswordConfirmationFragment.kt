/*
 * Shows the screen confirming that a password-reset email was sent. The layout is green and fills
 * the screen, and it holds an up button, the address taken from navigation arguments and a button
 * that tries to open an email app. The fragment recolours the status bar while its view exists and
 * restores it in onDestroyView, so those two callbacks must stay paired. A click on the button
 * starts a coroutine that passes the open attempt's result to the view model. The first entry of
 * the view model's error list is shown in a snackbar and then acknowledged by its id.
 */
package com.valsatix.android.features.forgotpasswordconfirmation.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.ui.DefaultErrorSnackbar
import com.valsatix.android.features.externalnavigation.email.OpenEmailAppUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The annotation lets Hilt inject into this fragment, which the viewModels() delegate below relies
 * on to build its view model.
 */
@AndroidEntryPoint
class ForgotPasswordConfirmationFragment : Hilt_ForgotPasswordConfirmationFragment() {
    
    /**
     * Read lazily from the fragment's arguments when email is first used during composition; the
     * navArgs delegate throws if the fragment was given no arguments.
     */
    private val navArgs: ForgotPasswordConfirmationFragmentArgs by navArgs()
    /**
     * Scoped to this fragment, so the view model and its error list outlive recompositions and
     * configuration changes of the ComposeView.
     */
    private val viewModel: ForgotPasswordConfirmationViewModel by viewModels()

    /**
     * Holds the activity's status bar colour while this view exists; transparent is only the value
     * before onCreateView first runs.
     */
    private var savedStatusBarColor: Int = Color.TRANSPARENT

    /**
     * Saves the current status bar color and sets it to the green primary color,
     * then creates and returns the fragment's Compose UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Save the existing status bar color so it can be restored in onDestroyView
        val window = requireActivity().window
        // Read before the write below, otherwise the green colour itself would be saved and later
        // restored.
        savedStatusBarColor = window.statusBarColor
        window.statusBarColor = Colors.GreenPrimary.toArgb()

        // Full height green background with white UI elements on top
        return ComposeView(requireContext()).apply {
            setContent {
                // Tied to this composition, so leaving the screen cancels an open attempt still in
                // progress, and its result never reaches the view model.
                val coroutineScope = rememberCoroutineScope()

                val openEmailAppOnClick: () -> Unit = {
                    coroutineScope.launch {
                        // requireContext() is called inside the coroutine, so it throws if the
                        // fragment has been detached by the time the coroutine runs.
                        val success = OpenEmailAppUtil.attemptToOpenEmailApp(requireContext())
                        // The view model decides from this result whether to add an error message,
                        // which then reaches the snackbar logic below.
                        viewModel.onOpenEmailAppResult(success)
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Colors.GreenPrimary)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(id = R.dimen.phil_onboarding_toolbar_size))
                            .padding(start = 8.dp)
                    ) {
                        // navigateUp returns to the previous destination on the navigation back
                        // stack instead of finishing the activity.
                        IconButton(
                            onClick = { findNavController().navigateUp() },
                            modifier = Modifier.align(Alignment.CenterStart)
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_arrow_back_primary_24dp),
                                contentDescription = stringResource(id = R.string.content_description_up_arrow),
                                modifier = Modifier
                                    .size(24.dp)
                                    .align(Alignment.Center),
                                tint = Colors.White
                            )
                        }
                    }
                    // Inside this Box the content column sits at the top and the button column is
                    // aligned to the bottom. Box reserves no space between children, so on a short
                    // screen the two can overlap.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                start = dimensionResource(id = R.dimen.phil_onboarding_padding),
                                top = 0.dp,
                                end = dimensionResource(id = R.dimen.phil_onboarding_padding),
                                bottom = dimensionResource(id = R.dimen.phil_onboarding_padding)
                            )
                    ) {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.phil_onboarding_medium_top_spacer)))
                            Image(
                                painter = painterResource(id = R.drawable.ic_email_sent_illustration),
                                contentDescription = stringResource(id = R.string.magiclink_sent_image_description),
                                modifier = Modifier
                                    .size(width = 235.dp, height = 180.dp)
                                    .align(Alignment.CenterHorizontally)
                            )
                            Spacer(modifier = Modifier.height(24.dp))
                            Text(
                                text = stringResource(id = R.string.forgotpasswordconfirmation_title),
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                color = Colors.White,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(modifier = Modifier.height(12.dp))
                            // The message reads as the first string, a space, the email in bold, a
                            // line break, then the second string; only the address span is bold.
                            Text(
                                text = buildAnnotatedString {
                                    append(stringResource(id = R.string.forgotpasswordconfirmation_we_sent_1))
                                    append(" ")
                                    append(AnnotatedString(navArgs.email, SpanStyle(fontWeight = FontWeight.Bold)))
                                    append("\n")
                                    append(stringResource(id = R.string.forgotpasswordconfirmation_we_sent_2))
                                },
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                color = Colors.White,
                                fontSize = integerResource(id = R.integer.phil_onboarding_medium_font).sp,
                                textAlign = TextAlign.Center
                            )
                        }
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                        ) {
                            // Clicks go to the lambda above, so every tap starts a new coroutine;
                            // nothing stops repeated taps from running attempts in parallel.
                            OutlinedButton(
                                onClick = openEmailAppOnClick,
                                modifier = Modifier
                                    .height(dimensionResource(id = R.dimen.phil_onboarding_button_height))
                                    .fillMaxWidth(),
                                shape = RoundedCornerShape(25.dp),
                                colors = ButtonDefaults.buttonColors(backgroundColor = Colors.White)
                            ) {
                                Text(text = stringResource(id = R.string.open_email_app))
                            }
                        }
                    }
                }

                // remember keeps one host across recompositions, so a snackbar that is showing is
                // not lost when the error list changes.
                val snackbarHostState = remember { SnackbarHostState() }
                // collectAsState recomposes this content on each new list; only the first message
                // is taken, so messages are shown one at a time in list order.
                val errorMessages by viewModel.errorMessagesFlow.collectAsState()
                val errorMessage = errorMessages.firstOrNull()

                if (errorMessage != null) {
                    // Keyed on the message, so the effect restarts only when a different message
                    // becomes first. showSnackbar suspends until the snackbar is dismissed, so the
                    // acknowledgement by id happens after it closes. If the key changes or the
                    // view is torn down first, the effect is cancelled and that acknowledgement is
                    // skipped.
                    LaunchedEffect(errorMessage) {
                        snackbarHostState.showSnackbar(errorMessage.message.get(requireContext()))
                        viewModel.onOpenEmailAppErrorMessageShown(errorMessage.id)
                    }
                }
                // Renders whatever snackbar the host above is currently showing.
                DefaultErrorSnackbar(snackbarHostState)
            }
        }
    }

    /**
     * Restores the original status bar color.
     */
    override fun onDestroyView() {
        // requireActivity() still works here because onDestroyView runs while the fragment is
        // attached, and the saved colour is written back before the superclass tears down the
        // view.
        val window = requireActivity().window
        window.statusBarColor = savedStatusBarColor
        super.onDestroyView()
    }
}
