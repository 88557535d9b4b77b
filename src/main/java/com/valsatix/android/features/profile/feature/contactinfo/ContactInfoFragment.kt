/*
 * Hosts the contact info Compose screen. The view model owns the state and handlers, and the
 * fragment wires them to ContactInfoView, a back handler and the discard modal. Results from the
 * location search and the resume options come in through fragment result listeners and go to the
 * view model. Navigation runs as UI effects: the first pending effect is handled, navigated, then
 * reported as consumed.
 */
package com.valsatix.android.features.profile.feature.contactinfo

import android.os.Bundle
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.R
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.features.profile.DiscardChangesModal
import com.valsatix.android.pojos.LocationAutoComplete
import com.valsatix.android.utils.navigation.ext.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ContactInfoFragment : Hilt_ContactInfoFragment(R.layout.fragment_compose_view) {

  @Inject
  lateinit var painterResolver: PainterResolver

  private val viewModel by viewModels<ContactInfoViewModel>()

  /**
   * The location listener is set in onCreate, so it stays in place while the fragment is stopped;
   * a bundle without a parcel is ignored.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The location picked on the location search.
    setFragmentResultListener("locationRequestKey") { _, bundle ->
      bundle.getParcelable<LocationAutoComplete>("locationBundleKey")?.let(viewModel::updateLocation)
    }
  }

  /**
   * This listener is set in onStart and cleared in onStop. A result posted in between is kept by
   * the FragmentManager and delivered once onStart sets it again.
   */
  override fun onStart() {
    super.onStart()
    // The resume options report back once the resume step of the apply is done.
    setFragmentResultListener("complete_resume_flow") { _, bundle ->
      if (bundle.getBoolean("complete_resume_flow")) viewModel.onResumeFlowComplete()
    }
  }

  override fun onStop() {
    super.onStop()
    clearFragmentResultListener("complete_resume_flow")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.requireViewById<ComposeView>(R.id.composeView).setContent {
      // System back and the top bar's back both call the same onBackPressed.
      BackHandler(onBack = viewModel::onBackPressed)
      DiscardChangesModal(
        showModal = viewModel.uiState.showDiscardModal,
        onDismissRequest = viewModel::onCloseModal,
        onDiscardClick = viewModel::onDiscardClick,
      )
      ContactInfoView(
        state = viewModel.uiState,
        painterResolver = painterResolver,
        onBackPress = viewModel::onBackPressed,
        onRetryClick = viewModel::refreshProfile,
        onFirstNameChange = viewModel::onFirstNameChange,
        onLastNameChange = viewModel::onLastNameChange,
        onEmailChange = viewModel::onEmailChange,
        onPhoneChange = viewModel::onPhoneNumberChange,
        onLocationClick = viewModel::onLocationClick,
        onSaveClick = viewModel::onSaveClick,
      )
      UiEffectsHandler()
      DefaultUserMessagesHandler(viewModel)
    }
  }

  @Composable
  private fun UiEffectsHandler() {
    // uiEffectsFlow is a StateFlow here, since collectAsState is called with no initial value.
    val uiEffects by viewModel.uiEffectsFlow.collectAsState()
    // Only the head of the list is handled. LaunchedEffect is keyed on that effect, so recomposing
    // with the same head doesn't run it again.
    uiEffects.firstOrNull()?.let { effect ->
      LaunchedEffect(effect) {
        val navController = findNavController()
        // FinishCheckin and CompleteFlow both just pop the back stack.
        when (effect) {
          ContactInfoUiEffect.OpenAppliedJobs ->
            navController.safeNavigate(ContactInfoFragmentDirections.actionContactInfoFragmentToMyJobsFragment())
          // The search starts from the location text now shown in the state.
          ContactInfoUiEffect.OpenLocationSearch -> navController.safeNavigate(
            ContactInfoFragmentDirections.goToLocationSearch(viewModel.uiState.location.value(requireContext()))
          )
          is ContactInfoUiEffect.OpenWebScreeningQuestions -> navController.safeNavigate(
            ContactInfoFragmentDirections.actionContactInfoFragmentToDefaultWebViewFragment(
              url = effect.url,
              showTopBar = effect.showTopBar,
              topBarTitle = getString(effect.topBarTitle),
              mawiRequest = effect.request,
            )
          )
          is ContactInfoUiEffect.OpenResumeOptions -> navController.safeNavigate(
            ContactInfoFragmentDirections.actionContactInfoFragmentToResumeOptionsFragment(effect.job, effect.origin)
          )
          is ContactInfoUiEffect.OpenParseToProfileFlow -> navController.safeNavigate(
            ContactInfoFragmentDirections.actionContactInfoFragmentToParsingInProgressFragment(effect.job)
          )
          is ContactInfoUiEffect.StartInterview -> navController.safeNavigate(
            ContactInfoFragmentDirections.actionContactInfoFragmentToStartInterviewFragment(effect.origin, effect.fromResumeUpload)
          )
          is ContactInfoUiEffect.FinishCheckin, ContactInfoUiEffect.CompleteFlow -> navController.popBackStack()
        }
        // Runs after the navigation call, in the same coroutine.
        viewModel.onUiEffectConsumed(effect)
      }
    }
  }
}
