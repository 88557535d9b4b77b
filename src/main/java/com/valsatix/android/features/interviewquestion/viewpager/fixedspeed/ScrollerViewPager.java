/*
 * A ViewPager whose page-change animation speed can be set by using reflection to swap its
 * internal scroller for a FixedSpeedScroller with a given duration. fixScrollSpeed stores the
 * duration and performs the swap. Touch interception is guarded against IllegalArgumentException.
 */
package com.valsatix.android.features.interviewquestion.viewpager.fixedspeed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import timber.log.Timber;

public class ScrollerViewPager extends ViewPager {

    /**
     * Last duration requested, reused by the no-argument fixScrollSpeed; 1000 ms until set.
     */
    private int mDuration = 1000;

    public ScrollerViewPager(Context context) {
        super(context);
    }

    public ScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the scroller duration in milliseconds.
     */
    private void setScrollDurationUsingReflection(int durationMillis){

        try {
            // ViewPager's scroller field, looked up by its shrunk name
            Field scroller = ViewPager.class.getDeclaredField("j");
            scroller.setAccessible(true);

            FixedSpeedScroller scrl = new FixedSpeedScroller(getContext(), new DecelerateInterpolator(1.5f));
            scrl.setDuration(durationMillis);
            scroller.set(this, scrl);

        } catch (Exception e) {
            // If the field lookup or assignment fails, the error is only printed and the pager
            // keeps its current scroller.
            e.printStackTrace();
        }
    }

    public void fixScrollSpeed(){
        fixScrollSpeed(mDuration);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Timber.e("onInterceptTouchEvent in IllegalArgumentException");
            // Returning false leaves the event to the children instead of letting the exception
            // propagate.
            return false;
        }
    }

    public void fixScrollSpeed(int durationMillis){
        mDuration = durationMillis;
        setScrollDurationUsingReflection(durationMillis);
    }
}
