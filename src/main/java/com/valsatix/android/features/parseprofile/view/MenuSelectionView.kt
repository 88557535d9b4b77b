/*
 * Shows a popup menu dropped below the anchor view and returns a Single that succeeds with EDIT or
 * DELETE, depending on which entry is tapped. The popup is created inside Single.create, so it
 * appears on subscription, once per subscriber. Each entry emits before dismissing the popup.
 * Dismissing by an outside touch emits nothing, leaving the Single pending.
 */
package com.valsatix.android.features.parseprofile.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.valsatix.android.R
import com.valsatix.android.utils.extension.onClick
import io.reactivex.Single

@SuppressLint("InflateParams")
fun Context.showSelectionMenu(anchor: View): Single<MenuSelection> =
    Single.create { emitter ->
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflated without a parent because the PopupWindow hosts the view.
        inflater.inflate(R.layout.view_parse_profile_menu, null)
            .apply {
                val popup = PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                popup.elevation = 5.0f
                popup.isOutsideTouchable = true
                popup.isFocusable = true
                popup.showAsDropDown(anchor)
                requireViewById<View>(R.id.editTextView).onClick {
                    // Skips emitting if the subscriber has already disposed.
                    if (!emitter.isDisposed) emitter.onSuccess(MenuSelection.EDIT)
                    popup.dismiss()
                }
                requireViewById<View>(R.id.deleteTextView).onClick {
                    if (!emitter.isDisposed) emitter.onSuccess(MenuSelection.DELETE)
                    popup.dismiss()
                }
            }
    }
