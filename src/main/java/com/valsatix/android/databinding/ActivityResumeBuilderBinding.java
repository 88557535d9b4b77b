/*
 * Binds the resume builder screen. Inflate reads activity_resume_builder, and bind resolves the
 * app bar, buttons, bottom container, navigation header, progress bar, toolbar and view flipper by
 * id under a RelativeLayout root. The education, experience and review sections are found as plain
 * views and passed to their own binding classes' bind methods. The public fields for those
 * sections therefore hold nested bindings rather than views. A missing view at this level stops
 * construction with an exception, so a returned binding has every field set.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valsatix.android.R;
import com.valsatix.android.features.resumebuilder.view.ResumeBuilderNavigationView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityResumeBuilderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Holds the nested binding built from the view with id education, not the view itself.
   */
  @NonNull
  public final ViewResumeBuilderEducationBinding education;

  @NonNull
  public final ViewResumeBuilderExperienceBinding experience;

  @NonNull
  public final ResumeBuilderNavigationView navigationHeader;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ViewResumeBuilderReviewBinding review;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private; only bind calls it, after every lookup and every nested bind has succeeded.
   */
  private ActivityResumeBuilderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button applyButton,
      @NonNull LinearLayout bottomContainer, @NonNull ViewResumeBuilderEducationBinding education,
      @NonNull ViewResumeBuilderExperienceBinding experience,
      @NonNull ResumeBuilderNavigationView navigationHeader, @NonNull Button nextButton,
      @NonNull MaterialProgressBar progressBar, @NonNull ViewResumeBuilderReviewBinding review,
      @NonNull Toolbar toolbar, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.applyButton = applyButton;
    this.bottomContainer = bottomContainer;
    this.education = education;
    this.experience = experience;
    this.navigationHeader = navigationHeader;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.review = review;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand when asked; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_resume_builder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeBuilderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.education;
      // Looked up as a plain View because the section is handed to its own binding class rather
      // than stored directly.
      View education = ViewBindings.findChildViewById(rootView, id);
      if (education == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, that happens before a
      // missing navigationHeader or any later view would be reported.
      ViewResumeBuilderEducationBinding educationBinding = ViewResumeBuilderEducationBinding.bind(education);

      id = R.id.experience;
      View experience = ViewBindings.findChildViewById(rootView, id);
      if (experience == null) {
        break missingId;
      }
      // Same pattern as education: the experience section gets its own binding, built in order
      // after the education one.
      ViewResumeBuilderExperienceBinding experienceBinding = ViewResumeBuilderExperienceBinding.bind(experience);

      id = R.id.navigationHeader;
      ResumeBuilderNavigationView navigationHeader = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeader == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.review;
      View review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }
      // The review section is bound last of the three, between the progress bar and toolbar
      // lookups.
      ViewResumeBuilderReviewBinding reviewBinding = ViewResumeBuilderReviewBinding.bind(review);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Passes the nested bindings rather than the raw section views, and needs a RelativeLayout
      // root for the cast.
      return new ActivityResumeBuilderBinding((RelativeLayout) rootView, appBar, applyButton,
          bottomContainer, educationBinding, experienceBinding, navigationHeader, nextButton,
          progressBar, reviewBinding, toolbar, viewFlipper);
    }
    // Only ids checked in this method reach this point. Example: with appBar present and
    // applyButton missing, id holds R.id.applyButton and the message ends in id/applyButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
