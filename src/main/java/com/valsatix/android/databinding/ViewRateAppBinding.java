/*
 * Binds the rate-app card layout: a CardView root that holds an app icon, a title and two buttons.
 * bind resolves the children by id, but it takes the card itself from the root instead of
 * searching for it, so rootView and rateAppCardView are the same object. The first child not found
 * ends the lookup and is named in a NullPointerException.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsatix.android.R;

public final class ViewRateAppBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView appIcon;

  /**
   * Set in bind from the root view itself, not from a child lookup.
   */
  @NonNull
  public final CardView rateAppCardView;

  @NonNull
  public final Button rateAppInlineBtn;

  @NonNull
  public final Button rateAppInlineBtnNotNow;

  @NonNull
  public final TextView rateAppInlineTitle;

  private ViewRateAppBinding(@NonNull CardView rootView, @NonNull ImageView appIcon,
      @NonNull CardView rateAppCardView, @NonNull Button rateAppInlineBtn,
      @NonNull Button rateAppInlineBtnNotNow, @NonNull TextView rateAppInlineTitle) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.rateAppCardView = rateAppCardView;
    this.rateAppInlineBtn = rateAppInlineBtn;
    this.rateAppInlineBtnNotNow = rateAppInlineBtnNotNow;
    this.rateAppInlineTitle = rateAppInlineTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the CardView root itself. The addView below
    // attaches it to the parent only when asked.
    View root = inflater.inflate(R.layout.view_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRateAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // No lookup happens here: the root is the card, so id is left unchanged. A root that is not
      // a CardView throws a ClassCastException.
      CardView rateAppCardView = (CardView) rootView;

      // From here on, each id assignment comes before its lookup. For instance, if
      // rate_app_inline_btn_not_now is missing, that is the id the message names.
      id = R.id.rate_app_inline_btn;
      Button rateAppInlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateAppInlineBtn == null) {
        break missingId;
      }

      id = R.id.rate_app_inline_btn_not_now;
      Button rateAppInlineBtnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (rateAppInlineBtnNotNow == null) {
        break missingId;
      }

      id = R.id.rate_app_inline_title;
      TextView rateAppInlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateAppInlineTitle == null) {
        break missingId;
      }

      return new ViewRateAppBinding((CardView) rootView, appIcon, rateAppCardView, rateAppInlineBtn,
          rateAppInlineBtnNotNow, rateAppInlineTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
