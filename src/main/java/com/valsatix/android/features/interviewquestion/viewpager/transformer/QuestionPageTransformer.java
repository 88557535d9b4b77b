package com.valsatix.android.features.interviewquestion.viewpager.transformer;

import android.view.View;

/*
 * Slide transformer that spreads the pages apart horizontally without scaling them.
 * */
public class QuestionPageTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        if (position >= -1 || position <= 1) {

            // This will spread out the view in a X,Y plane. It should be 0.85 to 1.0
            final float heightFactor = Math.max(0.85f, 1 - Math.abs(position));

            // With position 0.1 the factor is 0.9, so a 1080x1920 view gets horzMargin 54 and
            // vertMargin 96.
            final float vertMargin = view.getHeight() * (1 - heightFactor) / 2;
            final float horzMargin = view.getWidth() * (1 - heightFactor) / 2;
            view.setPivotY(0.5f * view.getHeight());
            view.setPivotX(0.5f * view.getWidth());

            // Pages left of center move right and pages right of center move left. At 0.1 that is
            // -54 + 48 = -6 pixels.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }
        }
    }
}
