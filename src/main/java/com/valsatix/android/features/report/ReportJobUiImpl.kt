/*
 * Shows the report dialogs with Material alert dialogs on the given activity. Neither dialog can
 * be cancelled by back press or an outside touch. After show(), each positive button's listener is
 * replaced so that a tap no longer closes the dialog by itself. The dialog closes only when the
 * presenter's callback returns true. Negative buttons always dismiss. The details dialog shows an
 * inline error on rejection and hides the keyboard on acceptance. Toasts use the application
 * context.
 */
package com.valsatix.android.features.report

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valsatix.android.R

/** Implementation of [ReportJobUi]. */
class ReportJobUiImpl(
    private val activity: Activity
) : ReportJobUi {

    override fun showReportReasonsDialog(
        reasons: Array<String?>,
        selectedIndex: Int,
        onSelection: DialogInterface.OnClickListener,
        onPositiveButtonClick: () -> Boolean
    ) {
        // Because the dialog is not cancelable, it closes only through its buttons or an explicit
        // dismiss.
        val dialog = MaterialAlertDialogBuilder(activity)
            .setCancelable(false)
            .setTitle(R.string.report_job_select_reason_dialog_title)
            .setSingleChoiceItems(reasons, selectedIndex, onSelection)
            .setPositiveButton(
                R.string.report_job_select_reason_dialog_positive,
                DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                    onReasonsPositiveClick(
                        di,
                        i
                    )
                }
            )
            .setNegativeButton(
                R.string.report_job_select_reason_dialog_negative,
                DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                    onReasonsNegativeClick(di, i)
                }
            )
            .create()
        // getButton returns null until the dialog is shown, so show() must come first.
        dialog.show()
        // Setting the button's own listener bypasses AlertDialog's dismiss-on-click, which lets a
        // rejected selection keep the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            confirmReasonSelection(onPositiveButtonClick, dialog, it)
        }
    }

    private fun onReasonsPositiveClick(dialog: DialogInterface, which: Int) {}

    private fun onReasonsNegativeClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun confirmReasonSelection(
        onPositiveButtonClick: () -> Boolean,
        dialog: AlertDialog,
        view: View
    ) {
        // On false, the dialog stays open and the presenter has already shown its error toast.
        if (onPositiveButtonClick.invoke()) dialog.dismiss()
    }

    override fun showReportDetailsDialog(
        onPositiveButtonClick: (String) -> Boolean
    ) {
        // Inflating with a null root means the layout's root layout params are ignored, and the
        // dialog sizes the view.
        val view = activity.layoutInflater.inflate(R.layout.dialog_report_job_reason_details, null)
        // requireViewById throws IllegalArgumentException if the id is missing from the inflated
        // layout.
        val layout = view.requireViewById<TextInputLayout>(R.id.detailsInputLayout)
        val text = view.requireViewById<TextInputEditText>(R.id.detailsEditText)
        val dialog = MaterialAlertDialogBuilder(activity)
            .setCancelable(false)
            .setTitle(R.string.report_job_reason_details_dialog_title)
            .setView(view)
            .setNegativeButton(
                R.string.report_job_select_reason_dialog_negative,
                DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                    onDetailsNegativeClick(di, i)
                }
            )
            .setPositiveButton(
                R.string.report_job_select_reason_dialog_positive,
                DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                    onDetailsPositiveClick(di, i)
                }
            )
            .create()
        dialog.show()
        // This is overridden after show() for the same reason as in the reasons dialog: only an
        // accepted input should close it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            confirmDetailsInput(layout, onPositiveButtonClick, text, dialog, it)
        }
    }

    private fun onDetailsNegativeClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onDetailsPositiveClick(dialog: DialogInterface, which: Int) {}

    private fun confirmDetailsInput(
        layout: TextInputLayout,
        onPositiveButtonClick: (String) -> Boolean,
        text: TextInputEditText,
        dialog: AlertDialog,
        view: View
    ) {
        // The error is cleared first, so a retry that fails sets it again and one that succeeds
        // leaves no stale error.
        layout.error = null
        if (onPositiveButtonClick.invoke(text.text.toString())) {
            hideKeyboard(view)
            dialog.dismiss()
        } else {
            // Any false result shows this message. The presenter returns false only when details
            // are required and the text is blank.
            layout.error = activity.getString(R.string.report_job_reason_details_required_error)
        }
    }

    private fun hideKeyboard(view: View) {
        // windowToken is null when the view is not attached, and in that case the keyboard is left
        // alone.
        view.windowToken?.let {
            val inputMethodManager = activity.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it, 0)
        }
    }

    override fun showToast(@StringRes message: Int) {
        // The application context is used so the toast holds no reference to the activity.
        Toast.makeText(activity.applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}
