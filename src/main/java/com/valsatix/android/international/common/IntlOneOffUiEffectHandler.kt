/*
 * Carries out one-off UI effects for an activity. The handle method matches the effect type and
 * then shows a snackbar, shows an OK/Cancel dialog, shows a single-choice list dialog or hides the
 * keyboard. Dialogs are skipped while the activity is finishing. The last dialog shown is kept so
 * that a new list dialog can dismiss it first.
 */
package com.valsatix.android.international.common

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.valsatix.android.international.model.DialogEffect
import com.valsatix.android.international.model.HideKeyboardEffect
import com.valsatix.android.international.model.IntlOneOffUiEffect
import com.valsatix.android.international.model.IntlSnackType
import com.valsatix.android.international.model.SingleChoiceListDialogEffect
import com.valsatix.android.international.model.SnackEffect
import com.valsatix.android.utils.extension.getColorCompat
import de.mateware.snacky.Snacky

class IntlOneOffUiEffectHandler(private val activity: IntlBaseActivity) {

    /**
     * Holds the last dialog built by this handler; only showSingleChoiceDialog dismisses it before
     * replacing it.
     */
    private var currentDialog: MaterialDialog? = null

    private fun hideKeyboard() {
        val inputMethodService = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused, a fresh unattached View stands in, so the calls below never deal
        // with a null view.
        val view = activity.currentFocus ?: View(activity)
        inputMethodService.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    @Suppress("LateinitUsage")
    private fun showDialog(
        @StringRes title: Int,
        @StringRes message: Int,
        cancelable: Boolean,
        onOk: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) {
        // Both the OK and Cancel buttons are always added, and a null onOk or onCancel means that
        // button runs no callback.
        if (!activity.isFinishing) currentDialog = MaterialDialog.Builder(activity)
            .title(title)
            .content(message)
            .cancelable(cancelable)
            .positiveText(android.R.string.ok)
            .negativeText(android.R.string.cancel)
            .onPositive { dialog: MaterialDialog, action: DialogAction -> onPositiveClick(onOk, dialog, action) }
            .onNegative { dialog: MaterialDialog, action: DialogAction -> onNegativeClick(onCancel, dialog, action) }
            .show()
    }

    private fun showSingleChoiceDialog(
        @StringRes title: Int,
        selections: List<Int>,
        selected: Int,
        callback: ((index: Int) -> Unit)?
    ) {
        if (!activity.isFinishing) {
            // Labels are resolved in list order, so the index handed to callback matches the
            // position in selections.
            val choices = selections.map { activity.getString(it) }
            currentDialog?.dismiss()
            // The item at index selected is shown as checked when the list opens.
            currentDialog = MaterialDialog.Builder(activity)
                .title(title)
                .items(choices)
                .itemsCallbackSingleChoice(selected) { dialog: MaterialDialog, view: View, index: Int, choice: CharSequence ->
                    onChoiceSelected(callback, dialog, view, index, choice)
                }
                .show()
        }
    }

    private fun onPositiveClick(onOk: (() -> Unit)?, dialog: MaterialDialog, action: DialogAction) {
        onOk?.invoke()
    }

    private fun onNegativeClick(onCancel: (() -> Unit)?, dialog: MaterialDialog, action: DialogAction) {
        onCancel?.invoke()
    }

    private fun onChoiceSelected(callback: ((index: Int) -> Unit)?, dialog: MaterialDialog, view: View, index: Int, choice: CharSequence): Boolean {
        callback?.invoke(index)
        // Returning true tells the dialog to accept the tapped item as the new selection.
        return true
    }

    private fun showSnack(type: IntlSnackType, @StringRes message: Int) {
        // The colors come from resource ids carried by the snack type, and the bar stays on screen
        // for 5000 milliseconds.
        Snacky.builder()
            .setActivity(activity)
            .setBackgroundColor(activity.getColorCompat(type.backgroundColor))
            .setTextColor(activity.getColorCompat(type.textColor))
            .setText(message)
            .setDuration(5000)
            .build()
            .show()
    }

    fun handle(effect: IntlOneOffUiEffect) {
        // The when is used as a statement, so any other effect subtype passes through without any
        // action.
        when (effect) {
            is SnackEffect -> showSnack(effect.type, effect.message)
            is DialogEffect -> showDialog(effect.title, effect.message, effect.cancelable, effect.onOk, effect.onCancel)
            is SingleChoiceListDialogEffect ->
                showSingleChoiceDialog(effect.title, effect.selections, effect.selected, effect.callback)
            is HideKeyboardEffect -> hideKeyboard()
        }
    }

}
