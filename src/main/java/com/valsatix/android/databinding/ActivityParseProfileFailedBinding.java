/*
 * Gives the parse-failed screen typed references to its five views, taken from
 * R.layout.activity_parse_profile_failed. Both inflate overloads end in bind. bind checks every
 * view in order and builds the binding only when all five are present; otherwise it throws for the
 * first missing ID.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsatix.android.R;

public final class ActivityParseProfileFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button startOverButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; every argument comes from bind's null-checked lookups.
   */
  private ActivityParseProfileFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkMark, @NonNull Button continueButton,
      @NonNull Button startOverButton, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.continueButton = continueButton;
    this.startOverButton = startOverButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParseProfileFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no attach happens and no parent is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParseProfileFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the returned view is the layout root; it is
    // added to parent below only if the caller asked for it.
    View root = inflater.inflate(R.layout.activity_parse_profile_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParseProfileFailedBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id on the failed lookup and goes to the throw.
    missingId: {
      id = R.id.checkMark;
      // Searches only below rootView; a null result means this layout has no view with that ID.
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.startOverButton;
      Button startOverButton = ViewBindings.findChildViewById(rootView, id);
      if (startOverButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityParseProfileFailedBinding((RelativeLayout) rootView, checkMark,
          continueButton, startOverButton, subtitleTextView, titleTextView);
    }
    // Example: if checkMark and continueButton are found but startOverButton is missing, the
    // message names startOverButton, and the two views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
