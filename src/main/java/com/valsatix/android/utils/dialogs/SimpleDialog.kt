/*
 * A DialogFragment whose title, message and button labels are string ids. newInstance saves them
 * in the arguments and onCreateDialog reads them back, so the dialog can be rebuilt after
 * recreation. Button clicks go to the host activity when it implements Listener.
 */
package com.valsatix.android.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A title, a message and two buttons; the buttons' clicks go to the host activity when it is a
 * [Listener].
 */
class SimpleDialog : DialogFragment() {
  interface Listener {
    fun onPositiveDialogClick(requestCode: Int, dialog: DialogInterface, whichButton: Int)
    fun onNegativeDialogClick(requestCode: Int, dialog: DialogInterface, whichButton: Int)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Throws when the fragment has no arguments, that is, when it was made without newInstance.
    val args = requireArguments()
    val requestCode = 0
    // Looked up each time the dialog is built; when the host is not a Listener, a click only
    // dismisses the dialog.
    val listener = activity as? Listener
    return AlertDialog.Builder(requireContext())
      .setTitle(args.getInt("title"))
      .setMessage(args.getInt("message"))
      .setPositiveButton(args.getInt("positive")) { dialog, which -> listener?.onPositiveDialogClick(requestCode, dialog, which) }
      .setNegativeButton(args.getInt("negative")) { dialog, which -> listener?.onNegativeDialogClick(requestCode, dialog, which) }
      .create()
  }

  companion object {
    @JvmStatic
    fun newInstance(
      context: Context,
      @StringRes title: Int,
      @StringRes message: Int,
      @StringRes positive: Int,
      @StringRes negative: Int,
    ) = SimpleDialog().apply {
      arguments = Bundle().apply {
        putInt("title", title)
        putInt("message", message)
        putInt("positive", positive)
        putInt("negative", negative)
      }
    }
  }
}
