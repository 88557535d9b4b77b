/*
 * Builds the settings list in code rather than from XML. onCreatePreferences assembles categories
 * whose rows navigate within the graph, open external screens, or call backend and repository
 * methods. Signed-in users get the notification and privacy sections and sign-out, and debug mode
 * adds the debug tools. Two notification switches start from the backend flows' current values,
 * while the job-alert switch reads its last state from the preference file named here. Rx work is
 * gathered in one CompositeDisposable cleared in onDestroy, coroutine work runs in lifecycleScope,
 * and three small helpers at the end build every row.
 */
package com.valsatix.android.features.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreferenceCompat
import com.google.android.material.appbar.MaterialToolbar
import com.valsatix.android.R
import com.valsatix.android.app.managers.BackendResource
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.features.debug.AppRestarter
import com.valsatix.android.features.debug.DebugExecutor
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.features.notificationcenter.repository.NotificationCenterRepository
import com.valsatix.android.repository.BackendUrlRepository
import com.valsatix.android.repository.manager.ConfigRepository
import com.valsatix.android.repository.manager.ContactResource
import com.valsatix.android.repository.manager.DeviceResource
import com.valsatix.android.runtime.abtest.AbTests
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.navtap.SignOutNavTapEvent
import com.valsatix.android.utils.extension.setElevationInDp
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The settings, reached from the profile: notifications, job-alert e-mails, privacy, terms,
 * sign-out and, in debug mode, the debug tools.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    @Inject lateinit var loginRepository: LoginRepository
    @Inject lateinit var preferencesManager: PreferencesManager
    @Inject lateinit var debugExecutor: DebugExecutor
    @Inject lateinit var tracker: ZrTracker
    @Inject lateinit var appRestarter: AppRestarter
    @Inject lateinit var contactResource: ContactResource
    @Inject lateinit var backend: BackendResource
    @Inject lateinit var abTests: AbTests
    @Inject lateinit var deviceResource: DeviceResource
    @Inject lateinit var configRepository: ConfigRepository
    @Inject lateinit var backendUrlRepository: BackendUrlRepository
    @Inject lateinit var notificationCenterRepository: NotificationCenterRepository

    /**
     * Holds the subscriptions from device registration, debug commands and sign-out. onDestroy
     * clears it, which disposes any still running, so their callbacks never run after that.
     */
    private val disposables = CompositeDisposable()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The switches mirror the backend settings, so nothing is kept in the default preferences.
        preferenceManager.sharedPreferencesName = "settings_screen"
        val context = requireContext()
        val screen = preferenceManager.createPreferenceScreen(context)
        // Assigned before any rows are added. findPreference in onResume and in the job-alert
        // failure path looks rows up through this screen.
        preferenceScreen = screen

        // Read once per creation, so a sign-in change while the screen exists shows only after the
        // preferences are rebuilt.
        val signedIn = loginRepository.isUserLoggedIn()
        if (signedIn) {
            addNotifications(context, screen)
            addPrivacy(context, screen)
        }
        // Screen order follows the add order: notifications, privacy, about, sign-out, then debug.
        // About is the only section shown to everyone.
        addAbout(context, screen)
        if (signedIn) {
            // Sign-out sits straight on the screen, outside any category.
            screen.addPreference(item(context, KEY_SIGN_OUT, R.string.settings_sign_out) { signOut() })
        }
        // Debug mode is also read once here; toggling it elsewhere does not add or remove the
        // section until the screen is rebuilt.
        if (preferencesManager.debugMode) {
            addDebug(context, screen)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The older SettingsActivity has its own action bar; elsewhere the list gets a toolbar.
        if (activity is SettingsActivity) return
        // Relies on the preference list being nested in a FrameLayout inside a LinearLayout. With
        // any other nesting these casts throw.
        val wrap = (listView.parent as FrameLayout).parent as LinearLayout
        val toolbar = MaterialToolbar(requireContext()).apply {
            setTitle(R.string.settings_title)
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
            setElevationInDp(4f)
        }
        // Index 0 makes the toolbar the LinearLayout's first child, ahead of the list's frame.
        wrap.addView(toolbar, 0)
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, because the user may come back from the system settings opened
        // by this row. The row shows only while system notifications are off.
        findPreference<Preference>(KEY_SYSTEM_NOTIFICATIONS)?.isVisible =
            notificationCenterRepository.areSystemNotificationsTurnedOff
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun addNotifications(context: Context, screen: PreferenceScreen) {
        val category = category(context, screen, R.string.settings_notifications)
        // Starts hidden or shown by the same check onResume repeats.
        category.addPreference(item(context, KEY_SYSTEM_NOTIFICATIONS, R.string.settings_system_notifications_off) {
            openSystemNotificationSettings()
        }.apply {
            setSummary(R.string.settings_system_notifications_off_summary)
            isVisible = notificationCenterRepository.areSystemNotificationsTurnedOff
        })
        // The initial state is the flow's value when the screen is built. Later emissions do not
        // move the switch.
        category.addPreference(switch(
            context, KEY_APPLICATION_VIEWED, R.string.settings_application_viewed_notifications,
            backend.areApplicationViewedNotificationsEnabledFlow.value,
        ) { on ->
            lifecycleScope.launch {
                // Runs in lifecycleScope, so the backend call is cancelled if the fragment is
                // destroyed before it finishes.
                if (on) backend.turnOnApplicationViewedNotifications() else backend.turnOffApplicationViewedNotifications()
            }
        })
        category.addPreference(switch(
            context, KEY_BREAKING_JOBS, R.string.settings_breaking_jobs_notifications,
            backend.areBreakingJobsNotificationsEnabledFlow.value,
        ) { on ->
            lifecycleScope.launch {
                if (on) backend.turnOnBreakingJobsNotifications() else backend.turnOffBreakingJobsNotifications()
            }
        })
        // The backend gives the opt-in back nowhere, so the switch keeps what was last sent.
        category.addPreference(switch(
            context, KEY_JOB_ALERTS, R.string.settings_job_alert_emails,
            preferenceManager.sharedPreferences?.getBoolean(KEY_JOB_ALERTS, false) ?: false,
        ) { on ->
            lifecycleScope.launch {
                // runCatching routes any failure of the opt-in call to onFailure. There the switch
                // is set back to the state it had before the tap, and an error toast is shown.
                runCatching { contactResource.emailAlertOptIn(on) }
                    .onFailure {
                        Timber.w(it, "JOB_ALERT_OPT_IN_FAILED")
                        // Setting isChecked from code does not call the change listener, so this
                        // revert sends no second request. Being a persistent switch, it also
                        // stores the reverted value.
                        findPreference<SwitchPreferenceCompat>(KEY_JOB_ALERTS)?.isChecked = !on
                        toast(getString(R.string.settings_error))
                    }
            }
        })
    }

    private fun addPrivacy(context: Context, screen: PreferenceScreen) {
        val category = category(context, screen, R.string.settings_privacy)
        // Each privacy row fires a navigation action. The graph hosting this fragment must define
        // these action ids, or navigate throws.
        category.addPreference(item(context, KEY_CCPA_OPT_OUT, R.string.settings_ccpa_opt_out) {
            findNavController().navigate(R.id.action_settingsFragment_to_ccpaOptOutActivity)
        })
        category.addPreference(item(context, KEY_DATA_REQUEST, R.string.settings_data_request) {
            findNavController().navigate(R.id.action_settingsFragment_to_ccpaDataRequest)
        })
        category.addPreference(item(context, KEY_DELETE_ACCOUNT, R.string.settings_delete_account) {
            findNavController().navigate(R.id.action_settingsFragment_to_ccpaDeleteAccount)
        })
    }

    private fun addAbout(context: Context, screen: PreferenceScreen) {
        val category = category(context, screen, R.string.settings_about)
        category.addPreference(item(context, KEY_TERMS, R.string.settings_terms) {
            openUrl(getString(R.string.settings_terms_url))
        })
        category.addPreference(item(context, KEY_PRIVACY_POLICY, R.string.settings_privacy_policy) {
            openUrl(getString(R.string.settings_privacy_policy_url))
        })
        category.addPreference(Preference(context).apply {
            key = KEY_VERSION
            setTitle(R.string.settings_version)
            // Read from the package manager when the screen is built. versionName may be null,
            // which leaves the summary empty.
            summary = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            isSelectable = false
        })
    }

    private fun addDebug(context: Context, screen: PreferenceScreen) {
        val category = category(context, screen, R.string.settings_debug)
        category.addPreference(item(context, KEY_AB_TESTS, R.string.settings_debug_ab_tests) {
            findNavController().navigate(R.id.action_settingsFragment_to_abTestSettingsFragment)
        })
        category.addPreference(item(context, KEY_BACKEND_PREFERENCES, R.string.settings_debug_backend_preferences) {
            findNavController().navigate(R.id.action_settingsFragment_to_preferenceDebugFragment)
        })
        category.addPreference(EditTextPreference(context).apply {
            key = KEY_BACKEND_URL
            setTitle(R.string.settings_debug_backend_url)
            summary = backendUrlRepository.baseUrl
            // The summary and the dialog's prefilled text both show the current base URL.
            // isPersistent false keeps edits out of the settings file.
            text = backendUrlRepository.baseUrl
            isPersistent = false
            setOnPreferenceChangeListener { _, newValue ->
                val url = (newValue as String).trim()
                preferencesManager.backendUrl = url.ifEmpty { null }
                // Restarts through appRestarter, with a reason that names the new URL. Returning
                // true only accepts the edit in the dialog.
                appRestarter.triggerRebirth("backend changed to $url")
                true
            }
        })
        category.addPreference(EditTextPreference(context).apply {
            key = KEY_DEBUG_COMMAND
            setTitle(R.string.settings_debug_command)
            isPersistent = false
            // Returning false rejects the value, so the field never keeps the typed command and
            // the dialog opens without it next time.
            setOnPreferenceChangeListener { _, newValue -> runDebugCommand(newValue as String); false }
        })
        category.addPreference(item(context, KEY_REGISTER_DEVICE, R.string.settings_debug_register_device) {
            // Registration runs on the io scheduler and reports on the main thread, with the ptid
            // or the error message as a toast. The subscription joins disposables so onDestroy can
            // stop it.
            deviceResource.register()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { toast("ptid: ${it.ptid}") },
                    { toast(it.message ?: getString(R.string.settings_error)) },
                )
                .addTo(disposables)
        })
        category.addPreference(item(context, KEY_FETCH_CONFIG, R.string.settings_debug_fetch_config) {
            lifecycleScope.launch {
                // fetchConfig returns a Result. On success the toast shows configFlow's current
                // value, the same flow StartUpManager maps, rather than the Result's own value.
                configRepository.fetchConfig()
                    .onSuccess { toast(configRepository.configFlow.value.toString()) }
                    .onFailure { toast(it.message ?: getString(R.string.settings_error)) }
            }
        })
        category.addPreference(Preference(context).apply {
            key = KEY_PTID
            title = "ptid"
            // Read once when the screen is built, like the A/B test count below.
            summary = preferencesManager.ptid
            isSelectable = false
        })
        category.addPreference(Preference(context).apply {
            key = KEY_AB_TEST_COUNT
            title = getString(R.string.settings_debug_ab_test_count)
            // Shows how many test names the A/B test config holds.
            summary = abTests.testConfig.getTestNames().size.toString()
            isSelectable = false
        })
    }

    private fun runDebugCommand(command: String) {
        // The command is trimmed before it runs. The result's message is always toasted, and the
        // app restarts only when the executor reports commandExecuted.
        debugExecutor.execute(command.trim())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    toast(result.message)
                    if (result.commandExecuted) appRestarter.triggerRebirth(result.message)
                },
                { toast(it.message ?: getString(R.string.settings_error)) },
            )
            .addTo(disposables)
    }

    /**
     * Signs out on the backend; the contact resource then clears the local data and tells every
     * repository. The app starts again from its launcher, signed out.
     */
    private fun signOut() {
        // Tracked before the call, so the event is sent even when sign-out fails.
        tracker.track(SignOutNavTapEvent())
        // No schedulers are set here, so the callbacks run on whatever thread the signOut stream
        // emits on.
        contactResource.signOut()
            .subscribe(
                {
                    // The fragment may be detached by the time sign-out completes. Without a
                    // context the success path returns without a restart.
                    val context = context ?: return@subscribe
                    // getLaunchIntentForPackage can return null, and then no restart happens.
                    val start = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return@subscribe
                    // NEW_TASK together with CLEAR_TASK empties the current task, so the launcher
                    // activity starts alone and Back cannot return to settings.
                    start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(start)
                },
                {
                    Timber.w(it, "SIGN_OUT_FAILED")
                    toast(getString(R.string.settings_error))
                },
            )
            .addTo(disposables)
    }

    private fun openSystemNotificationSettings() {
        // Opens the system notification page for this app's package.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        startActivity(intent)
    }

    private fun openUrl(url: String) {
        // startActivity throws ActivityNotFoundException when no installed app can view the URL.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun toast(message: String) {
        // Does nothing once the fragment is detached, which is why the async callbacks toast
        // through here.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    /**
     * Each category adds itself to the screen when created, so sections appear in the order their
     * add functions run.
     */
    private fun category(context: Context, screen: PreferenceScreen, title: Int): PreferenceCategory =
        PreferenceCategory(context).also {
            it.setTitle(title)
            // Without reserved icon space, the rows line up with the left edge.
            it.isIconSpaceReserved = false
            screen.addPreference(it)
        }

    private fun item(context: Context, key: String, title: Int, onClick: () -> Unit): Preference =
        Preference(context).apply {
            this.key = key
            setTitle(title)
            isIconSpaceReserved = false
            setOnPreferenceClickListener {
                onClick()
                // Returning true marks the click as handled.
                true
            }
        }

    private fun switch(
        context: Context,
        key: String,
        title: Int,
        checked: Boolean,
        onChange: (Boolean) -> Unit,
    ): SwitchPreferenceCompat = SwitchPreferenceCompat(context).apply {
        this.key = key
        setTitle(title)
        isIconSpaceReserved = false
        isChecked = checked
        setOnPreferenceChangeListener { _, newValue ->
            onChange(newValue as Boolean)
            // Returning true lets the switch take the new value at once, before any work onChange
            // starts has finished.
            true
        }
    }

    /**
     * Keys must be unique on the screen. findPreference finds the notification and job-alert rows
     * by them, and KEY_JOB_ALERTS also names the stored boolean.
     */
    companion object {
        private const val KEY_SYSTEM_NOTIFICATIONS = "system_notifications"
        private const val KEY_APPLICATION_VIEWED = "application_viewed_notifications"
        private const val KEY_BREAKING_JOBS = "breaking_jobs_notifications"
        private const val KEY_JOB_ALERTS = "job_alert_emails"
        private const val KEY_CCPA_OPT_OUT = "ccpa_opt_out"
        private const val KEY_DATA_REQUEST = "data_request"
        private const val KEY_DELETE_ACCOUNT = "delete_account"
        private const val KEY_TERMS = "terms"
        private const val KEY_PRIVACY_POLICY = "privacy_policy"
        private const val KEY_VERSION = "version"
        private const val KEY_SIGN_OUT = "sign_out"
        private const val KEY_AB_TESTS = "ab_tests"
        private const val KEY_BACKEND_PREFERENCES = "backend_preferences"
        private const val KEY_BACKEND_URL = "backend_url"
        private const val KEY_DEBUG_COMMAND = "debug_command"
        private const val KEY_REGISTER_DEVICE = "register_device"
        private const val KEY_FETCH_CONFIG = "fetch_config"
        private const val KEY_PTID = "ptid"
        private const val KEY_AB_TEST_COUNT = "ab_test_count"
    }
}
