/*
 * A white, elevated, vertical popup panel 250 dp wide, with one row inflated from item_menu for
 * each Item passed to setItems. Each row shows the item's icon tinted gray55 and its title in
 * gray83. A click passes the row view and its list position to the listener. dismiss removes the
 * panel from its parent, so the panel must sit inside a ViewGroup at that time.
 */
package com.valsatix.android.features.resume.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.valsatix.android.R;
import com.valsatix.android.utils.Ui;
import com.valsatix.android.utils.extension.DrawableExtKt;

import java.util.List;

public class MenuView extends LinearLayout{

    public MenuView(Context context) {
        super(context);

        // With this as root, the contents of view_menu are attached as children before any item
        // rows are added.
        inflate(context, R.layout.view_menu, this);

        // The width is fixed in pixels from 250 dp through Ui.dpToPx, and the height follows the
        // rows.
        setLayoutParams(new LayoutParams(Ui.dpToPx(context, 250f), LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        setOrientation(VERTICAL);

        setElevation(10);
    }

    static LayoutParams createItemLayoutParams() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        return layoutParams;
    }

    public void setItems(List<Item> items, OnMenuItemClickListener menuItemClickListener) {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Rows are appended after the existing children, so a second call to setItems adds another
        // full set of rows instead of replacing them.
        for (int i = 0, count = items.size(); i < count; i++) {
            Item item = items.get(i);

            // Not attached here, so the row can be added below with full-width, wrap-height params
            // from createItemLayoutParams.
            final View itemView = inflater.inflate(R.layout.item_menu, this, false);
            final ImageView icon = itemView.findViewById(R.id.icon);
            final TextView text = itemView.findViewById(R.id.text);

            icon.setImageResource(item.iconRes);
            DrawableExtKt.setColorFilter(icon.getDrawable(), ContextCompat.getColor(context, R.color.gray55));
            text.setText(item.titleRes);
            text.setTextColor(ContextCompat.getColor(context, R.color.gray83));

            // The loop index is copied into a final local so the lambda can capture it. The first
            // item reports position 0.
            final int index = i;
            itemView.setOnClickListener(v -> {
                menuItemClickListener.onItemClick(itemView, index);
            });

            addView(itemView, createItemLayoutParams());
        }
    }

    /**
     * Requires a ViewGroup parent. When the view is not attached, getParent returns null and the
     * cast call fails.
     */
    public void dismiss() {
        ((ViewGroup) this.getParent()).removeView(this);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Pairs a string resource for a row's title with a drawable resource for its icon.
     */
    public static class Item {
        final @StringRes int titleRes;
        final @DrawableRes int iconRes;

        public Item(@StringRes int titleRes, @DrawableRes int iconRes) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
        }
    }

    public interface OnMenuItemClickListener {
        void onItemClick(View view, int itemPosition);
    }

}
