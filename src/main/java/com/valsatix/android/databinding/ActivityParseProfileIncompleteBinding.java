/*
 * Binds the parse-incomplete layout to typed fields, including the project's own
 * ProfileFeedbackView found under rateContainer. inflate creates
 * R.layout.activity_parse_profile_incomplete and passes it to bind. bind checks six child IDs in
 * order, constructs the binding only when all six are found, and otherwise throws for the first
 * missing one. getRoot returns the RelativeLayout root.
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
import com.valsatix.android.features.parseprofile.view.ProfileFeedbackView;

public final class ActivityParseProfileIncompleteBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot and already typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ProfileFeedbackView rateContainer;

  @NonNull
  public final Button startOverButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Only bind creates instances, so every field holds a view that bind has checked for null.
   */
  private ActivityParseProfileIncompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkMark, @NonNull Button continueButton,
      @NonNull ProfileFeedbackView rateContainer, @NonNull Button startOverButton,
      @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.continueButton = continueButton;
    this.rateContainer = rateContainer;
    this.startOverButton = startOverButton;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParseProfileIncompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParseProfileIncompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching and makes it return the layout root; the optional attach
    // follows by hand.
    View root = inflater.inflate(R.layout.activity_parse_profile_incomplete, parent, false);
    // Calls addView on parent, so attachToParent may be true only when a parent is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root, since it is searched for the six children
   * and cast at the end.
   */
  @NonNull
  public static ActivityParseProfileIncompleteBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block and skips construction.
    missingId: {
      id = R.id.checkMark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.rateContainer;
      // The generic lookup is assigned straight to ProfileFeedbackView; a view under this ID of
      // another class throws ClassCastException instead of the missing-view error.
      ProfileFeedbackView rateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateContainer == null) {
        break missingId;
      }

      id = R.id.startOverButton;
      Button startOverButton = ViewBindings.findChildViewById(rootView, id);
      if (startOverButton == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All six views are known to be non-null here; the root cast is the last way bind can fail.
      return new ActivityParseProfileIncompleteBinding((RelativeLayout) rootView, checkMark,
          continueButton, rateContainer, startOverButton, subtitleView, titleView);
    }
    // Example: if only titleView is missing, all five earlier lookups succeed, id equals
    // R.id.titleView, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
