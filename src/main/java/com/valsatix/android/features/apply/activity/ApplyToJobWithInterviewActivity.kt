/*
 * A thin shell around the presenter. It builds the presenter with a UI wrapper around itself and
 * its lifecycle scope, then forwards creation, dialog button clicks, back presses and destruction
 * to it. All decisions are made in the presenter; the activity keeps no state besides it.
 */
package com.valsatix.android.features.apply.activity

import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.valsatix.android.features.apply.presenter.ApplyToJobWithInterviewPresenter
import com.valsatix.android.features.apply.presenter.ApplyToJobWithInterviewPresenterFactory
import com.valsatix.android.features.apply.ui.ApplyToJobWithInterviewUiImpl
import com.valsatix.android.utils.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The older apply step: applies to the intent's "job", then starts its interview if it has one. */
@AndroidEntryPoint
class ApplyToJobWithInterviewActivity : Hilt_ApplyToJobWithInterviewActivity(), SimpleDialog.Listener {
  @Inject
  lateinit var presenterFactory: ApplyToJobWithInterviewPresenterFactory

  lateinit var presenter: ApplyToJobWithInterviewPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The presenter's coroutines run in lifecycleScope, so an apply request still in flight is
    // cancelled when the activity is destroyed.
    presenter = presenterFactory.create(ApplyToJobWithInterviewUiImpl(this), lifecycleScope)
    // The apply request starts from here, so it runs again whenever a new activity instance is
    // created, such as after a configuration change.
    presenter.onCreate(intent)
  }

  override fun onPositiveDialogClick(requestCode: Int, dialog: DialogInterface, whichButton: Int) =
    presenter.onPositiveDialogClick(requestCode, dialog, whichButton)

  override fun onNegativeDialogClick(requestCode: Int, dialog: DialogInterface, whichButton: Int) =
    presenter.onNegativeDialogClick(requestCode, dialog, whichButton)

  /**
   * Back does not pop on its own; the presenter decides, and it finishes the activity.
   */
  @Deprecated("Deprecated in Java")
  override fun onBackPressed() = presenter.onBackPressed()

  override fun onDestroy() {
    presenter.onDestroy()
    super.onDestroy()
  }
}
