/*
 * Keeps the signed-in contact's notification list and unseen count in state flows that the view
 * model observes, and fills them from NotificationCenterApi on the IO dispatcher. fetch replaces
 * the list with the first page and stores the paging token. fetchMore appends the next page only
 * while that token is set and the list is still the one it started from. fetchUnseenCount stores
 * lastSeen, which the view model compares with each notification's time, and markAsViewed then
 * resets the count on the server. onLogout clears all of it.
 */
package com.valsatix.android.features.notificationcenter.repository

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.valsatix.android.core.Lce
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.repository.CleanableRepository
import com.valsatix.android.runtime.modules.IoDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The signed-in contact's notifications (GET notifications/contact/{id}, a page at a time) and
 * how many are unseen (notifications/viewed/{id}).
 */
@Singleton
class NotificationCenterRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val api: NotificationCenterApi,
    private val loginRepository: LoginRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CleanableRepository {

    /**
     * Null means nothing was requested yet, either at first or after logout; the view model shows
     * null and Lce.Loading the same way, as a single spinner row.
     */
    private val _notificationsFlow = MutableStateFlow<Lce<List<NotificationData>>?>(null)
    val notificationsFlow: StateFlow<Lce<List<NotificationData>>?> = _notificationsFlow.asStateFlow()

    /**
     * Null before the first page arrives and again once a reply carries no continue_from, which is
     * what turns hasMore false.
     */
    private var continueFrom: String? = null
    val hasMore: Boolean get() = continueFrom != null

    private val _unseenCountFlow = MutableStateFlow(0)
    val unseenCountFlow: StateFlow<Int> = _unseenCountFlow.asStateFlow()

    /** When the contact last looked at the notifications before now (ISO 8601), as last read. */
    var lastSeen: String? = null
        private set

    /** True when the user turned the app's notifications off in the system settings. */
    val areSystemNotificationsTurnedOff: Boolean
        get() = !NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** The first page again. */
    suspend fun fetch() = withContext(dispatcher) {
        val contactId = loginRepository.getContact()?.contactId ?: return@withContext
        // A list already on screen stays visible during a refresh instead of flipping back to a
        // spinner; Loading is shown only over null, Loading or Error.
        if (_notificationsFlow.value !is Lce.Content) _notificationsFlow.value = Lce.Loading
        runCatching { api.getNotifications(contactId, null) }
            .onSuccess {
                // The token is replaced, not kept, so a refresh restarts paging from the first
                // page's token.
                continueFrom = it.continueFrom
                _notificationsFlow.value = Lce.Content(it.notifications)
            }
            .onFailure {
                Timber.e(it, "fetch_notifications_error")
                // A failed first page replaces even a list already shown, so the screen falls back
                // to the single error row.
                _notificationsFlow.value = Lce.Error(it)
            }
    }

    /** The next page, appended; nothing when there is none. */
    suspend fun fetchMore() = withContext(dispatcher) {
        val contactId = loginRepository.getContact()?.contactId ?: return@withContext
        // No token means the last page was already reached.
        val from = continueFrom ?: return@withContext
        // The list captured here is compared by identity after the call; a fetch or logout that
        // completes meanwhile puts a different instance, or null, into the flow.
        val loaded = (_notificationsFlow.value as? Lce.Content)?.value ?: return@withContext
        // A failed next page is only logged; the loaded list and its token stay as they were, so a
        // later bottom reach asks for the same page again.
        runCatching { api.getNotifications(contactId, from) }
            .onSuccess {
                // A refresh or sign-out while the page loaded keeps its own list.
                if ((_notificationsFlow.value as? Lce.Content)?.value !== loaded) return@onSuccess
                continueFrom = it.continueFrom
                // Example: 20 loaded plus a page of 20 gives a list of 40, and the new token, or
                // null when none comes back, decides whether another page is offered.
                _notificationsFlow.value = Lce.Content(loaded + it.notifications)
            }
            .onFailure { Timber.e(it, "fetch_more_notifications_error") }
    }

    /** Reads when the contact last looked, and how many notifications came since. */
    suspend fun fetchUnseenCount() = withContext(dispatcher) {
        val contactId = loginRepository.getContact()?.contactId ?: return@withContext
        runCatching { api.getLastSeen(contactId) }
            .onSuccess {
                _unseenCountFlow.value = it.unseenCount
                // markAsViewed does not touch this value, so it still marks the previous visit
                // while the current list is shown.
                lastSeen = it.lastSeen
            }
            .onFailure { Timber.e(it, "fetch_notifications_last_seen_error") }
    }

    /** Marks the notifications as seen now. */
    suspend fun markAsViewed() = withContext(dispatcher) {
        val contactId = loginRepository.getContact()?.contactId ?: return@withContext
        // Only the count is taken from the reply; lastSeen keeps its earlier value, so rows
        // already marked unread stay marked during this visit.
        runCatching { api.updateLastSeen(contactId) }
            .onSuccess { _unseenCountFlow.value = it.unseenCount }
            .onFailure { Timber.e(it, "update_notifications_last_seen_error") }
    }

    /**
     * Resets every piece of per-contact state, so the next contact starts with no list, a zero
     * count and no paging token.
     */
    override fun onLogout() {
        _notificationsFlow.value = null
        _unseenCountFlow.value = 0
        lastSeen = null
        continueFrom = null
    }
}
