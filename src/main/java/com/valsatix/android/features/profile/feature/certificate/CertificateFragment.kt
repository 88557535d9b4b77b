/*
 * Builds the certificate-editing profile screen in Compose, inside a Fragment that sends every
 * user action to CertificateViewModel callbacks. Data moves one way. The view model's uiState is
 * drawn by CertificateScreen and CertificateColumn, and input goes back as lambdas. One-off
 * actions arrive as a list of effects: opening autocomplete, showing the year picker, or closing.
 * UiEffectsHandler runs only the head of that list and then reports it consumed, so the next one
 * can follow. The chosen certificate comes back as a fragment result keyed "AUTO_COMPLETE_KEY",
 * which a listener set in onViewCreated hands to the view model.
 */
package com.valsatix.android.features.profile.feature.certificate

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.DefaultErrorStateScreen
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.design.ui.textfield.DefaultTextArea
import com.valsatix.android.design.ui.textfield.DefaultTextField
import com.valsatix.android.features.autocomplete.AutoCompleteData
import com.valsatix.android.features.profile.DiscardChangesModal
import com.valsatix.android.features.profile.RemoveFromProfileModal
import com.valsatix.android.features.profile.dialog.YearDialog
import com.valsatix.android.features.profile.feature.ProfileSubScreenCtaWidget
import com.valsatix.android.features.profile.feature.certificate.CertificateUiEffect.Finish
import com.valsatix.android.features.profile.feature.certificate.CertificateUiEffect.OpenAutoComplete
import com.valsatix.android.features.profile.feature.certificate.CertificateUiEffect.ShowDateDialog
import com.valsatix.android.utils.navigation.ext.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.LocalDate

@AndroidEntryPoint
class CertificateFragment : Hilt_CertificateFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives configuration
     * changes and every callback below talks to the same instance.
     */
    val viewModel by viewModels<CertificateViewModel>()

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            // System back and the top bar arrow both call onBackPressed, so back behaviour is
            // decided in one place rather than by the fragment popping itself.
            BackHandler(onBack = viewModel::onBackPressed)

            // uiState is read as a plain CertificateState property, so the screen only redraws on
            // change if that property is backed by Compose snapshot state.
            CertificateScreen(
                uiState = viewModel.uiState,
                onBackClick = viewModel::onBackPressed,
                onSaveClick = viewModel::onSave,
                onRemoveClick = viewModel::onRemoveClick,
                onCertificateSearchClick = viewModel::onCertificateSearchClick,
                onAuthorityChange = viewModel::onAuthorityChange,
                onYearChange = viewModel::onYearChange,
                onYearClick = viewModel::onYearClick,
                onDescriptionChange = viewModel::onDescriptionChange,
                refreshProfile = viewModel::refreshProfile,
                onCloseModal = viewModel::onCloseModal,
                onDiscardClick = viewModel::onDiscardClick,
                onRemoveConfirmed = viewModel::onRemoveConfirmed,
            )

            // Effects arrive as a StateFlow value; onEffectConsumed reports each one as handled, so
            // it is not run again on recomposition.
            UiEffectsHandler(
                effects = viewModel.uiEffectsFlow.collectAsState().value,
                navController = findNavController(),
                onEffectConsumed = viewModel::onUiEffectConsumed,
                onYearChange = viewModel::onYearChange,
                isNotFinishing = requireActivity().isFinishing.not(),
                context = context,
            )

            DefaultUserMessagesHandler(
                viewModel = viewModel,
            )
        }

        // Result is not used
        requireActivity().isFinishing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The request key and "DATA_KEY" must match what the autocomplete screen sets. A missing
        // or unreadable value reaches onCertificateReceived as null rather than being dropped
        // here.
        setFragmentResultListener("AUTO_COMPLETE_KEY") { _, bundle ->
            // The typed getParcelable overload is only available from API 33
            val autoCompleteData = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("DATA_KEY", AutoCompleteData::class.java)
            } else {
                // The safe cast turns a Parcelable of any other type into null instead of
                // throwing.
                bundle.getParcelable<Parcelable>("DATA_KEY") as? AutoCompleteData
            }
            viewModel.onCertificateReceived(autoCompleteData)
        }
    }
}

/**
 * Stateless: everything it shows comes from uiState and every event leaves through a lambda, which
 * is why the previews below can pass empty lambdas.
 */
@Composable
internal fun CertificateScreen(
	uiState: CertificateState,
	onBackClick: () -> Unit,
	onSaveClick: () -> Unit,
	onRemoveClick: () -> Unit,
	onCertificateSearchClick: () -> Unit,
	onAuthorityChange: (String) -> Unit,
	onYearChange: (String) -> Unit,
	onYearClick: () -> Unit,
	onDescriptionChange: (String) -> Unit,
	refreshProfile: () -> Unit,
	onCloseModal: () -> Unit,
	onDiscardClick: () -> Unit,
	onRemoveConfirmed: () -> Unit,
) {
	// Both modals are composed on every pass and shown or hidden by their state flags; both
	// dismiss through the same onCloseModal.
	DiscardChangesModal(
		showModal = uiState.showDiscardModal,
		onDismissRequest = onCloseModal,
		onDiscardClick = onDiscardClick,
	)

	RemoveFromProfileModal(
		showModal = uiState.showRemoveModal,
		onDismissRequest = onCloseModal,
		onRemoveClick = onRemoveConfirmed,
	)

	// The scroll state is created here, not in the column, so the same scroll position reaches
	// both the top bar and the scrolling form.
	val scrollState = rememberScrollState()
	Scaffold(
		topBar = {
			EvergreenTopBar(
				startIcon = DrawableIcon.back(onBackClick),
				scrollState = scrollState
			)
		},
		containerColor = Colors.backgroundPrimary
	) { paddingValues ->
		if (uiState.showError)
			// When showError is set the whole form is replaced, and retrying calls refreshProfile
			// rather than any form callback.
			DefaultErrorStateScreen(onRetryClick = refreshProfile)
		else {
			// paddingValues from the Scaffold keeps the form clear of the top bar.
			CertificateColumn(
				modifier = Modifier.padding(paddingValues),
				uiState = uiState,
				onSaveClick = onSaveClick,
				onRemoveClick = onRemoveClick,
				onCertificateSearchClick = onCertificateSearchClick,
				onAuthorityChange = onAuthorityChange,
				onYearChange = onYearChange,
				onYearClick = onYearClick,
				onDescriptionChange = onDescriptionChange,
				scrollState = scrollState,
			)
		}
	}
}

@Composable
private fun CertificateColumn(
	onSaveClick: () -> Unit,
	onRemoveClick: () -> Unit,
	onCertificateSearchClick: () -> Unit,
	onAuthorityChange: (String) -> Unit,
	onYearChange: (String) -> Unit,
	onYearClick: () -> Unit,
	onDescriptionChange: (String) -> Unit,
	uiState: CertificateState,
	scrollState: ScrollState,
	modifier: Modifier,
) {
	val focusManager = LocalFocusManager.current
	// verticalScroll comes before padding, so the 24dp inset scrolls together with the content.
	Column(
		modifier = modifier
			.fillMaxSize()
			.verticalScroll(scrollState)
			.padding(24.dp),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		Text(
			text = stringResource(R.string.profile_certificate_title),
			style = DefaultTypography.mobilePageHeader
		)
		Spacer(Modifier.height(48.dp))
		// certificateFocusRequester is attached to the authority field and companyFocusRequester
		// to the description area, so the keyboard's next action moves from authority to
		// description.
		val (certificateFocusRequester, companyFocusRequester) = remember { FocusRequester.createRefs() }
		Column(
			verticalArrangement = Arrangement.spacedBy(24.dp),
			horizontalAlignment = Alignment.Start,
		) {
			// Disabled so it cannot be typed into; a tap calls onCertificateSearchClick, and the
			// chosen value returns through the fragment's result listener.
			DefaultTextField(
				state = uiState.name,
				enabled = false,
				hint = stringResource(R.string.profile_certificate_hint),
				onClick = onCertificateSearchClick,
			)
			DefaultTextField(
				state = uiState.authority,
				onValueChange = onAuthorityChange,
				hint = stringResource(R.string.profile_certificate_issuing_authority_hint),
				focusRequester = certificateFocusRequester,
				nextFocusRequester = companyFocusRequester
			)
			// Also disabled; the year is set by tapping, and the picker's result reaches the same
			// onYearChange as typed input would.
			DefaultTextField(
				state = uiState.year,
				onValueChange = onYearChange,
				enabled = false,
				hint = stringResource(R.string.profile_certificate_year_hint),
				onClick = onYearClick,
			)
			// Done clears focus, which closes the keyboard and ends the focus chain started at the
			// authority field.
			DefaultTextArea(
				state = uiState.description,
				onValueChange = onDescriptionChange,
				hint = stringResource(R.string.profile_certificate_description_hint),
				keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
				keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
				focusRequester = companyFocusRequester,
			)
		}
		Spacer(Modifier.weight(1f))
		// Guarantees at least 48dp between the form and the action buttons.
		Spacer(Modifier.height(48.dp))
		// The remove button appears only when showRemove is true; saving and removing each have
		// their own progress flag.
		ProfileSubScreenCtaWidget(
			showDestructiveButton = uiState.showRemove,
			onSave = onSaveClick,
			showSavingProgressIndicator = uiState.showSavingProgressIndicator,
			onDestruct = onRemoveClick,
			showRemovingProgressIndicator = uiState.showRemovingProgressIndicator
		)
	}
}

/**
 * Effects are handled one at a time. LaunchedEffect is keyed on the head effect, so recomposing
 * with the same head does not rerun it. For [OpenAutoComplete, Finish], navigation runs first and
 * is reported consumed; Finish runs only once a later list starts with it. An effect equal to the
 * previous head does not start a new run.
 */
@Composable
internal fun UiEffectsHandler(
	effects: List<CertificateUiEffect>,
	navController: NavController,
	onEffectConsumed: suspend (CertificateUiEffect) -> Unit,
	onYearChange: (String) -> Unit,
	isNotFinishing: Boolean,
	context: Context,
) {
	// An empty list composes nothing.
	effects.firstOrNull()?.let { effect ->
		LaunchedEffect(effect) {
			when (effect) {
				is OpenAutoComplete ->
					navController.safeNavigate(
						CertificateFragmentDirections.actionCertificateFragmentToAutoCompleteFragment(
							type = effect.type,
							initialText = effect.initialText,
						)
					)

				is ShowDateDialog -> {
					// isNotFinishing is captured when the fragment composes, so no year dialog is
					// built for an activity that is already closing.
					if (isNotFinishing) {
						YearDialog.Builder(context, LocalDate.now().year).apply {
							// A year is preset only when the current date passes isMonthYear;
							// otherwise the builder keeps whatever it starts with.
							if (effect.date.isMonthYear()) {
								this.year(effect.date.year)
							}
							onListener(
								object : YearDialog.OnSetListener {
									override fun onSet(dialog: YearDialog, year: Int) {
										// The picked year is fed back through the same path as
										// typed input.
										onYearChange(year.toString())
									}
								}
							)
						}.show()
					}
				}

				is Finish -> navController.popBackStack()
				else -> Unit
			}
			// Reached after every branch, including else, so unrecognised effects are still
			// cleared. If the coroutine is cancelled before this line, the effect stays
			// unconsumed.
			onEffectConsumed(effect)
		}
	}
}

/**
 * Preview of the form with a default, empty state.
 */
@Preview
@Composable
private fun CertificateScreenPreview() =
	CertificateScreen(
		uiState = CertificateState(),
		onBackClick = {},
		onSaveClick = {

		},
		onRemoveClick = {},
		onCertificateSearchClick = {},
		onAuthorityChange = {},
		onYearChange = {},
		onYearClick = {},
		onDescriptionChange = {},
		refreshProfile = {},
		onCloseModal = {},
		onDiscardClick = {},
		onRemoveConfirmed = {},
	)

/**
 * Preview of the error screen that replaces the form when showError is true.
 */
@Preview
@Composable
private fun ErrorCertificateScreenPreview() =
	CertificateScreen(
		uiState = CertificateState(showError = true),
		onBackClick = {},
		onSaveClick = {

		},
		onRemoveClick = {},
		onCertificateSearchClick = {},
		onAuthorityChange = {},
		onYearChange = {},
		onYearClick = {},
		onDescriptionChange = {},
		refreshProfile = {},
		onCloseModal = {},
		onDiscardClick = {},
		onRemoveConfirmed = {},
	)
