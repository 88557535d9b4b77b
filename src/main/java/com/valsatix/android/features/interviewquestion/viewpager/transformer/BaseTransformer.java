/*
 * Forwards each transformPage call from the ViewPager to the subclass's onTransform, passing the
 * same page and position unchanged.
 */
package com.valsatix.android.features.interviewquestion.viewpager.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager page transformer whose subclasses only move the page: position is -1 (left) to 1
 * (right), 0 when the page fills the pager.
 */
public abstract class BaseTransformer implements ViewPager.PageTransformer {

    /**
     * Called for every attached page on each scroll step, so implementations should only set view
     * properties.
     */
    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }
}
