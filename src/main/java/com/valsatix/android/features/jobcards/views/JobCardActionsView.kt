/*
 * Shows a job card's footer: one primary action, chosen from the job's primary action, and an
 * ellipsis button that opens a popup menu with save and dismiss items. bind must run before any
 * click handler or the popup uses uiJob, since that field is lateinit. Each ellipsis click builds
 * a new PopupWindow above the button and plays the Lottie animation forward. Every dismissal plays
 * it backward and clears the stored window. Menu taps close the popup and then pass the job's
 * listingVersionKey to the listener, and detaching from the window closes any open popup.
 */
package com.valsatix.android.features.jobcards.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textview.MaterialTextView
import com.valsatix.android.R
import com.valsatix.android.design.ui.SecondaryButtonView
import com.valsatix.android.features.jobui.UiJobListener
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.JobPrimaryAction
import com.valsatix.android.pojos.UiJob
import com.valsatix.android.pojos.primaryAction
import com.valsatix.android.shared.utils.ensureExhaustiveWhen
import com.valsatix.android.utils.extension.find
import com.valsatix.android.utils.extension.getDrawableCompat

class JobCardActionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val appliedTextView: MaterialTextView
    private val primaryActionButton: SecondaryButtonView
    private val ellipseButton: LottieAnimationView

    /**
     * Set only by bind. Clicks or a popup before the first bind throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var uiJob: UiJob

    /**
     * At most one of these views is visible at a time, and setAsPrimaryAction hides the others.
     */
    private val primaryActionViews: Set<View>

    /**
     * Non-null only while a popup is showing. onPopupDismissed resets it to null.
     */
    private var popupWindow: PopupWindow? = null
    private var clickListener: UiJobListener? = null

    /**
     * These are lazy, so each dimension is read once, on the first popup. The applied height goes
     * with the menu that hides the divider and the dismiss row.
     */
    private val popupHeightUnapplied: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.job_card_popup_menu_height) }
    private val popupHeightApplied: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.job_card_popup_menu_applied_height) }
    private val popupWidth: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.job_card_popup_menu_width) }
    private val popupVerticalMargin: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.job_card_popup_menu_vertical_margin) }
    private val popupElevation: Float by lazy { context.resources.getDimension(R.dimen.job_card_popup_menu_elevation) }

    init {
        View.inflate(context, R.layout.view_job_card_actions, this)

        appliedTextView = ViewCompat.requireViewById(this, R.id.appliedTextView)
        primaryActionButton = ViewCompat.requireViewById(this, R.id.defaultStylePrimaryActionButton)
        ellipseButton = ViewCompat.requireViewById(this, R.id.ellipseButton)

        // ellipseButton is left out of this set, so setAsPrimaryAction never changes it. bind sets
        // its visibility separately.
        primaryActionViews = setOf(appliedTextView, primaryActionButton)
    }

    fun bind(uiJob: UiJob, showEllipse: Boolean = true) {
        this.uiJob = uiJob

        ellipseButton.visibility = if (showEllipse) View.VISIBLE else View.GONE

        // For example, REPLACE_RESUME or a null action hides both the applied label and the
        // button, while APPLIED shows only the label.
        when (val action = uiJob.primaryAction) {
            JobPrimaryAction.APPLIED -> setAsPrimaryAction(appliedTextView)

            JobPrimaryAction.REPLACE_RESUME,
            JobPrimaryAction.UPDATE_PROFILE,
            null,
                -> setAsPrimaryAction(null) // hide all

            JobPrimaryAction.FINISH_APPLICATION,
            JobPrimaryAction.COLLECT_INFO_TO_APPLY,
            JobPrimaryAction.ONE_TAP_APPLY,
            JobPrimaryAction.VIEW_DETAILS,
                -> {
                setAsPrimaryAction(primaryActionButton)
                // action is smart-cast to non-null in this branch, so its displayText resource can
                // be read directly.
                primaryActionButton.setText(context.getString(action.displayText))
            }
        }.ensureExhaustiveWhen
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Dismissing runs the popup's dismiss listener, which reverses the animation and clears
        // popupWindow.
        popupWindow?.dismiss()
    }

    fun setClickListener(listener: UiJobListener?) {
        clickListener = listener
        // The listener is read from the field at click time. A later setClickListener(null)
        // therefore silences clicks without removing the handlers.
        ellipseButton.setOnClickListener { onEllipseClicked(this, it) }

        // uiJob is read when the click happens, so the most recently bound job is reported.
        primaryActionButton.setOnClick { clickListener?.onPrimaryActionClick(uiJob) }
    }


    //region PopupWindow and Menu Items
    private fun createPopupWindow(): PopupWindow {
        return PopupWindow().apply {
            contentView = inflatePopupView()

            width = popupWidth
            // The height comes from the job's applied flag. showPopup recomputes the same value
            // for its vertical offset, so the two must stay in agreement.
            height = getPopupHeight(uiJob)

            isFocusable = true

            elevation = popupElevation

            animationStyle = android.R.style.Animation_Dialog

            // This runs for every dismissal: menu taps, onDetachedFromWindow, and any dismissal
            // the window does on its own.
            setOnDismissListener {
                onPopupDismissed(this@JobCardActionsView)
            }
        }
    }

    private fun getPopupHeight(uiJob: UiJob): Int = if (uiJob.job.applied) popupHeightApplied else popupHeightUnapplied

    private fun onPopupDismissed(view: JobCardActionsView) {
        // A negative speed plays the animation in reverse, undoing the forward play started in
        // showPopup.
        view.ellipseButton.speed = -1f
        view.ellipseButton.playAnimation()
        view.ellipseButton.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        view.popupWindow = null
    }

    @SuppressLint("InflateParams")
    private fun inflatePopupView(): View {
        // Inflated without a parent; the popup window hosts it directly
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_job_card_menu, null)

        val saveIcon = ViewCompat.requireViewById<ImageView>(view, R.id.saveIcon)
        val saveText = ViewCompat.requireViewById<MaterialTextView>(view, R.id.saveText)

        // Saved jobs get the filled icon and unsave strings. Unsaved jobs get the outline icon and
        // save strings.
        with(resolveSaveAttributes(uiJob.job)) {
            saveIcon.setImageDrawable(context.getDrawableCompat(iconDrawableResId))
            saveIcon.contentDescription = context.getString(iconContentDescResId)
            saveText.text = context.getString(textResId)
        }

        // The divider and dismiss row are hidden for applied jobs, which matches the
        // popupHeightApplied case.
        view.find<View>(R.id.divider).visibility = if (!uiJob.job.applied) View.VISIBLE else View.GONE

        val saveTapTarget = ViewCompat.requireViewById<View>(view, R.id.saveTapTarget)
        saveTapTarget.setOnClickListener { onSaveTapped(this, it) }

        val dismissTapTarget = ViewCompat.requireViewById<View>(view, R.id.dismissTapTarget)
        dismissTapTarget.isGone = uiJob.job.applied
        // No listener is attached when the job is applied, since the row is gone.
        if (!uiJob.job.applied) {
            dismissTapTarget.setOnClickListener { onDismissTapped(this, it) }
        }

        return view
    }

    private fun onEllipseClicked(view: JobCardActionsView, v: View) {
        view.showPopup()
    }

    private fun onSaveTapped(view: JobCardActionsView, v: View) {
        view.popupWindow?.dismiss()
        // The popup is dismissed before the listener is called. The listener receives only the
        // key, not the UiJob.
        view.clickListener?.onSaveClick(view.uiJob.job.listingVersionKey)
    }

    private fun onDismissTapped(view: JobCardActionsView, v: View) {
        view.popupWindow?.dismiss()
        view.clickListener?.onDismissClick(view.uiJob.job.listingVersionKey)
    }

    private fun showPopup() {
        // A new window is built on every click. The reference to any earlier one is replaced here
        // without dismissing it.
        popupWindow = createPopupWindow()

        // This aligns the popup's right edge with the button's right edge. For example, a 200px
        // popup and a 48px button give an offset of -152.
        val xOffset = -(popupWidth - ellipseButton.width)
        // showAsDropDown places the popup below its anchor, so this moves it up until its bottom
        // sits popupVerticalMargin above the button. For example, height 120, button 48 and margin
        // 8 give -176.
        val yOffset = -(getPopupHeight(uiJob) + ellipseButton.height + popupVerticalMargin)
        popupWindow?.showAsDropDown(ellipseButton, xOffset, yOffset)

        ellipseButton.speed = 1f
        ellipseButton.playAnimation()
        ellipseButton.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }

    private fun resolveSaveAttributes(job: Job): SaveAttributes {
        return if (job.saved) SaveAttributes(
            iconDrawableResId = R.drawable.ic_bookmark_filled,
            iconContentDescResId = R.string.job_card_menu_unsave_icon_content_desc,
            textResId = R.string.job_card_menu_unsave_item
        ) else SaveAttributes(
            iconDrawableResId = R.drawable.ic_bookmark_outline,
            iconContentDescResId = R.string.job_card_menu_save_icon_content_desc,
            textResId = R.string.job_card_menu_save_item
        )
    }

    /**
     * A null argument hides every primary view, because minus(null) leaves the set unchanged.
     */
    private fun setAsPrimaryAction(view: View?) {
        view?.visibility = View.VISIBLE
        primaryActionViews.minus(view).forEach {
            it?.visibility = View.GONE
        }
    }
    //endregion

    private data class SaveAttributes(
        @DrawableRes val iconDrawableResId: Int,
        @StringRes val iconContentDescResId: Int,
        @StringRes val textResId: Int
    )

}
