/*
 * Replaces the scroll duration chosen by callers with a stored one, so every scroll started
 * through either startScroll overload lasts mDuration milliseconds, 1000 unless changed.
 */
package com.valsatix.android.features.interviewquestion.viewpager.fixedspeed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedSpeedScroller extends Scroller {

    boolean mFixedSpeedEnabled = false;

    /**
     * The scroll duration in milliseconds.
     */
    private int mDuration = 1000;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    /**
     * Sets the duration used by later scrolls, along with the flag.
     */
    public void setScrollAtFixedSpeed(int durationMillis) {
        mFixedSpeedEnabled = true;
        mDuration = durationMillis;
    }

    // Always scrolls with the configured duration, ignoring the one passed in.
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Same fixed duration for the form without a duration argument.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    /**
     * Changes the duration without touching the flag; it takes effect on the next startScroll.
     */
    public void setDuration(int mDuration) {
        this.mDuration = mDuration;
    }
}
