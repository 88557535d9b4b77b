/*
 * Plays a slide animation on a single view, chosen by the direction of preview navigation. The
 * factory on captures the view and the activity, which supplies the context for loading the
 * animation resources, and start maps each direction to one of them.
 */
package com.valsatix.android.features.parseprofile.animation

import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import com.valsatix.android.R
import com.valsatix.android.features.parseprofile.model.PreviewDirection

interface PreviewAninmation {

    val view: View

    fun start(direction: PreviewDirection)

    companion object {

        fun on(view: View, activity: Activity) = object : PreviewAninmation {

            override val view: View = view

            fun animate(@AnimRes animRes: Int) = view.startAnimation(
                AnimationUtils.loadAnimation(activity, animRes)
            )

            // Directions other than FORWARD and BACKWARD start no animation.
            override fun start(direction: PreviewDirection) = when (direction) {
                PreviewDirection.FORWARD -> animate(R.anim.slide_in_right)
                PreviewDirection.BACKWARD -> animate(R.anim.slide_out_right)
                else -> Unit
            }
        }
    }
}
