package com.valsatix.android.features.resume.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

/**
 * MenuViewController warehouses a menu's state, toggles visibility, and attaches a Menu to a View.
 */
public class MenuViewController extends RecyclerView.OnScrollListener
        implements View.OnAttachStateChangeListener{
    /**
     * dismissing and showing guard against starting a second animation while one is running; each
     * is cleared when its animation ends.
     */
    private boolean dismissing = false;
    private boolean showing = false;
    private MenuView menu;

    @Inject public MenuViewController() { }

    private void animateDismiss() {
        // Pivot at the bottom-right corner, so the menu shrinks toward the corner nearest the
        // anchor.
        menu.setPivotX(menu.getWidth());
        menu.setPivotY(menu.getHeight());
        menu.animate().scaleX(0.1f)
                .scaleY(0.1f)
                .setDuration(150)
                .setInterpolator(new AccelerateInterpolator())
                .setStartDelay(100)
                .setListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) {
                        // The menu is cleared once it has been detached from the window
                        if (MenuViewController.this.menu != null) {
                            MenuViewController.this.menu.dismiss();
                        }
                        // Reset even when the menu is already gone, so later hideMenu calls are
                        // not blocked.
                        dismissing = false;
                    }
                });
    }

    private void animateShow() {
        // Pivot at the bottom centre, so the menu grows upward and outward from that edge.
        menu.setPivotX(menu.getWidth() / 2);
        menu.setPivotY(menu.getHeight());
        menu.setScaleX(.1f);
        menu.setScaleY(.1f);
        menu.animate().scaleX(1f)
                .scaleY(1f)
                .setDuration(150)
                .setInterpolator(new OvershootInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) {
                        showing = false;
                    }
                });
    }

    @Override public void onViewAttachedToWindow(View v) {

    }

    /**
     * Clearing the menu reference here is what lets toggle open a new menu after a dismissal.
     */
    @Override public void onViewDetachedFromWindow(View v) {
        menu = null;
    }

    private void positionMenu(View anchor) {
        // get the location of the anchor
        int[] locs = new int[2];
        anchor.getLocationOnScreen(locs);

        // Because anchor may not be attached to the root view,
        // we need to calculate its position ourself
        menu.setTranslationX(locs[0] - menu.getWidth() + anchor.getWidth() / 2);
        menu.setTranslationY(locs[1] - menu.getHeight() + anchor.getHeight() / 2);
    }

    private void showMenu(View anchor, List<MenuView.Item> items,
                          MenuView.OnMenuItemClickListener onMenuItemClickListener) {
        // This will create and prepare menu for drawing
        if (!showing) {
            // Set before the menu is built, so repeated calls before the show animation ends are
            // ignored.
            showing = true;

            menu = new MenuView(anchor.getContext());
            menu.setItems(items, onMenuItemClickListener);
            menu.addOnAttachStateChangeListener(this);
            menu.setOnFocusChangeListener((v, focused) -> MenuViewController.this.onMenuFocusChanged(v, focused));

            // Because anchor may not be attached to the root view,
            // we need to attach the MenuView to the root view ourself
            final ViewGroup root = (ViewGroup) anchor.getRootView();
            root.addView(menu);

            // After layout, we can get the width/height of our menu and make some layout
            // calculation
            menu.getViewTreeObserver()
                    .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override public boolean onPreDraw() {
                            // We only want to be notified once after we just created the view, so
                            // remove the listener after the first call!
                            menu.getViewTreeObserver().removeOnPreDrawListener(this);

                            // Calcualte location and translate overlay to match the anchor
                            positionMenu(anchor);

                            // Animate showing menu
                            animateShow();
                            // Returning false skips this first frame, so the menu is never drawn
                            // unpositioned at full scale.
                            return false;
                        }
                    });
        }
    }

    public void hideMenu() {
        if (!dismissing) {
            dismissing = true;

            animateDismiss();
        }
    }

    /**
     * Any scroll starts dismissal and shifts the menu by -dy so it follows the content during the
     * fade.
     */
    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (menu != null) {
            hideMenu();
            menu.setTranslationY(menu.getTranslationY() - dy);
        }
    }

    public void toggle(View anchor, List<MenuView.Item> items,
                       MenuView.OnMenuItemClickListener onMenuItemClickListener) {
        // A non-null menu means it is shown or still dismissing; in either case the toggle hides
        // it.
        if (menu == null) {
            showMenu(anchor, items, onMenuItemClickListener);
        } else {
            hideMenu();
        }
    }

    private void onMenuFocusChanged(View v, boolean hasFocus) {
        // Our menu would be focused if users click on it, and won't if user clicks on another view.
        // We want to hide the menu when use clicks on other view, so we can safely dismiss it here.
        hideMenu();
    }

    public MenuView getMenu() {
        return menu;
    }

    public boolean isDismissing() {
        return dismissing;
    }

    public boolean isShowing() {
        return showing;
    }
}
