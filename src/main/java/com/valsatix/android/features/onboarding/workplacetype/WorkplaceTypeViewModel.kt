/*
 * Backs the onboarding screen where the user picks in-person, hybrid and remote workplace types.
 * It collects the repository's onboarding state paired with progress, and on each emission it
 * rebuilds the whole UI state, or pushes an exit effect when the state is null. Toggle clicks
 * change selection only in the local list. onNextClick copies that selection into the repository
 * state and hands it to the resolver. When the screen was reached from preferences, both back and
 * close go through onNextClick(true), which passes the repository state on unchanged.
 */
package com.valsatix.android.features.onboarding.workplacetype

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.core.UiEffectsController
import com.valsatix.android.core.UiEffectsListener
import com.valsatix.android.core.castOrThrow
import com.valsatix.android.core.ext.coroutine.combine
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.features.onboarding.OnboardingEventsUtil
import com.valsatix.android.features.onboarding.OnboardingResolver
import com.valsatix.android.features.onboarding.OnboardingUiEffect
import com.valsatix.android.features.onboarding.repository.OnboardingRepository
import com.valsatix.android.features.profile.update
import com.valsatix.android.pojos.onboarding.LocationType
import com.valsatix.android.tracking.ZrTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WorkplaceTypeViewModel @Inject constructor(
    private val repository: OnboardingRepository,
    private val resolver: OnboardingResolver,
    private val tracker: ZrTracker,
    private val effectsController: UiEffectsController<OnboardingUiEffect>
) : ViewModel(), UiEffectsListener<OnboardingUiEffect> by effectsController.castOrThrow() {
    /**
     * Replaced wholesale on every repository emission, so toggles not yet sent through onNextClick
     * are lost if the repository emits again.
     */
    var uiState by mutableStateOf(WorkplaceTypeState())
        private set

    init {
        viewModelScope.launch {
            repository.stateFlow.combine(
                repository.progressFlow
            ).collect { (onboardingState, progress) ->
                if (onboardingState != null) {
                    // A non-null returnToScreen marks the preferences path, which shows a back
                    // icon at the start instead of a close icon at the end.
                    val fromPreferences = onboardingState.returnToScreen != null
                    uiState = WorkplaceTypeState(
                        workplaceTypes = onboardingState.locationTypes.buildWorkplaceTypes(fromPreferences),
                        progress = progress,
                        startIcon = if (fromPreferences) DrawableIcon.back(::onCloseClick) else null,
                        endIcon = if (fromPreferences) null else DrawableIcon.close(::onCloseClick),
                        fromPreferences = fromPreferences
                    )
                } else {
                    // Pushed again for each null emission while collection runs.
                    effectsController.push(OnboardingUiEffect.ExitOnboarding())
                }
            }
        }
    }

    /**
     * The back button in the action bar is only used when coming from Preferences, so on close click we call
     * [onNextClick].
     */
    fun onCloseClick() {
        if (uiState.fromPreferences) {
            // Passing true makes the resolver receive the repository state as stored, without the
            // local selection.
            onNextClick(true)
        } else {
            viewModelScope.launch { effectsController.push(OnboardingUiEffect.ExitOnboarding()) }
        }
    }

    /**
     * The indices 0, 1 and 2 must match the order of the list built in buildWorkplaceTypes;
     * reordering that list breaks these handlers.
     */
    fun onInPersonClick() = toggleWorkplaceType(0)

    fun onHybridClick() = toggleWorkplaceType(1)

    fun onRemoteClick() = toggleWorkplaceType(2)

    /**
     * The back button in the action bar is only used when coming from Preferences, so on back click we call
     * [onNextClick].
     */
    fun onBackClick() {
        if (uiState.fromPreferences) {
            onNextClick(true)
        } else {
            viewModelScope.launch {
                repository.runIfResolverAvailable {
                    // The flag brackets the suspending resolveBack call, so it clears only after
                    // the resolver returns.
                    uiState = uiState.copy(inProgress = true)
                    resolver.resolveBack(effectsController)
                    uiState = uiState.copy(inProgress = false)
                }
            }
        }
    }

    fun onNextClick(useCurrentState: Boolean = false) {
        viewModelScope.launch {
            repository.runIfResolverAvailable {
                val selectedLocationType = getSelectedLocationTypes()
                var workingState = repository.stateFlow.value
                // With a null repository state the safe call leaves workingState null, and that
                // null is still passed to resolve.
                if (!useCurrentState) {
                    workingState = repository.stateFlow.value?.copy(
                        locationTypes = selectedLocationType
                    )
                }
                // The preferences path shows the general progress indicator, while the Next button
                // path shows progress on the button itself.
                uiState =
                    if (useCurrentState) uiState.copy(inProgress = true)
                    else uiState.copy(showNextButtonProgress = true)
                // The local selection is tracked even when useCurrentState is true, although it is
                // not what the resolver receives.
                tracker.track(OnboardingEventsUtil.workplaceTypeAnswer(selectedLocationType))
                resolver.resolve(workingState, effectsController = effectsController)
                uiState =
                    if (useCurrentState) uiState.copy(inProgress = false)
                    else uiState.copy(showNextButtonProgress = false)
            }
        }
    }

    private fun toggleWorkplaceType(index: Int) {
        // index must be 0 to 2. The item at that index is replaced by a copy with its selected
        // flag inverted.
        val selected = uiState.workplaceTypes[index].selected
        var updateList = uiState.workplaceTypes.update(index, uiState.workplaceTypes[index].copy(selected = !selected))
        uiState = uiState.copy(workplaceTypes = updateList)
    }

    /**
     * Keeps list order, for example in-person and hybrid selected gives [IN_PERSON, HYBRID].
     */
    fun getSelectedLocationTypes(): List<LocationType> =
        uiState.workplaceTypes.filter { it.selected }.map { it.locationType }

    private fun List<LocationType?>.buildWorkplaceTypes(fromPreferences: Boolean): List<WorkplaceType> {
        // From preferences the remote variant follows remoteNationwideFlow: true gives REMOTE,
        // false gives LOCAL_REMOTE. Otherwise the stored answer decides, so stored [IN_PERSON,
        // LOCAL_REMOTE] yields LOCAL_REMOTE as the third item.
        val remoteType = when {
            fromPreferences -> {
                if (repository.remoteNationwideFlow.value) LocationType.REMOTE else LocationType.LOCAL_REMOTE
            }

            else -> {
                if (contains(LocationType.LOCAL_REMOTE)) LocationType.LOCAL_REMOTE else LocationType.REMOTE
            }
        }
        // Always three items, each preselected when the stored list contains its location type.
        // Null entries in the receiver match none of them.
        return listOf(
            WorkplaceType(
                locationType = LocationType.IN_PERSON,
                onClick = ::onInPersonClick,
                titleResId = R.string.onboarding_workplace_type_in_person,
                descriptionResId = R.string.onboarding_workplace_type_in_person_description,
                contains(LocationType.IN_PERSON)
            ),
            WorkplaceType(
                locationType = LocationType.HYBRID,
                onClick = ::onHybridClick,
                titleResId = R.string.onboarding_workplace_type_hybrid,
                descriptionResId = R.string.onboarding_workplace_type_hybrid_description,
                contains(LocationType.HYBRID)
            ),
            WorkplaceType(
                locationType = remoteType,
                onClick = ::onRemoteClick,
                titleResId = R.string.onboarding_workplace_type_remote,
                descriptionResId = R.string.onboarding_workplace_type_remote_description,
                contains(remoteType)
            )
        )
    }
}
