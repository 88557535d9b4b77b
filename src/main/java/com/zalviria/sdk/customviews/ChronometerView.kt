/*
 * Counts up from the moment startWithLimit is called and checks on each tick whether the limit has
 * passed.
 */
package com.zalviria.sdk.customviews

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.Chronometer

internal class ChronometerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Chronometer(context, attrs, defStyleAttr) {

    fun startWithLimit(
        timeInMillis: Long,
        onReachedMaxTime: () -> Unit
    ) {
        base = SystemClock.elapsedRealtime()

        // The listener is not removed and the chronometer is not stopped, so onReachedMaxTime runs
        // again on every tick past the limit.
        onChronometerTickListener = OnChronometerTickListener { chronometer ->
            if (SystemClock.elapsedRealtime() - chronometer.base > timeInMillis) {
                onReachedMaxTime.invoke()
            }
        }

        start()
    }
}
