/*
 * Binds the fragment_job_details layout to typed, non-null references for its toolbar, job card
 * sections, description web view, progress bar, error views and report-job views. Callers get an
 * instance from inflate, which inflates the layout and passes its root to bind, or from bind
 * directly when the view is already inflated. The constructor is private, so bind is the only
 * place instances are built. bind looks up each child id in a fixed order and either returns a
 * fully populated binding or throws, so no field of a returned binding is ever null. getRoot hands
 * the inflated root to the host for display.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.valsatix.android.R;
import com.valsatix.android.app.widgets.JobWebView;
import com.valsatix.android.features.jobcards.views.JobCardActionsView;
import com.valsatix.android.features.jobcards.views.JobCardDetailsView;
import com.valsatix.android.features.jobcards.views.JobCardEnhancementsView;
import com.valsatix.android.features.jobcards.views.JobCardHeaderView;
import com.valsatix.android.features.qualificationgrades.QualificationGradeView;
import com.valsatix.android.features.rateapp.RateAppView;

/**
 * Every view is a public final field, so the references fixed at bind time cannot be swapped
 * later; the root stays private and is reached only through getRoot.
 */
public final class FragmentJobDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JobCardActionsView actionsView;

  @NonNull
  public final JobCardDetailsView detailsView;

  @NonNull
  public final JobCardEnhancementsView enhancementsView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final MaterialButton errorCtaButton;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final JobCardHeaderView headerView;

  @NonNull
  public final JobWebView jobDescriptionWebView;

  @NonNull
  public final ScrollView jobDetailsScrollContainer;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to each view it
   * references, so those views can be toggled as one unit.
   */
  @NonNull
  public final Group jobElements;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final QualificationGradeView qualificationGradeView;

  @NonNull
  public final RateAppView rateAppView;

  @NonNull
  public final MaterialButton reportJobButton;

  @NonNull
  public final View reportJobDivider;

  /**
   * Like jobElements, a Group whose visibility is applied to the views it references in the
   * layout.
   */
  @NonNull
  public final Group reportJobGroup;

  @NonNull
  public final MaterialTextView reportJobLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null; the constructor stores them without checking again.
   */
  private FragmentJobDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull JobCardActionsView actionsView, @NonNull JobCardDetailsView detailsView,
      @NonNull JobCardEnhancementsView enhancementsView,
      @NonNull LinearLayout errorContainer, @NonNull MaterialButton errorCtaButton,
      @NonNull TextView errorMessage, @NonNull TextView errorTitle,
      @NonNull JobCardHeaderView headerView, @NonNull JobWebView jobDescriptionWebView,
      @NonNull ScrollView jobDetailsScrollContainer, @NonNull Group jobElements,
      @NonNull ProgressBar progressIndicator, @NonNull QualificationGradeView qualificationGradeView,
      @NonNull RateAppView rateAppView, @NonNull MaterialButton reportJobButton,
      @NonNull View reportJobDivider, @NonNull Group reportJobGroup,
      @NonNull MaterialTextView reportJobLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionsView = actionsView;
    this.detailsView = detailsView;
    this.enhancementsView = enhancementsView;
    this.errorContainer = errorContainer;
    this.errorCtaButton = errorCtaButton;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.headerView = headerView;
    this.jobDescriptionWebView = jobDescriptionWebView;
    this.jobDetailsScrollContainer = jobDetailsScrollContainer;
    this.jobElements = jobElements;
    this.progressIndicator = progressIndicator;
    this.qualificationGradeView = qualificationGradeView;
    this.rateAppView = rateAppView;
    this.reportJobButton = reportJobButton;
    this.reportJobDivider = reportJobDivider;
    this.reportJobGroup = reportJobGroup;
    this.reportJobLabel = reportJobLabel;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the returned root is
   * detached and the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only lets the inflater build
    // layout params suited to it, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_job_details, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same id checks as a direct bind call, so a layout that lacks any required view
    // throws here instead of returning.
    return bind(root);
  }

  /**
   * Finds each required child view by id under rootView and builds the binding only when every
   * lookup has returned a view.
   */
  @NonNull
  public static FragmentJobDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // For example, if actions_view and details_view are found but enhancements_view is not, id
    // still holds R.id.enhancements_view when the break leaves the block, and the exception names
    // that view.
    missingId: {
      // Lookups run in field order and stop at the first failure, so when several views are
      // missing only the earliest one is reported.
      id = R.id.actions_view;
      JobCardActionsView actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
        break missingId;
      }

      id = R.id.details_view;
      JobCardDetailsView detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.enhancements_view;
      JobCardEnhancementsView enhancementsView = ViewBindings.findChildViewById(rootView, id);
      if (enhancementsView == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_cta_button;
      MaterialButton errorCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (errorCtaButton == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.header_view;
      JobCardHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.job_description_web_view;
      JobWebView jobDescriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (jobDescriptionWebView == null) {
        break missingId;
      }

      id = R.id.job_details_scroll_container;
      ScrollView jobDetailsScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (jobDetailsScrollContainer == null) {
        break missingId;
      }

      id = R.id.job_elements;
      Group jobElements = ViewBindings.findChildViewById(rootView, id);
      if (jobElements == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.qualification_grade_view;
      QualificationGradeView qualificationGradeView = ViewBindings.findChildViewById(rootView, id);
      if (qualificationGradeView == null) {
        break missingId;
      }

      id = R.id.rate_app_view;
      RateAppView rateAppView = ViewBindings.findChildViewById(rootView, id);
      if (rateAppView == null) {
        break missingId;
      }

      id = R.id.report_job_button;
      MaterialButton reportJobButton = ViewBindings.findChildViewById(rootView, id);
      if (reportJobButton == null) {
        break missingId;
      }

      id = R.id.report_job_divider;
      View reportJobDivider = ViewBindings.findChildViewById(rootView, id);
      if (reportJobDivider == null) {
        break missingId;
      }

      id = R.id.report_job_group;
      Group reportJobGroup = ViewBindings.findChildViewById(rootView, id);
      if (reportJobGroup == null) {
        break missingId;
      }

      id = R.id.report_job_label;
      MaterialTextView reportJobLabel = ViewBindings.findChildViewById(rootView, id);
      if (reportJobLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout, for example when bind is given some other view.
      return new FragmentJobDetailsBinding((ConstraintLayout) rootView, actionsView, detailsView,
          enhancementsView, errorContainer, errorCtaButton, errorMessage, errorTitle, headerView,
          jobDescriptionWebView, jobDetailsScrollContainer, jobElements, progressIndicator,
          qualificationGradeView, rateAppView, reportJobButton, reportJobDivider, reportJobGroup,
          reportJobLabel, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate and bind see this NullPointerException when the layout is missing a
    // required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
