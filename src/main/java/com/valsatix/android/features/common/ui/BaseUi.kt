/*
 * Base screen UI that forwards snackbar-style messages to its BaseActivity, toggles a layout view
 * with id progressBar, and builds MaterialDialogs. One `dialog` field holds the most recently
 * built dialog, so a new dialog can replace it and `dismissDialog` can close it. Every dialog
 * builder does nothing once the activity is finishing. Overloads that take resource ids resolve
 * them with `getString` and then delegate to the String overloads, so the building logic lives in
 * two methods plus the array-resource variant.
 */
package com.valsatix.android.features.common.ui

import android.content.Context
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.valsatix.android.R
import com.valsatix.android.app.core.BaseActivity
import com.valsatix.android.app.core.mvi.DialogUi
import com.valsatix.android.app.core.mvi.SnackUi
import com.valsatix.android.utils.extension.find
import com.valsatix.android.utils.extension.show

abstract class BaseUi(val activity: BaseActivity) : SnackUi, ProgressUi, DialogUi {

	/**
	 * Holds only the last dialog shown. The list dialogs always dismiss the previous one first.
	 * The message dialog does so only when the new one is cancelable; otherwise the old one stays
	 * on screen and its reference is overwritten.
	 */
	private var dialog: MaterialDialog? = null

	fun getLifecycle(): Lifecycle {
		return activity.lifecycle
	}

	fun finish() {
		activity.finish()
	}

	/**
	 * Simple dismiss dialog (if was created)
	 */
	override fun dismissDialog() {
		if (!activity.isFinishing && dialog != null) dialog?.dismiss()
	}

	private fun invokePositive(function: (() -> Unit)?, dialog: MaterialDialog, which: DialogAction) =
			function?.invoke()

	private fun invokeNegative(function: (() -> Unit)?, dialog: MaterialDialog, which: DialogAction) =
			function?.invoke()

	/**
	 * Returning true tells MaterialDialogs to accept the choice; the callback receives the
	 * zero-based position of the picked item.
	 */
	private fun selectSingleChoice(callback: (id: Int) -> Unit, dialog: MaterialDialog, itemView: View, itemId: Int,
								   text: CharSequence): Boolean {
		callback(itemId)
		return true
	}

	private fun selectArrayChoice(callback: (id: Int) -> Unit, dialog: MaterialDialog, itemView: View, itemId: Int,
								  text: CharSequence): Boolean {
		callback(itemId)
		return true
	}

	/**
	 * This method may be lazy one. If you want extended and powerful progress bar you should ovveride this method to use some third-parti progress bars.
	 */
	override fun showProgress(show: Boolean) {
		(activity.find<View>(R.id.progressBar)
				?: throw RuntimeException("Implement ProgressUi but layout file does not contains view with id R.id.progressBar"))
				.show(show)
	}

	/**
	 * These message methods forward their arguments unchanged to the activity, which decides how
	 * they are shown.
	 */
	override fun error(message: String?) =
			activity.error(message)

	override fun error(message: Int) =
			activity.error(message)

	override fun success(message: String?) =
			activity.success(message)

	override fun success(message: Int) =
			activity.success(message)

	override fun toast(message: String?, action: String?, duration: Int, onDismissed: ((event: Int) -> Unit)?) =
			activity.toast(message, action, duration, onDismissed)

	override fun toast(messageId: Int, actionId: Int?, duration: Int, onDismissed: ((event: Int) -> Unit)?) =
			activity.toast(messageId, actionId, duration, onDismissed)

	override fun warn(message: String?) =
			activity.warn(message)

	override fun warn(message: Int) =
			activity.warn(message)

	fun hideKeyboard(windowToken: IBinder) {
		val inputMethodManager: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
	}

	fun showKeyboard(windowToken: IBinder) {
		val inputMethodManager: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		// This toggles rather than only shows. With SHOW_FORCED, a keyboard that is already
		// visible is hidden by the call.
		inputMethodManager.toggleSoftInputFromWindow(windowToken, InputMethodManager.SHOW_FORCED, 0)
	}

	fun showKeyboard(view: View) {
		val inputMethodManager: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		// Flags of 0 request an ordinary show for the given view, which normally needs to have
		// input focus for the keyboard to appear.
		inputMethodManager.showSoftInput(view, 0)
	}

	/**
	 * Resolves both string resources and delegates, leaving the button texts to the String
	 * overload's defaults.
	 */
	override fun showDialog(@StringRes title: Int,
							@StringRes message: Int,
							cancelable: Boolean,
							onOk: (() -> Unit)?,
							onCancel: (() -> Unit)?) =
			showDialog(activity.getString(title), activity.getString(message), cancelable, onOk, onCancel)

	override fun showDialog(title: String?,
							message: String?,
							cancelable: Boolean,
							onOk: (() -> Unit)?,
							onCancel: (() -> Unit)?,
							positiveText: String?,
							negativeText: String?) {
		if (!activity.isFinishing) {
			if (cancelable) {
				dialog?.dismiss()
			}
			// A null title or message becomes an empty string, and null button texts fall back to
			// the platform OK and Cancel strings. Each button runs its callback only when one was
			// supplied.
			dialog = MaterialDialog.Builder(activity)
					.title(title ?: "")
					.content(message ?: "")
					.cancelable(cancelable)
					.positiveText(positiveText ?: activity.getString(android.R.string.ok))
					.negativeText(negativeText ?: activity.getString(android.R.string.cancel))
					.onPositive { dialog, action -> invokePositive(onOk, dialog, action) }
					.onNegative { dialog, action -> invokeNegative(onCancel, dialog, action) }
					.show()
		}
	}

	override fun showDialogFromResourceIds(title: Int?,
										   cancelable: Boolean,
										   selections: List<Int>,
										   callback: (id: Int) -> Unit) {
		// A null title stays null, so the list dialog shows no title. Ids are mapped in order, so
		// callback positions match the order of `selections`.
		showDialog(title?.let { activity.getString(it) }, cancelable, selections.map { activity.getString(it) }, callback)
	}

	override fun showDialog(title: String?,
							cancelable: Boolean,
							selections: List<String>,
							callback: (id: Int) -> Unit) {
		if (!activity.isFinishing) {
			dialog?.dismiss()

			dialog = MaterialDialog.Builder(activity)
					.apply {
						if (title != null) title(title)
					}
					.cancelable(cancelable)
					.items(selections)
					.itemsCallbackSingleChoice(-1) { dialog, itemView, itemId, text -> selectSingleChoice(callback, dialog, itemView, itemId, text) }
					.show()
		}
	}

	override fun showDialog(title: Int,
							cancelable: Boolean,
							selections: List<String>,
							callback: (id: Int) -> Unit) {
		showDialog(activity.getString(title), cancelable, selections, callback)
	}

	/**
	 * Items come straight from a string-array resource, with no title, and the same single-choice
	 * handling as the list overloads.
	 */
	override fun showDialog(@ArrayRes selections: Int,
							callback: (id: Int) -> Unit) {
		if (!activity.isFinishing) {
			dialog?.dismiss()

			dialog = MaterialDialog.Builder(activity)
					.items(selections)
					.itemsCallbackSingleChoice(-1) { dialog, itemView, itemId, text -> selectArrayChoice(callback, dialog, itemView, itemId, text) }
					.show()
		}
	}
}
