/*
 * Hosts a Compose email sign-in screen inside a fragment and connects it to EmailSignInViewModel.
 * The view model's StateFlows for skip visibility, loading and the field state are collected
 * during composition. Typed text goes to onEmailTextChanged, and submission goes to
 * onEmailAuhorizationClicked from either the button or the keyboard's Done action. Snackbar
 * messages are collected inside the composition. One-shot navigation events are collected in
 * onViewCreated and turned into navigation or a fragment result keyed by REQUEST_KEY and
 * PAYLOAD_KEY.
 */
package com.valsatix.android.features.emailsignin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.ui.DefaultErrorSnackbar
import com.valsatix.android.design.ui.textfield.TextFieldError
import com.valsatix.android.design.ui.textfield.getTextFieldDefaults
import com.valsatix.android.features.common.getNavigator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EmailSignInFragment : Hilt_EmailSignInFragment() {

    /**
     * Stateless email input: it renders whatever text it is given and reports edits through
     * onTextChanged, so the caller owns the text. Only the error look and the message below the
     * field come from state. For example, an Error state with a message shows a red outline plus
     * that message, and Valid shows an empty message.
     */
    @Composable
    private fun EmailTextField(
        modifier: Modifier = Modifier,
        currentText: String,
        state: EmailSignInTextFieldState,
        focusManager: FocusManager,
        onDoneClicked: () -> Unit,
        onTextChanged: (String) -> Unit
    ) = Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val textStyle =
            LocalTextStyle.current.copy(fontSize = integerResource(id = R.integer.phil_onboarding_medium_font).sp)
        // The Done key clears focus before submitting, the same order the Continue button uses, so
        // the keyboard is dismissed however the user submits.
        val keyboardActions = KeyboardActions(onDone = {
            focusManager.clearFocus()
            onDoneClicked.invoke()
        })
        val keyboardOptions =
            KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done)
        // One flag drives both isError and the colors; getTextFieldDefaults receives its negation,
        // so both always agree.
        val isError = state is EmailSignInTextFieldState.Error
        OutlinedTextField(
            value = currentText,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = onTextChanged,
            textStyle = textStyle,
            label = { Text(text = stringResource(R.string.emailsignin_email_text_field_hint)) },
            isError = isError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = getTextFieldDefaults(!isError)
        )
        // Both branches call TextFieldError, and Valid passes an empty string. The Error message
        // is resolved against the current composition's Context, so it is looked up again on each
        // recomposition.
        when (state) {
            is EmailSignInTextFieldState.Error -> TextFieldError(state.error.get(LocalContext.current))
            is EmailSignInTextFieldState.Valid -> TextFieldError("")
        }
    }

    /**
     * Lazy because requireActivity throws before the fragment is attached. It is first read when
     * handling OpenMain, which can only arrive after the view exists.
     */
    private val navigator by lazy { requireActivity().getNavigator() }
    /**
     * Fragment-scoped view model that outlives configuration changes, so its flows keep their
     * values when the view is recreated.
     */
    private val viewModel: EmailSignInViewModel by viewModels()

    /**
     * Builds the UI entirely in a ComposeView; the inflater and container are not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        return ComposeView(ctx).apply {
            setContent {
                // collectAsState starts from each StateFlow's current value and recomposes on
                // every new emission.
                val isSkipEnabled = viewModel.isSkipEnabledFlow.collectAsState()
                val isLoading = viewModel.isLoadingFlow.collectAsState()
                val emailFieldState = viewModel.emailFieldStateFlow.collectAsState()
                val focusManager = LocalFocusManager.current

                Column(
                    Modifier.fillMaxSize()
                        .background(Colors.white)) {
                    Box(
                        Modifier.fillMaxWidth()
                            .height(dimensionResource(R.dimen.phil_onboarding_toolbar_size))
                            .padding(horizontal = 8.dp)) {
                        // Up navigation goes straight to the NavController without involving the
                        // view model, so no result is set on this path.
                        IconButton(
                            modifier = Modifier.align(Alignment.CenterStart),
                            onClick = {
                                findNavController().navigateUp()
                            }) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_arrow_back_primary_24dp),
                                contentDescription = stringResource(R.string.content_description_up_arrow),
                                modifier = Modifier.size(24.dp).align(Alignment.Center)
                            )
                        }

                        // The Skip action exists only while the view model reports skip as
                        // enabled; tapping it just notifies the view model.
                        if (isSkipEnabled.value) {
                            Row(Modifier.fillMaxHeight().align(Alignment.CenterEnd)) {
                                // Remembered so the ripple's interaction state survives
                                // recompositions of this row.
                                val interactionSource = remember { MutableInteractionSource() }
                                Row(Modifier.fillMaxHeight()
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = ripple(color = Colors.gray40),
                                        onClick = {
                                            viewModel.onSkipButtonClicked()
                                        }
                                    ),
                                    verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        text = stringResource(R.string.emailsignin_skip),
                                        color = Colors.grayStrongText,
                                        fontSize = 14.sp
                                    )
                                }
                                Spacer(Modifier.width(16.dp))
                            }
                        }
                    }

                    // Both branches take 4.dp of height, so the content below does not shift when
                    // loading starts or stops.
                    if (isLoading.value) {
                        LinearProgressIndicator(
                            Modifier.fillMaxWidth().height(4.dp),
                            color = Colors.greenPrimary
                        )
                    } else {
                        Spacer(
                            Modifier.height(4.dp)
                        )
                    }

                    Spacer(
                        Modifier.height(42.dp)
                    )

                    Column(
                        Modifier.padding(horizontal = dimensionResource(R.dimen.phil_onboarding_padding))
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.phil),
                            contentDescription = stringResource(R.string.login_phil_logo_description),
                            modifier = Modifier.size(36.dp)
                        )

                        Spacer(
                            Modifier.height(16.dp)
                        )

                        Text(
                            text = stringResource(R.string.emailsignin_enter_email),
                            color = Colors.gray83,
                            fontSize = 20.sp
                        )

                        Spacer(
                            Modifier.height(24.dp)
                        )

                        // remember has no key, so this runs only on first composition. The text
                        // starts as the Valid value, or "" if the first state is Error. Later
                        // field states from the view model never overwrite what the user has
                        // typed.
                        val currentTextState: MutableState<String> = remember {
                            mutableStateOf(when (val state = emailFieldState.value) {
                                is EmailSignInTextFieldState.Error -> ""
                                is EmailSignInTextFieldState.Valid -> state.value
                            })
                        }
                        // Updates local text first so the field redraws immediately, then forwards
                        // the same string to the view model for validation.
                        val onTextChanged: (String) -> Unit = {
                            currentTextState.value = it
                            viewModel.onEmailTextChanged(it)
                        }
                        // Submits the locally held text rather than any value from the view model.
                        val onSubmitClicked = {
                            viewModel.onEmailAuhorizationClicked(currentTextState.value)
                        }
                        // Local text and view-model state are passed separately, so the field can
                        // show the user's text together with an error state computed for it.
                        EmailTextField(
                            Modifier.fillMaxWidth(),
                            currentTextState.value,
                            emailFieldState.value,
                            focusManager,
                            onSubmitClicked,
                            onTextChanged
                        )

                        Spacer(
                            Modifier.height(46.dp)
                        )

                        // Clears focus before submitting to dismiss the keyboard, mirroring the
                        // IME Done action.
                        Button(
                            onClick = {
                                focusManager.clearFocus()
                                onSubmitClicked.invoke()
                            },
                            modifier = Modifier.height(dimensionResource(R.dimen.phil_onboarding_button_height))
                                .fillMaxWidth(),
                            shape = RoundedCornerShape(25.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Colors.greenPrimary),
                            elevation = ButtonDefaults.elevation(4.dp),
                        ) {
                            Text(
                                text = stringResource(id = R.string.emailsignin_continue),
                                color = Colors.white,
                                fontSize = 14.sp
                            )
                        }
                    }

                    // Remembered so the same host keeps its queue across recompositions.
                    val snackbarHostState = remember { SnackbarHostState() }
                    // Remembering the flow keeps the LaunchedEffect key the same object, so
                    // collection is not restarted on recomposition.
                    val snackEvent = remember { viewModel.uiSnackBarMessageFlow }
                    // showSnackbar suspends until the snackbar is dismissed. Because collect
                    // handles one value at a time, the next message is not taken until the current
                    // one is gone.
                    LaunchedEffect(snackEvent) {
                        snackEvent.collect { message ->
                            snackbarHostState.showSnackbar(message.message.get(requireContext()))
                        }
                    }

                    // Renders the snackbars queued on snackbarHostState above.
                    DefaultErrorSnackbar(snackbarHostState)
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // flowWithLifecycle defaults to STARTED. Events are collected only while the view is at
        // least started, and collection restarts when it returns. The scope belongs to the view
        // lifecycle, so the job ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    handleUiEvent(it)
                }
        }
    }

    /**
     * Maps one-shot events to navigation. OpenMain goes through the activity navigator, and the
     * other two cases use this fragment's NavController. Any other event falls into the empty else
     * branch and is ignored.
     */
    private fun handleUiEvent(event: EmailSignInGeneralUiEvent) {
        when (event) {
            EmailSignInGeneralUiEvent.OpenMain -> navigator.goToMain()
            is EmailSignInGeneralUiEvent.EmailAuthorizationFinished -> {
                // The result is set before popping, so it is already stored when the previous
                // destination becomes active and its REQUEST_KEY listener runs. The contact must
                // be Serializable to be stored this way.
                setFragmentResult(REQUEST_KEY, Bundle().apply { putSerializable(PAYLOAD_KEY, event.contact) })
                // Returns to the screen that opened this one instead of navigating forward.
                findNavController().popBackStack()
            }
            is EmailSignInGeneralUiEvent.OpenMagicLinkConfirmation -> findNavController().navigate(
                EmailSignInFragmentDirections.openMagicLinkConfirmation(event.email)
            )
            else -> {}
        }
    }

    /**
     * Public keys that the caller must use to listen for the result and to read the contact back
     * out of the Bundle.
     */
    companion object {
        const val REQUEST_KEY = "EmailSignInFragmentRequestKey"
        const val PAYLOAD_KEY = "EmailSignInFragmentPayloadKey"
    }
}
