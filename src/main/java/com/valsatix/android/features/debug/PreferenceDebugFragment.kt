/*
 * Provides a debug screen with one switch that turns a server-side preference for the new job
 * seeker experience on or off. The Compose UI seeds the switch from the flag cached in
 * PreferencesManager. Each toggle calls the contact API to store or delete the preference, then
 * re-reads it so the cache matches the server. Leaving the screen restarts the app so the cached
 * flag is applied.
 */
package com.valsatix.android.features.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.DrawableIcon
import com.valsatix.android.design.EvergreenTopBar
import com.valsatix.android.design.ui.EvergreenSwitch
import com.valsatix.android.features.login.repository.ContactApi
import com.valsatix.android.features.login.repository.LoginRepository
import com.valsatix.android.repository.request.PreferenceBody
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PreferenceDebugFragment : Hilt_PreferenceDebugFragment() {

    /**
     * Remote preference endpoints; every call here uses the same preference name.
     */
    @Inject
    lateinit var api: ContactApi

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var appRestarter: AppRestarter

    /**
     * Consulted only when a read fails, to decide whether to show the not-logged-in message.
     */
    @Inject
    lateinit var loginRepository: LoginRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Called from the composable body, so a fresh read coroutine is launched on every
                // composition of this content, refreshing the cached flag.
                readEarlyJobseekerPreference()
                // remember keeps the first cached value, so later cache updates from reads do not
                // move the switch; only user taps change it.
                val isChecked = remember { mutableStateOf(preferencesManager.isEarlyJobseekerEnabled()) }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    EvergreenTopBar(
                        modifier = Modifier.fillMaxWidth(),
                        title = "Backend Preferences Options",
                        startIcon = DrawableIcon.back { findNavController().navigateUp() }
                    )

                    LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp)) {
                        item {
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                        item {
                            // The local state flips at once, before the network call finishes; a
                            // failed store or delete is only logged, so the switch can show a
                            // value the server does not hold.
                            EvergreenSwitch(
                                isChecked = isChecked.value,
                                label = StringWrapper.Plain("Enable new job seeker experience"),
                                onCheckedChange = { newState ->
                                    isChecked.value = newState
                                    if (newState) enableEarlyJobseeker() else disableEarlyJobseeker()
                                }
                            )
                        }
                    }
                }
            }
        }

    /**
     * Runs whenever the fragment is destroyed, whether or not the switch was touched, so every
     * exit from this screen requests a restart.
     */
    override fun onDestroy() {
        // Restart the app so the changed preference takes effect
        appRestarter.triggerRebirth("restarting to reflect changes")
        super.onDestroy()
    }

    private fun disableEarlyJobseeker() {
        // Launched in the fragment's lifecycle scope, so the call is cancelled if the fragment is
        // destroyed before it completes.
        lifecycleScope.launch {
            try {
                api.deletePreference("early_new_js_experience_e2e")
            } catch (e: Exception) {
                Timber.e(e, "Early new jobseeker: off")
            }
            // The re-read runs whether the delete succeeded or threw, so the cache reflects what
            // the server holds.
            readEarlyJobseekerPreference()
        }
    }

    private fun enableEarlyJobseeker() {
        lifecycleScope.launch {
            try {
                // Stores "treatment", the only value the read treats as enabled.
                api.storePreference(
                    preferenceName = "early_new_js_experience_e2e",
                    request = PreferenceBody(value = "treatment")
                )
            } catch (e: Exception) {
                Timber.e(e, "Early new jobseeker: on")
            }
            // As with disabling, the cache is refreshed from the server even after a failed store.
            readEarlyJobseekerPreference()
        }
    }

    private fun readEarlyJobseekerPreference() {
        lifecycleScope.launch {
            try {
                val response = api.readPreference("early_new_js_experience_e2e")
                // A missing preference or any other value gives false; for example, after a delete
                // prefValue is null here, so the flag becomes false.
                val isEnabled = response.preference?.prefValue == "treatment"
                // The cache is written only after a successful read; on an error the previous
                // cached value stays in place.
                preferencesManager.setEarlyJobseekerEnabled(isEnabled)
            } catch (e: Exception) {
                Timber.e(e, "Early new jobseeker: read")
                // A failure while logged in is only logged; the toast appears only when the user
                // is logged out.
                if (!loginRepository.isUserLoggedIn()) {
                    Toast.makeText(context, "Error: To make changes you must be logged in", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
