/*
 * Binds the parse-profile ready layout, a RelativeLayout holding a check mark, a
 * ProfileFeedbackView, two buttons and two text views, to typed fields. inflate creates the tree
 * and passes it to bind. bind fetches the six children by id in a fixed order and throws on the
 * first one absent, so a binding never holds a null view.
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

/**
 * Generated class from viewbinding for R.layout.activity_parse_profile_ready
 */
public final class ActivityParseProfileReadyBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ProfileFeedbackView rateContainer;

  @NonNull
  public final Button seeJobsButton;

  @NonNull
  public final Button seeProfileButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  private ActivityParseProfileReadyBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView checkMark, @NonNull ProfileFeedbackView rateContainer,
      @NonNull Button seeJobsButton, @NonNull Button seeProfileButton,
      @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootLayout = rootLayout;
    this.checkMark = checkMark;
    this.rateContainer = rateContainer;
    this.seeJobsButton = seeJobsButton;
    this.seeProfileButton = seeProfileButton;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityParseProfileReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller adds getRoot to a container itself, or
    // sets it as the content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParseProfileReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says. The parent only supplies layout
    // params here, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_parse_profile_ready, parent, false);
    // This branch dereferences parent, so passing true with a null parent fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParseProfileReadyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.checkMark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.rateContainer;
      ProfileFeedbackView rateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateContainer == null) {
        break missingId;
      }

      id = R.id.seeJobsButton;
      Button seeJobsButton = ViewBindings.findChildViewById(rootView, id);
      if (seeJobsButton == null) {
        break missingId;
      }

      // The two Buttons are told apart only by id. A layout with seeJobsButton but no
      // seeProfileButton gets past the step above and stops here.
      id = R.id.seeProfileButton;
      Button seeProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (seeProfileButton == null) {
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

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityParseProfileReadyBinding((RelativeLayout) rootView, checkMark,
          rateContainer, seeJobsButton, seeProfileButton, subtitleView, titleView);
    }
    // Turns the failing numeric id into its resource name for the error message, for example a
    // name ending in titleView when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
