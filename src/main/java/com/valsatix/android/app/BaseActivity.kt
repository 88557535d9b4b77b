/*
 * Adds the two background observers to every activity's own lifecycle, so each activity reports
 * when it is destroyed. The attribution observer ends the event attribution when a task's last
 * activity finishes.
 */
package com.valsatix.android.app

import android.os.Bundle
import com.valsatix.android.app.attribution.AttributionActivityBackgroundObserver
import com.valsatix.android.features.checkin.lifecycle.TriggersLifecycleActivityBackgroundObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The root of the app's activities: it only ties the activity's lifecycle to the observers that
 * react to the app leaving and coming back. Screens with the older snack/dialog helpers extend
 * DeprecatedUiBaseActivity.
 */
@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {
  @Inject lateinit var attributionBackgroundObserver: AttributionActivityBackgroundObserver
  @Inject lateinit var triggersBackgroundObserver: TriggersLifecycleActivityBackgroundObserver

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The fields are set during super.onCreate by Hilt_BaseActivity's context-available listener,
    // so they can be used only after that call.
    lifecycle.addObserver(attributionBackgroundObserver)
    lifecycle.addObserver(triggersBackgroundObserver)
  }
}
