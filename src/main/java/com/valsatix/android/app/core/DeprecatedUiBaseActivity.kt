/*
 * Implements the older UI contracts (snacks, Rx-timed snacks, progress, dialogs, date dialogs and
 * keyboard) for activities that extend it. Its onCreate wires per-activity setup: toolbar home,
 * orientation, permission manager, activityUi and the open-notification request for a pid extra.
 * Every snack starts from snackBuilder, and the showDialog variants share one materialDialog slot
 * and do nothing while finishing. trash collects Rx subscriptions and is cleared in onDestroy.
 * Each resume tracks an event, stamps the session and clears the launcher badge.
 */
package com.valsatix.android.app.core

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.valsatix.android.R
import com.valsatix.android.app.core.mvi.DateDialogUi
import com.valsatix.android.app.core.mvi.DialogUi
import com.valsatix.android.app.core.mvi.KeyboardUi
import com.valsatix.android.app.core.mvi.ProgressUi
import com.valsatix.android.app.core.mvi.RxSnackUi
import com.valsatix.android.app.core.mvi.SnackUi
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.app.managers.UserManager
import com.valsatix.android.features.common.ui.ActivityUi
import com.valsatix.android.features.common.ui.ActivityUiImpl
import com.valsatix.android.features.profile.dialog.YearDialog
import com.valsatix.android.features.resumebuilder.dialog.MonthYearDialog
import com.valsatix.android.pojos.YearMonthModel
import com.valsatix.android.repository.manager.ContactResource
import com.valsatix.android.repository.manager.NotificationResource
import com.valsatix.android.runtime.abtest.AbTests
import com.valsatix.android.tracking.PermissionTrackerImpl
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.lifecycle.OnResumeEvent
import com.valsatix.android.utils.extension.find
import com.valsatix.android.utils.extension.getColorCompat
import com.valsatix.android.utils.extension.show
import com.valsatix.android.utils.permission.PermissionManager
import dagger.hilt.android.AndroidEntryPoint
import de.mateware.snacky.Snacky
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import me.leolin.shortcutbadger.ShortcutBadger
import org.joda.time.DateTimeUtils
import timber.log.Timber

/**
 * The older screens' base: BaseActivity's snack, dialog, progress and keyboard helpers on top of
 * the lifecycle root com.valsatix.android.app.BaseActivity.
 */
@AndroidEntryPoint
abstract class DeprecatedUiBaseActivity : Hilt_DeprecatedUiBaseActivity(), SnackUi, RxSnackUi, ProgressUi, DialogUi, DateDialogUi, KeyboardUi {
  /**
   * Hilt fills these during super.onCreate, so they are lateinit and must not be read before that
   * call.
   */
  @Inject lateinit var prefsManager: PreferencesManager
  @Inject lateinit var userManager: UserManager
  @Inject lateinit var abTests: AbTests
  @Inject lateinit var contactManager: ContactResource
  @Inject lateinit var zrTracker: ZrTracker
  @Inject internal lateinit var notificationResource: NotificationResource

  /**
   * Holds the dialog last shown by a showDialog variant. Date and year dialogs are not stored
   * here, so dismissDialog cannot close them.
   */
  private var materialDialog: MaterialDialog? = null
  /**
   * The support action mode callbacks set and clear this, so onPause can finish a mode that is
   * still open.
   */
  private var actionMode: ActionMode? = null

  /**
   * Subclasses may add their own subscriptions here; they are cleared together in onDestroy.
   */
  protected val trash = CompositeDisposable()

  protected val context: DeprecatedUiBaseActivity
    get() = this

  lateinit var activityUi: ActivityUi
  lateinit var permissionManager: PermissionManager

  /**
   * Every snack helper starts here: anchored to the content view, long duration and white action
   * text. Callers then pick a style such as error or success, and toast also replaces the
   * duration.
   */
  private fun snackBuilder(message: String): Snacky.Builder =
    Snacky
      .builder()
      .setView(find(android.R.id.content))
      .setText(message)
      .setDuration(Snackbar.LENGTH_LONG)
      .setActionTextColor(
        context.getColorCompat(
          R.color.white
        )
      )


  /**
   * Runs on the io scheduler and resubscribes up to 3 times after an error, so at most 4 attempts;
   * the subscription is added to trash and is cleared in onDestroy.
   */
  private fun openNotificationFromIntent(pid: String) {
    notificationResource
      .openNotification(pid)
      .subscribeOn(Schedulers.io())
      .retry(3)
      .subscribe(
        { Timber.d("Sent open notification request with id={$pid}: $it") },
        { Timber.e(it) }
      )
      .addTo(trash)
  }

  /**
   * A null message emits Unit at once with nothing shown, so callers chained on the returned
   * Single continue without waiting.
   */
  private fun rxSnack(message: String?, dsl: (Snacky.Builder) -> Unit): Single<Unit> = when (message) {
    // No snack is built, so dsl never runs.
    null -> Single.just(Unit)
    else -> snackBuilder(message)
      .run {
        // dsl must call show itself; every rx helper passes one that does.
        dsl(this)
        // The snack is shown immediately by dsl; the timer only delays the emission by 3.5 s so a
        // chain can wait until the snack is roughly gone. Nothing is shown at subscription time.
        Single
          .timer(3_500 /* ms */, TimeUnit.MILLISECONDS)
          .map { Unit }
          .observeOn(AndroidSchedulers.mainThread())
      }
  }

  /**
   * Requires a Toolbar with id R.id.toolbar in the layout; the !! throws if no action bar results.
   */
  protected fun configureToolbar() {
    setSupportActionBar(findViewById(R.id.toolbar))
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
  }

  /**
   * Uses the safe call, so a missing action bar is ignored rather than thrown.
   */
  protected fun configureToolbar(toolbar: Toolbar, displayHomeAsUp: Boolean = true) {
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(displayHomeAsUp)
  }

  /**
   * Skipped while finishing so no dismiss is attempted on a window that is being torn down.
   */
  override fun dismissDialog() {
    if (isFinishing) return
    materialDialog?.dismiss()
  }

  /**
   * Null message shows nothing; colors come from resources.getColor without a theme.
   */
  override fun error(message: String?) {
    message?.let {
      snackBuilder(it)
        .setBackgroundColor(resources.getColor(R.color.redText))
        .setTextColor(resources.getColor(R.color.white))
        .build()
        .show()
    }
  }

  /**
   * Resolves the resource and delegates, so the message is never null and a snack is always shown.
   */
  override fun error(@StringRes messageRes: Int) = error(getString(messageRes))

  fun hideActionBar() {
    supportActionBar?.hide()
  }

  /**
   * With no focused view there is no token, so the keyboard is left as is.
   */
  override fun hideKeyboard() {
    currentFocus?.windowToken?.let { token ->
      val imm = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(token, 0)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // super.onCreate runs first so that Hilt has injected prefsManager and zrTracker before
    // PermissionManager receives them.
    super.onCreate(savedInstanceState)
    // The action bar is null when the theme supplies none and no toolbar has been set yet; in that
    // case this step is skipped.
    supportActionBar?.run {
      setDisplayHomeAsUpEnabled(true)
      setHomeButtonEnabled(true)
    }
    // PermissionManager is built here, so onRequestPermissionsResult must not arrive before
    // onCreate finishes.
    permissionManager = PermissionManager(this,  prefsManager,  PermissionTrackerImpl(zrTracker))
    // Tablets follow the sensor; phones are locked to portrait. Setting this after the layout may
    // restart the activity on a phone held in landscape.
    requestedOrientation = if (resources.getBoolean(R.bool.tablet)) {
      ActivityInfo.SCREEN_ORIENTATION_SENSOR
    } else {
      ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    // activityUi and permissionManager are lateinit and only valid once onCreate has run.
    activityUi = ActivityUiImpl(this)

    // A "pid" string extra on the launching intent triggers the open-notification request once per
    // onCreate, so it also runs again when the activity is recreated with the same intent.
    intent.getStringExtra("pid")?.let { openNotificationFromIntent(it) }
  }

  /**
   * Clearing before super.onDestroy disposes pending Rx work while the activity is still valid;
   * trash stays usable afterwards because clear, unlike dispose, does not terminate it.
   */
  override fun onDestroy() {
    trash.clear()
    super.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // The Up button finishes with RESULT_CANCELED, so a caller waiting on a result sees a
      // cancel, not success.
      android.R.id.home -> {
        setResult(Activity.RESULT_CANCELED)
        finish()
        return true
      }
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Ends any open action mode so it does not persist while the activity is paused;
   * onSupportActionModeFinished then clears the reference.
   */
  override fun onPause() {
    super.onPause()
    actionMode?.finish()
  }

  /**
   * The permission manager sees the result first, then every fragment currently attached to
   * supportFragmentManager receives it; nested child fragments are not reached by this loop.
   */
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    // The permission manager gets only the request code and grant results, not the permission
    // names.
    permissionManager.onRequestPermissionsResult(requestCode, grantResults)
    supportFragmentManager.fragments.forEach {
      it.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
  }

  /**
   * Each resume records the session time and resets the launcher badge count to 0.
   */
  override fun onResume() {
    super.onResume()
    zrTracker.track(OnResumeEvent(this))
      // The stored value is the current millisecond time from Joda's clock, so a fixed test clock
      // fixes it too.
      prefsManager.setSessionActive(DateTimeUtils.currentTimeMillis())
      ShortcutBadger.applyCount(applicationContext, 0)
  }

  override fun onSupportActionModeFinished(mode: ActionMode) {
    // AppCompat calls this when a mode ends, whether through onPause or otherwise, so the stale
    // reference is dropped.
    super.onSupportActionModeFinished(mode)
    actionMode = null
  }

  override fun onSupportActionModeStarted(mode: ActionMode) {
    super.onSupportActionModeStarted(mode)
    actionMode = mode
  }

  /**
   * The four rx pairs differ only in the Snacky style. The resource versions resolve the string
   * first, so they never take the null shortcut that emits at once.
   */
  override fun rxError(message: String?) = rxSnack(message) { it.error().show() }
  override fun rxError(@StringRes messageRes: Int) = rxError(getString(messageRes))
  override fun rxSuccess(message: String?) = rxSnack(message) { it.success().show() }
  override fun rxSuccess(@StringRes messageRes: Int) = rxSuccess(getString(messageRes))
  override fun rxToast(message: String?) = rxSnack(message) { it.build().show() }
  override fun rxToast(@StringRes messageRes: Int) = rxToast(getString(messageRes))
  override fun rxWarn(message: String?) = rxSnack(message) { it.warning().show() }
  override fun rxWarn(@StringRes messageRes: Int) = rxWarn(getString(messageRes))

  /**
   * Translucent status must be cleared and system bar backgrounds enabled for statusBarColor to
   * take effect.
   */
  protected fun setStatusBarColor(@ColorRes color: Int) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = ContextCompat.getColor(this, color)
  }

  /**
   * Both !! calls throw if setSupportActionBar left no action bar.
   */
  fun setToolbarHome(toolbar: Toolbar) {
    setSupportActionBar(toolbar)
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    supportActionBar!!.setHomeButtonEnabled(true)
  }

  override fun showDateDialog(date: YearMonthModel, maxYear: Int, listener: (dialog: MonthYearDialog, year: Int, month: Int) -> Unit) {
    // Nothing opens while finishing, so listener is never called then.
    if (isFinishing) return
    MonthYearDialog.Builder(this, maxYear)
      .also {
        // Month and year are preset only for a month-year value; otherwise the builder keeps its
        // own defaults.
        // The dialog counts months from 0, YearMonthModel from 1.
        if (date.isMonthYear) {
          it.month(date.month - 1)
          it.year(date.year)
        }
      }
      .onDateSetListener(object : MonthYearDialog.OnDateSetListener {
        override fun onDateSet(view: MonthYearDialog, year: Int, monthOfYear: Int) {
          // Converts the dialog's 0-based month back, e.g. a pick of 11 reaches listener as 12;
          // the year passes unchanged.
          listener(view, year, monthOfYear + 1)
        }
      })
      .show()
  }

  override fun showDialog(
    title: String?,
    content: String?,
    cancelable: Boolean,
    onPositive: (() -> Unit)?,
    onNegative: (() -> Unit)?,
    positiveText: String?,
    negativeText: String?
  ) {
    if (isFinishing) return
    // A cancelable dialog replaces the current one; a non-cancelable request leaves any earlier
    // dialog open and only overwrites the reference, so dismissDialog then reaches only the
    // newest.
    if (cancelable) materialDialog?.dismiss()
    // A null title or content becomes an empty string, and missing button labels fall back to the
    // platform's OK and Cancel strings. A null callback makes its button do nothing extra on
    // press.
    materialDialog = MaterialDialog.Builder(this)
      .title(title ?: "")
      .content(content ?: "")
      .cancelable(cancelable)
      .positiveText(positiveText ?: getString(android.R.string.ok))
      .negativeText(negativeText ?: getString(android.R.string.cancel))
      .onPositive { _, _ -> onPositive?.invoke() }
      .onNegative { _, _ -> onNegative?.invoke() }
      .show()
  }

  override fun showDialog(@StringRes titleRes: Int, @StringRes contentRes: Int, cancelable: Boolean, onPositive: (() -> Unit)?, onNegative: (() -> Unit)?) {
    // Both texts are resolved from resources, and the two label arguments are left to DialogUi's
    // defaults.
    showDialog(getString(titleRes), getString(contentRes), cancelable, onPositive, onNegative)
  }

  /**
   * Unlike the two-button variant, any open dialog is dismissed first, whatever cancelable is.
   */
  override fun showDialog(title: String?, cancelable: Boolean, selections: List<String>, callback: (position: Int) -> Unit) {
    if (isFinishing) return
    materialDialog?.dismiss()
    materialDialog = MaterialDialog
      .Builder(this)
      .title(title ?: "")
      .cancelable(cancelable)
      .items(selections)
      .itemsCallbackSingleChoice(-1) { _, _, which, _ ->
        callback(which)
        // Returning true lets the tapped item become the selection. With -1 passed above no item
        // starts selected, and which is the tapped item's index in selections.
        true
      }
      .show()
  }

  override fun showDialog(titleRes: Int, cancelable: Boolean, selections: List<String>, callback: (position: Int) -> Unit) {
    showDialog(getString(titleRes), cancelable, selections, callback)
  }

  /**
   * Items come from a string-array resource, with no title and the builder's default
   * cancelability.
   */
  override fun showDialog(@ArrayRes itemsRes: Int, callback: (position: Int) -> Unit) {
    if (isFinishing) return
    materialDialog?.dismiss()
    materialDialog = MaterialDialog.Builder(this)
      .items(itemsRes)
      .itemsCallbackSingleChoice(-1) { _, _, which, _ ->
        callback(which)
        true
      }
      .show()
  }

  override fun showDialogFromResourceIds(@StringRes titleRes: Int?, cancelable: Boolean, selections: List<Int>, callback: (position: Int) -> Unit) {
    // A null titleRes gives a null title, which showDialog turns into an empty string.
    showDialog(titleRes?.let(::getString), cancelable, selections.map(::getString), callback)
  }

  override fun showProgress(visible: Boolean) {
    if (!isFinishing) {
      // Missing R.id.progressBar only logs a warning; no error is raised.
      val progressBar: View? = find(R.id.progressBar)
      progressBar
        ?.show(visible)
        ?: Timber.w("Implement ProgressUi, but did not provide R.id.progressBar of type MaterialProgressBar")
    }
  }

  /**
   * The year dialog is not kept in materialDialog. listener receives the index exactly as the
   * dialog reports it.
   */
  override fun showYearDialog(year: Int, maxYear: Int, listener: (dialog: YearDialog, index: Int) -> Unit) {
    if (isFinishing) return
    YearDialog.Builder(this, maxYear)
      .year(year)
      .onListener(object : YearDialog.OnSetListener {
        override fun onSet(dialog: YearDialog, index: Int) {
          listener(dialog, index)
        }
      })
      .show()
  }

  override fun success(message: String?) {
    // A null message shows nothing. Unlike error, the colors come from Snacky's success preset
    // rather than app resources.
    message?.let {
      snackBuilder(it).success().show()
    }
  }

  override fun success(@StringRes messageRes: Int) = success(getString(messageRes))

  /**
   * Null message shows nothing and the callback is never invoked. The callback gets the Snackbar
   * dismiss event code.
   */
  override fun toast(message: String?, actionText: String?, duration: Int, callback: (((event: Int) -> Unit)?)) {
    message?.let {
      snackBuilder(it)
        .setActionText(actionText)
        .setDuration(duration)
        .build()
        .apply {
          // The callback is added before show, so no dismissal is missed.
          addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
              super.onDismissed(transientBottomBar, event)
              // event is one of Snackbar's dismiss event codes, such as an action press or a
              // timeout.
              callback?.invoke(event)
            }
          })
          show()
        }
    }
  }

  /**
   * A null actionTextRes passes a null action text. duration is passed on unchanged and replaces
   * snackBuilder's LENGTH_LONG.
   */
  override fun toast(
    @StringRes messageRes: Int,
    @StringRes actionTextRes: Int?,
    duration: Int,
    callback: (((event: Int) -> Unit)?)
  ) = toast(getString(messageRes), actionTextRes?.let { getString(it) }, duration, callback)

  override fun warn(message: String?) {
    // Same null rule as success, in Snacky's warning style.
    message?.let {
      snackBuilder(it).warning().show()
    }
  }

  override fun warn(@StringRes messageRes: Int) = warn(getString(messageRes))
}
