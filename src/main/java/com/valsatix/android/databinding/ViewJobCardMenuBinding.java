/*
 * Binds the job-card menu layout: a CardView root with dismiss and save groups, each made of a tap
 * target, an icon and a text, plus a divider. The inflate overloads hand the inflated root to
 * bind. bind resolves the seven children by id one after another and returns a binding only if
 * every one exists. A missing child stops the lookup at that point and is reported by resource
 * name in a NullPointerException.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.valsatix.android.R;

public final class ViewJobCardMenuBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView dismissIcon;

  /**
   * The view with this id must be a LinearLayout. If it is another type, assigning the lookup
   * result in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout dismissTapTarget;

  @NonNull
  public final MaterialTextView dismissText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final LinearLayout saveTapTarget;

  @NonNull
  public final MaterialTextView saveText;

  private ViewJobCardMenuBinding(@NonNull CardView root, @NonNull ImageView dismissIcon,
      @NonNull LinearLayout dismissTapTarget, @NonNull MaterialTextView dismissText,
      @NonNull View divider, @NonNull ImageView saveIcon, @NonNull LinearLayout saveTapTarget,
      @NonNull MaterialTextView saveText) {
    this.root = root;
    this.dismissIcon = dismissIcon;
    this.dismissTapTarget = dismissTapTarget;
    this.dismissText = dismissText;
    this.divider = divider;
    this.saveIcon = saveIcon;
    this.saveTapTarget = saveTapTarget;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ViewJobCardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJobCardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the CardView itself and not the parent. Attaching,
    // when requested, happens through the addView call below.
    View root = inflater.inflate(R.layout.view_job_card_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJobCardMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the declared order: dismissIcon, dismissTapTarget, dismissText, divider,
    // saveIcon, saveTapTarget, saveText. Only the first missing one is reported, so fixing it may
    // reveal the next.
    missingId: {
      id = R.id.dismissIcon;
      ImageView dismissIcon = ViewBindings.findChildViewById(rootView, id);
      if (dismissIcon == null) {
        break missingId;
      }

      id = R.id.dismissTapTarget;
      LinearLayout dismissTapTarget = ViewBindings.findChildViewById(rootView, id);
      if (dismissTapTarget == null) {
        break missingId;
      }

      id = R.id.dismissText;
      MaterialTextView dismissText = ViewBindings.findChildViewById(rootView, id);
      if (dismissText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.saveIcon;
      ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.saveTapTarget;
      LinearLayout saveTapTarget = ViewBindings.findChildViewById(rootView, id);
      if (saveTapTarget == null) {
        break missingId;
      }

      id = R.id.saveText;
      MaterialTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      return new ViewJobCardMenuBinding((CardView) rootView, dismissIcon, dismissTapTarget,
          dismissText, divider, saveIcon, saveTapTarget, saveText);
    }
    // This is reached only through the break. getResourceName turns the numeric id into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
