/*
 * Turns the repository's notification state into display rows and runs the repository calls for a
 * visit in order. The collector in init maps every notificationsFlow value through items(), so the
 * list, the paging spinner and the error state all come from that one flow. isSignedIn is read
 * again on each onStart. Clicks become ZrTracker events and one-off navigation events on a
 * buffered channel that the fragment collects.
 */
package com.valsatix.android.features.notificationcenter.ui

import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsatix.android.R
import com.valsatix.android.core.Lce
import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.notificationcenter.repository.NotificationCenterRepository
import com.valsatix.android.features.notificationcenter.repository.NotificationData
import com.valsatix.android.tracking.ZrTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The notification center: the contact's notifications in pages, marked as viewed when the
 * screen shows; a signed-out user is asked to sign in.
 */
@HiltViewModel
class NotificationCenterViewModel @Inject constructor(
    private val repository: NotificationCenterRepository,
    private val loginRepository: LoginRepository,
    private val tracker: ZrTracker,
) : ViewModel() {

    /**
     * Starts as a lone Loading row, so the first frame shows a spinner before the repository
     * flow's first value arrives.
     */
    private val _items = MutableStateFlow<List<NotificationCenterItem>>(listOf(NotificationCenterItem.Loading))
    val items: StateFlow<List<NotificationCenterItem>> = _items.asStateFlow()

    /**
     * Read at construction and refreshed in onStart; the signed-out prompt depends on this flag,
     * not on the repository state.
     */
    private val _isSignedIn = MutableStateFlow(loginRepository.isUserLoggedIn())
    val isSignedIn: StateFlow<Boolean> = _isSignedIn.asStateFlow()

    /**
     * A channel rather than a state flow, so each event reaches one collector once; BUFFERED lets
     * send return without waiting while the fragment is stopped, until the buffer fills.
     */
    private val eventChannel = Channel<NotificationCenterOutgoingUiEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    init {
        // viewModelScope ends this collection when the view model is cleared.
        viewModelScope.launch {
            repository.notificationsFlow.collect { lce -> _items.value = items(lce) }
        }
    }

    /**
     * Each show reads when the contact last looked (what came after is unread), fetches the first
     * page and marks the notifications as viewed.
     */
    fun onStart() {
        _isSignedIn.value = loginRepository.isUserLoggedIn()
        if (!_isSignedIn.value) return
        // The three calls run one after another in one coroutine, so lastSeen is read before
        // markAsViewed runs and the list is fetched before the count is reset.
        viewModelScope.launch {
            repository.fetchUnseenCount()
            repository.fetch()
            repository.markAsViewed()
        }
    }

    fun onBottomReached() {
        // Checked before launching, so a repeated bottom reach after the last page starts no
        // coroutine; fetchMore checks the token again itself.
        if (repository.hasMore) viewModelScope.launch { repository.fetchMore() }
    }

    /**
     * A retry reruns the whole start sequence, including the sign-in check.
     */
    fun onRetryClick() = onStart()

    fun onNotificationClick(id: String) {
        // Looks the id up in the repository's current Content; a click while the flow holds
        // anything else, or an id that is no longer in the list, does nothing.
        val notification = (repository.notificationsFlow.value as? Lce.Content)?.value?.firstOrNull { it.id == id } ?: return
        // A notification without a type is tracked under the fallback name "notification".
        tracker.track(NotificationCenterTap(notification.type ?: "notification"))
        // Every tapped notification opens the jobs tab, whatever its type.
        viewModelScope.launch { eventChannel.send(NotificationCenterOutgoingUiEvent.OpenJobs) }
    }

    fun onSignInClick() {
        viewModelScope.launch { eventChannel.send(NotificationCenterOutgoingUiEvent.OpenSignIn) }
    }

    private fun items(lce: Lce<List<NotificationData>>?): List<NotificationCenterItem> = when (lce) {
        // null and Loading look the same, as one spinner row.
        null, Lce.Loading -> listOf(NotificationCenterItem.Loading)
        is Lce.Error -> listOf(NotificationCenterItem.Error(StringWrapper.Resource(R.string.notification_center_error), isInitial = true))
        is Lce.Content -> if (lce.value.isEmpty()) {
            // An empty Content becomes a single header with the empty message, not a blank list.
            listOf(NotificationCenterItem.Header(StringWrapper.Resource(R.string.notification_center_empty)))
        } else {
            buildList {
                // An 8 dp spacer sits above the first notification row.
                add(NotificationCenterItem.Spacer(8.dp))
                lce.value.forEach { notification ->
                    add(
                        NotificationCenterItem.Notification(
                            id = notification.id,
                            icon = ImageWrapper.Resource(R.drawable.ic_main_tab_notifications),
                            title = StringWrapper.Plain(notification.title.orEmpty()),
                            body = StringWrapper.Plain(notification.body.orEmpty()),
                            // ISO 8601 times in UTC, as the backend writes them, sort as text.
                            isUnread = notification.createTime.orEmpty() > repository.lastSeen.orEmpty(),
                            time = StringWrapper.Plain(notification.createTime.orEmpty()),
                        )
                    )
                }
                // A trailing Loading row appears only while a next token exists, and composing it
                // calls onBottomReached. Example: a page of 20 with continue_from set gives the
                // spacer, 20 rows and Loading, 22 items in all.
                if (repository.hasMore) add(NotificationCenterItem.Loading)
            }
        }
    }
}
