/*
 * Gives the international screens a common Hilt-injected base. It fixes the screen orientation and
 * creates a navigator, a one-off effect handler and a permission manager for each instance. It
 * forwards start and permission events to the tracker, the permission manager and the fragments.
 * The lateinit helpers exist only after onCreate has run.
 */
package com.valsatix.android.international.common

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import com.valsatix.android.R
import com.valsatix.android.international.app.IntlPreferencesManager
import com.valsatix.android.international.tracking.IntlTracker
import com.valsatix.android.utils.permission.PermissionManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
abstract class IntlBaseActivity : Hilt_IntlBaseActivity() {

    protected val context: IntlBaseActivity
        get() = this

    private val disposables = CompositeDisposable()

    private var actionMode: ActionMode? = null


    @Inject internal lateinit var tracker: IntlTracker
    @Inject @Suppress("LateinitUsage") internal lateinit var preferencesManager: IntlPreferencesManager

    lateinit var navigator: IntlNavigator
    lateinit var oneOffUiEffectHandler: IntlOneOffUiEffectHandler
    lateinit var permissionManager: PermissionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tablets, as flagged by the boolean resource, rotate with the sensor, and all other
        // devices stay in portrait.
        requestedOrientation = if (resources.getBoolean(R.bool.tablet)) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        navigator = IntlNavigatorImpl(this)
        oneOffUiEffectHandler = IntlOneOffUiEffectHandler(this)
        // Hilt injects fields inside super.onCreate, so preferencesManager is set by this point;
        // building the permission manager before the super call would throw on the uninitialized
        // lateinit.
        permissionManager = PermissionManager(this, preferencesManager)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The up button acts as back, but the return value is still left to the superclass.
        if (item.itemId == android.R.id.home) onBackPressed()

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Finishing the mode fires onSupportActionModeFinished, which resets actionMode to null.
        actionMode?.finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionManager.onRequestPermissionsResult(requestCode, grantResults)
        // Fragments held directly by the support fragment manager receive the same result after
        // the permission manager has handled it.
        supportFragmentManager?.fragments?.forEach { fragment ->
            fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onStart() {
        super.onStart()
        tracker.onStart()
    }

    override fun onSupportActionModeFinished(mode: ActionMode) {
        super.onSupportActionModeFinished(mode)
        actionMode = null
    }

    override fun onSupportActionModeStarted(mode: ActionMode) {
        super.onSupportActionModeStarted(mode)
        actionMode = mode
    }

}
