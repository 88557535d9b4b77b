/*
 * Merges the config from ConfigRepository with a local badge list into one Ready state. One-off
 * events go through a buffered channel that MainActivity reads. Readiness starts as NotReady and
 * becomes Ready on the first combined emission. Badges come from the notification center's unseen
 * count and from setBadge, and both write the same list.
 */
package com.valsatix.android.features.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.features.featureflags.domain.FeatureFlagUseCase
import com.valsatix.android.features.featureflags.repository.FeatureFlag
import com.valsatix.android.features.main.MainReadinessStatus.Ready.BadgeInfo
import com.valsatix.android.features.notificationcenter.repository.NotificationCenterRepository
import com.valsatix.android.repository.manager.ConfigRepository
import com.valsatix.android.repository.response.ConfigResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The main screen's readiness (flags from the config, tab badges) and its one-off events: the
 * update prompt when the config forces an update, the store, in-app pages.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val featureFlagUseCase: FeatureFlagUseCase,
    private val notificationCenterRepository: NotificationCenterRepository,
) : ViewModel() {

    private val _readiness = MutableStateFlow<MainReadinessStatus>(MainReadinessStatus.NotReady)
    val readiness: StateFlow<MainReadinessStatus> = _readiness.asStateFlow()

    private val badges = MutableStateFlow<List<BadgeInfo>>(emptyList())

    /**
     * Buffered, so events sent while the activity is stopped wait in the buffer instead of
     * suspending the sender straight away.
     */
    private val eventChannel = Channel<MainOutgoingUiEvent>(Channel.BUFFERED)
    val events: Flow<MainOutgoingUiEvent> = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // The splash fetches the config; opened any other way, the main screen fetches it.
            if (configRepository.configFlow.value == null) configRepository.fetchConfig()
            // Both inputs are StateFlows, so the first pair arrives at once. A null config gives
            // false for both config flags.
            combine(configRepository.configFlow, badges) { config, badges -> config to badges }
                .collect { (config, badges) ->
                    val ready = ready(config, badges)
                    // Null when the previous state was NotReady, so the first forcing config also
                    // prompts. For example, false to true prompts, but true to true after a badge
                    // change does not.
                    val wasForcing = (_readiness.value as? MainReadinessStatus.Ready)?.isForcingUpdate
                    _readiness.value = ready
                    // Prompted once each time the config starts forcing an update.
                    if (ready.isForcingUpdate && wasForcing != true) {
                        // Sent only on that transition; MainActivity's onResume brings the prompt
                        // back on later returns.
                        eventChannel.send(MainOutgoingUiEvent.ShowAppUpdate(isForceUpdate = true))
                    }
                }
        }
        // The notifications tab shows how many notifications came since they were last viewed.
        viewModelScope.launch {
            // The tab's item id is the badge key, the same id MainActivity looks up when
            // rendering.
            notificationCenterRepository.unseenCountFlow.collect { setBadge(R.id.notificationCenterFragment, it) }
        }
        // Launched separately, so the fetch runs alongside the collection above instead of after
        // it.
        viewModelScope.launch { notificationCenterRepository.fetchUnseenCount() }
    }

    /**
     * The feature flag is read again on every emission, so a changed flag appears with the next
     * config or badge change.
     */
    private fun ready(config: ConfigResponse?, badges: List<BadgeInfo>) = MainReadinessStatus.Ready(
        useComposeForProfile = featureFlagUseCase.isFeatureEnabled(FeatureFlag.USE_COMPOSE_FOR_PROFILE),
        isForcingUpdate = config?.isForcingUpdate ?: false,
        isNotificationCenterEnabled = config?.isNotificationCenterEnabled ?: false,
        badges = badges,
    )

    /**
     * Shows count on the tab's badge; a count of 0 clears it.
     */
    fun setBadge(itemId: Int, count: Int) {
        // Replaces any entry for the same item instead of adding a second, and the updated item
        // moves to the end. For example, setBadge(id, 3) and then setBadge(id, 0) leaves no entry
        // for id.
        badges.value = badges.value.filterNot { it.itemId == itemId } +
            listOfNotNull(BadgeInfo(itemId, count).takeIf { count > 0 })
    }

    fun onUpdateClick(packageName: String) {
        viewModelScope.launch {
            // Uses the market scheme; MainActivity falls back to the store's web page when nothing
            // handles it.
            eventChannel.send(MainOutgoingUiEvent.OpenGoogleStore("market://details?id=$packageName"))
        }
    }

    fun openUrlWithinApp(url: String) {
        viewModelScope.launch { eventChannel.send(MainOutgoingUiEvent.OpenUrlWithinApp(url)) }
    }
}
