/*
 * Starts the app. Once Hilt has filled the fields, onCreate initializes Mavericks and registers
 * the attribution, triggers and session observers on the whole process's lifecycle. It then
 * creates the notification channels, starts happySadStream and flushes eventTracker. The class
 * also gives WorkManager a configuration whose workers come from Hilt's factory. Through BaseApp,
 * it hands screens the injected feature-flag use case.
 */
package com.valsatix.android

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner
import com.airbnb.mvrx.Mavericks
import androidx.work.Configuration
import com.valsatix.android.app.attribution.Attribution
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.app.managers.UserManager
import com.valsatix.android.app.pushnotifications.PushNotificationChannels
import com.valsatix.android.event.core.EventTracker
import com.valsatix.android.features.checkin.lifecycle.TriggersLifecycleProcessForegroundObserver
import com.valsatix.android.features.featureflags.domain.FeatureFlagUseCase
import com.valsatix.android.features.happysad.HappySadStream
import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream
import com.valsatix.android.features.sessionstatushandler.SessionStatusWatcher
import com.valsatix.android.repository.manager.ContactResource
import com.valsatix.android.repository.manager.DeviceResource
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The application: Hilt's root, WorkManager's configuration (workers built by Hilt), and the
 * observers of the whole app's comings and goings.
 */
@HiltAndroidApp(Application::class)
class ValsaTixApp : Hilt_ValsaTixApp(), BaseApp, Configuration.Provider {

    /**
     * Hilt's base class sets all of these during super.onCreate, so none of them may be read
     * before that call returns.
     */
    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var prefsManager: PreferencesManager

    @Inject
    lateinit var refreshSuggestedJobsStream: RefreshSuggestedJobsStream

    @Inject
    lateinit var happySadStream: HappySadStream

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var contactResource: ContactResource

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var sessionStatusWatcher: SessionStatusWatcher

    @Inject
    lateinit var deviceResource: DeviceResource

    @Inject
    lateinit var featureFlagUC: FeatureFlagUseCase

    @Inject
    lateinit var attributionObserver: Attribution

    @Inject
    lateinit var triggersForegroundObserver: TriggersLifecycleProcessForegroundObserver

    /**
     * Only forwards featureFlagUC, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    override val featureFlagUseCase: FeatureFlagUseCase
        get() = featureFlagUC

    /**
     * A new Configuration is built on every read, always with the injected HiltWorkerFactory, so
     * workers get their dependencies from Hilt.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        Mavericks.initialize(this)
        // These observe the process lifecycle, which reports the app as a whole starting and
        // stopping rather than single activities; Attribution's onStop relies on this to end the
        // event attribution.
        ProcessLifecycleOwner.get().lifecycle.apply {
            addObserver(attributionObserver)
            addObserver(triggersForegroundObserver)
            addObserver(sessionStatusWatcher)
        }
        PushNotificationChannels.createAll(this)
        happySadStream.start()
        // Events queued while the app was away are sent now.
        eventTracker.flush()
    }
}
