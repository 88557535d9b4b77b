/*
 * Reads and writes a few values in the app's default SharedPreferences and forwards contact
 * lookups and saves to LoginRepository. Viewed job listing keys are kept as one serialized
 * LinkedList through LolayPreferences, which is read whole and rewritten on each change. Most
 * methods are @Synchronized on this instance, so the list's read-modify-write steps do not
 * interleave; the notification getters only read preferences and take no lock.
 */
package com.valsatix.android.app.managers

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.lolay.android.util.LolayPreferences
import com.valsatix.android.app.managers.UserManager.Key.NO_USER_ZR_NOTIFICATION_ENABLED
import com.valsatix.android.app.managers.UserManager.Key.VIEWED_JOBS
import com.valsatix.android.app.managers.UserManager.Key.ZR_APPLICATION_VIEWED_NOTIFICATION_ENABLED
import com.valsatix.android.app.managers.UserManager.Key.ZR_JOBS_NOTIFICATION_SETTING
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.pojos.Contact
import com.valsatix.android.pojos.Job
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
@Deprecated("Don't use. LoginRepository is responsible for controlling for the current user's session")
class UserManager @Inject constructor(
    @ApplicationContext context: Context,
    private val loginRepository: LoginRepository
) {
    private val preferences: SharedPreferences

    /**
     * Only the key strings are stored, so changing a string leaves values already saved under the
     * old key unread.
     */
    enum class Key(val key: String) {
        SUGGESTED_JOBS("suggestedJobsResponse"),
        VIEWED_JOBS("jobsViewed"),
        NO_USER_ZR_NOTIFICATION_ENABLED("notificationsEnabled"),
        ZR_JOBS_NOTIFICATION_SETTING("prefBreakingJobs"),
        ZR_APPLICATION_VIEWED_NOTIFICATION_ENABLED("prefApplicationViewed")
    }

    init {
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    @Synchronized
    fun getLoggedInContact() = loginRepository.getContact()

    /** The signed-in contact, for Kotlin callers that read it as a property. */
    val loggedInContact: Contact?
        @JvmName("loggedInContact") get() = getLoggedInContact()

    @Synchronized
    fun getViewedJobs(): LinkedList<String> =
        try {
            // A missing value casts to null and becomes an empty list, and any exception during
            // the read or cast also yields an empty list.
            LolayPreferences.getObject(preferences, VIEWED_JOBS.key) as LinkedList<String>? ?: LinkedList()
        } catch (e: Exception) {
            LinkedList()
        }

    @Synchronized
    fun addViewedJob(job: Job) {
        val viewedJobs = getViewedJobs()
        // A key that is already present returns without writing, so the list order reflects the
        // first view of each job, not the latest.
        if (viewedJobs.contains(job.listingKey)) return
        // Keep at most 1000 entries, dropping the oldest
        if (viewedJobs.size >= 1000) viewedJobs.removeFirst()
        // With 1000 entries stored, a new key first removes the oldest, so the size stays at 1000.
        viewedJobs.addLast(job.listingKey)

        LolayPreferences.setObject(preferences, viewedJobs, VIEWED_JOBS.key)
    }

    @Synchronized
    fun clearViewedJobs() {
        val list = LinkedList<String>()
        LolayPreferences.setObject(preferences, list, VIEWED_JOBS.key)
    }

    @Synchronized
    fun hasUser() = loginRepository.getContact() != null

    @Synchronized
    fun isJobViewed(job: Job): Boolean {
        // This read has no try/catch, unlike getViewedJobs, so a failure while reading or casting
        // reaches the caller.
        val viewedJobs = LolayPreferences.getObject(preferences, VIEWED_JOBS.key) as LinkedList<String>?
            ?: return false

        return viewedJobs.contains(job.listingKey)
    }

    /**
     * Any stored string other than "off" counts as enabled, and an absent value defaults to
     * "medium", which also counts as enabled.
     */
    fun isZrJobsNotificationEnabled(): Boolean =
        preferences.getString(ZR_JOBS_NOTIFICATION_SETTING.key, "medium") != "off"

    @Synchronized
    fun saveLoggedInContact(contact: Contact?) {
        // The save runs in a GlobalScope coroutine, so this returns before the contact is
        // persisted and the lock does not cover the save; a null contact is only logged.
        contact?.let { contact ->
            GlobalScope.launch { loginRepository.saveContact(contact) }
        } ?: Timber.d("Didn't need to persist contact")
    }

    fun getNotificationsEnabled() =
        preferences.getBoolean(NO_USER_ZR_NOTIFICATION_ENABLED.key, true)

    fun isZrApplicationViewedNotificationEnabled() =
        preferences.getBoolean(ZR_APPLICATION_VIEWED_NOTIFICATION_ENABLED.key, true)

    companion object
}
