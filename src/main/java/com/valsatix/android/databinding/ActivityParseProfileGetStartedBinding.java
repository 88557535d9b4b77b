/*
 * Binds the get-started layout, whose root CoordinatorLayout is also exposed as myJobsContainer,
 * to typed view fields. Inflation goes through inflate into bind. bind finds five child views by
 * ID and builds the binding only after every one is non-null. A missing view raises a
 * NullPointerException that carries its resource name.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsatix.android.R;

public final class ActivityParseProfileGetStartedBinding implements ViewBinding {
  /**
   * Same object as the public myJobsContainer field; getRoot returns it typed as a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button getStartedButton;

  @NonNull
  public final CoordinatorLayout myJobsContainer;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView titleView;

  /**
   * Private; bind supplies rootView for both rootView and myJobsContainer, so the two fields
   * always refer to the same view.
   */
  private ActivityParseProfileGetStartedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button getStartedButton, @NonNull CoordinatorLayout myJobsContainer,
      @NonNull ImageView profileImage, @NonNull TextView subtitleView,
      @NonNull LinearLayout textContainer, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.getStartedButton = getStartedButton;
    this.myJobsContainer = myJobsContainer;
    this.profileImage = profileImage;
    this.subtitleView = subtitleView;
    this.textContainer = textContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParseProfileGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view detached, with no parent involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParseProfileGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the CoordinatorLayout root itself, which bind needs both for its
    // lookups and for its casts.
    View root = inflater.inflate(R.layout.activity_parse_profile_get_started, parent, false);
    // Attaches by hand; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a CoordinatorLayout: it is cast to one for myJobsContainer and again for
   * the root.
   */
  @NonNull
  public static ActivityParseProfileGetStartedBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw, with id still naming the view that was missing.
    missingId: {
      id = R.id.getStartedButton;
      // findChildViewById searches the descendants of rootView for the ID and returns null when
      // none has it.
      Button getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      // The root view itself is the myJobsContainer layout.
      CoordinatorLayout myJobsContainer = (CoordinatorLayout) rootView;

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityParseProfileGetStartedBinding((CoordinatorLayout) rootView,
          getStartedButton, myJobsContainer, profileImage, subtitleView, textContainer, titleView);
    }
    // Example: if profileImage is missing, id holds R.id.profileImage, and the message ends with a
    // name of the form package:id/profileImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
