// Stand-in for de.mateware.snacky:Snacky (JitPack only, not served by the registry): a builder of
// Material Snackbars with the members the app calls; error/success/warning/info colour the bar.
package de.mateware.snacky;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;

public final class Snacky {
    private Snacky() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private View view;
        private Activity activity;
        private CharSequence text = "";
        @StringRes private int textRes;
        private CharSequence actionText;
        private int duration = Snackbar.LENGTH_LONG;
        private Integer backgroundColor;
        private Integer textColor;
        private Integer actionTextColor;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            this.textRes = 0;
            return this;
        }

        public Builder setText(@StringRes int text) {
            this.textRes = text;
            return this;
        }

        public Builder setActionText(CharSequence actionText) {
            this.actionText = actionText;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setBackgroundColor(@ColorInt int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setTextColor(@ColorInt int color) {
            this.textColor = color;
            return this;
        }

        public Builder setActionTextColor(@ColorInt int color) {
            this.actionTextColor = color;
            return this;
        }

        public Snackbar build() {
            View target = view != null ? view : activity.findViewById(android.R.id.content);
            CharSequence message = textRes != 0 ? target.getContext().getText(textRes) : text;
            Snackbar snackbar = Snackbar.make(target, message, duration);
            if (backgroundColor != null) {
                snackbar.getView().setBackgroundColor(backgroundColor);
            }
            if (textColor != null) {
                TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                if (textView != null) {
                    textView.setTextColor(textColor);
                }
            }
            if (actionTextColor != null) {
                snackbar.setActionTextColor(actionTextColor);
            }
            if (actionText != null) {
                snackbar.setAction(actionText, v -> snackbar.dismiss());
            }
            return snackbar;
        }

        public Snackbar error() {
            return coloured(Color.parseColor("#D32F2F"));
        }

        public Snackbar success() {
            return coloured(Color.parseColor("#388E3C"));
        }

        public Snackbar warning() {
            return coloured(Color.parseColor("#FFA000"));
        }

        public Snackbar info() {
            return coloured(Color.parseColor("#1976D2"));
        }

        /**
         * Unlike Snacky, whose error, success, info and warning bars also show an icon beside the
         * text, these bars only get a colour.
         */
        private Snackbar coloured(@ColorInt int color) {
            if (backgroundColor == null) {
                backgroundColor = color;
            }
            if (textColor == null) {
                textColor = Color.WHITE;
            }
            return build();
        }
    }
}
