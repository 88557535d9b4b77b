/*
 * Shows a thumbs-down/thumbs-up feedback control where at most one thumb is selected at a time.
 * Clicks change state only through the streams returned by thumbDownClicks and thumbUpClicks. Each
 * throttled click toggles its flag in the shared selected array, clears the other flag, and then
 * redraws both icons. Since doOnNext runs only while subscribed, the view never reacts to taps
 * unless a caller subscribes to these streams.
 */
package com.valsatix.android.features.parseprofile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import com.valsatix.android.R
import com.valsatix.android.utils.clicksThrottle
import io.reactivex.Observable

class ProfileFeedbackView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): RelativeLayout(context, attrs, defStyleAttr) {

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?) : this(context, null)

    // Selection state: index 0 is thumb down, index 1 is thumb up
    private val selected = Array(2) { false }
    private val thumbDown: ImageView
    private val thumbUp: ImageView

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_parse_profile_feedback, this)
        thumbDown = root.requireViewById(R.id.thumbDownButton)
        thumbUp = root.requireViewById(R.id.thumbUpButton)
        // This raises both buttons above the other children of the inflated layout, so they are
        // drawn on top and receive touches first.
        thumbDown.bringToFront()
        thumbUp.bringToFront()
    }

    private fun toggleSelection(id: Int): Boolean {
        selected[id] = !selected[id]
        // Selecting one thumb clears the other, found by (id+1)%2. For example, [true,false]
        // toggled at 1 becomes [false,true], and toggling 1 again gives [false,false].
        if (selected[id]) selected[(id+1) % 2] = false
        return selected[id]
    }

    private fun onThumbDownClicked(unit: Unit) {
        toggleSelection(0)
        updateThumbIcons()
    }
    private fun onThumbUpClicked(unit: Unit) {
        toggleSelection(1)
        updateThumbIcons()
    }
    private fun updateThumbIcons() {
        if (selected[0]) thumbDown.setImageResource(R.drawable.ic_thumb_down)
        else thumbDown.setImageResource(R.drawable.ic_thumb_down_unselected)
        if (selected[1]) thumbUp.setImageResource(R.drawable.ic_thumb_up)
        else thumbUp.setImageResource(R.drawable.ic_thumb_up_unselected)
    }

    fun thumbDownClicks(): Observable<Unit> = thumbDown.clicksThrottle().doOnNext(this::onThumbDownClicked)
    fun thumbUpClicks(): Observable<Unit> = thumbUp.clicksThrottle().doOnNext(this::onThumbUpClicked)
}
