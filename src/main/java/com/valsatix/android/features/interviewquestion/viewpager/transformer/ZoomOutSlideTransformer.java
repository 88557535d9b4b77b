package com.valsatix.android.features.interviewquestion.viewpager.transformer;

import android.view.View;

/*
 * Slide transformer that also shrinks and fades the pages as they move away from the center.
 * */
public class ZoomOutSlideTransformer extends BaseTransformer {

	@Override
	protected void onTransform(View view, float position) {
		if (position >= -1 || position <= 1) {

			// This will spread out the view in a X,Y plane. It should be 0.85 to 1.0
			final float heightFactor = Math.max(0.85f, 1 - Math.abs(position));

			// Margins use the same clamped factor as the scale below, so the pull toward the
			// center matches how far the page shrinks.
			final float vertMargin = view.getHeight() * (1 - heightFactor) / 2;
			final float horzMargin = view.getWidth() * (1 - heightFactor) / 2;
			view.setPivotY(0.5f * view.getHeight());
			view.setPivotX(0.5f * view.getWidth());

			// The sign picks the direction, so both neighbours move toward the centered page.
			if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Width and height share one factor, so the aspect ratio is kept. The factor never
            // drops below 0.85.
            view.setScaleX(heightFactor);
            view.setScaleY(heightFactor);

            // The opacity goes from 1.0 at the center down to 0.5 toward -1.0 or 1.0.
            view.setAlpha(0.5f + (((heightFactor - 0.85f) / (1 - 0.85f)) * 0.5f));
		}
	}
}
