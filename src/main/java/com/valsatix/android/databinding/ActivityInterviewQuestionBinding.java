/*
 * Binds the activity_interview_question layout. Its RelativeLayout root contains an app bar, a
 * bottom container, a continue button, a percent bar, a progress bar, a toolbar and a parallax
 * view pager. bind looks up those seven descendants by id and also exposes the root a second time
 * as rootLayout. Any missing id ends in a NullPointerException carrying that id's resource name.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valsatix.android.R;
import com.valsatix.android.design.ui.PrimaryButtonView;
import com.valsatix.android.features.interviewquestion.viewpager.parallax.FixedSpeedParallaxViewPager;
import com.valsatix.android.features.interviewquestion.widget.PercentBar;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityInterviewQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final PrimaryButtonView continueButton;

  @NonNull
  public final PercentBar percentBar;

  @NonNull
  public final MaterialProgressBar progressBar;

  /**
   * Not looked up by id: bind assigns the root view itself, so rootLayout and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FixedSpeedParallaxViewPager viewPager;

  /**
   * Private; only bind calls it, and it passes the root twice, once as rootView and once as
   * rootLayout.
   */
  private ActivityInterviewQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout bottomContainer,
      @NonNull PrimaryButtonView continueButton, @NonNull PercentBar percentBar,
      @NonNull MaterialProgressBar progressBar, @NonNull RelativeLayout rootLayout,
      @NonNull Toolbar toolbar, @NonNull FixedSpeedParallaxViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomContainer = bottomContainer;
    this.continueButton = continueButton;
    this.percentBar = percentBar;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterviewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout parameters are built and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterviewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_interview_question, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterviewQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that was not found.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.continueButton;
      PrimaryButtonView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.percentBar;
      PercentBar percentBar = ViewBindings.findChildViewById(rootView, id);
      if (percentBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root needs no search and cannot be missing, so there is no null check and id is left
      // unchanged. Because the cast runs before the toolbar and viewPager lookups, a root that is
      // not a RelativeLayout throws ClassCastException even if those later views are absent. If an
      // earlier view is missing, the break happens first and the NullPointerException is thrown
      // instead.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      FixedSpeedParallaxViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new ActivityInterviewQuestionBinding((RelativeLayout) rootView, appBar, bottomContainer,
          continueButton, percentBar, progressBar, rootLayout, toolbar, viewPager);
    }
    // id still holds the last id assigned before the break, which is the missing view's id. It is
    // never the root's, because rootLayout never updates id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
