package com.valsatix.android.features.interviewquestion.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valsatix.android.databinding.DialogRemindInterviewBinding

/**
 * Asks whether to be reminded later of the interview; the remind button runs onClick and closes.
 */
class RemindInterviewDialog : BottomSheetDialogFragment() {
  private var onClick: () -> Unit = {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Rebuilt after its screen was recreated, the sheet has lost its action: it closes, and the
    // screen's "Remind me later" opens it again with one.
    if (savedInstanceState != null) dismissAllowingStateLoss()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = DialogRemindInterviewBinding.inflate(inflater, container, false)
    binding.remindButton.setOnClick {
      onClick()
      dismiss()
    }
    return binding.root
  }

  companion object {
    fun newDialog(onClick: () -> Unit) = RemindInterviewDialog().apply { this.onClick = onClick }
  }
}
