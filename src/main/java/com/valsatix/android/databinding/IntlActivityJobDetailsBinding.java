/*
 * Binds the views of the intl_activity_job_details layout to typed, final fields. Both inflate
 * overloads build the tree and pass its root to bind. bind checks sixteen child ids in a fixed
 * order and throws, naming the first one it cannot find. The seventeenth field, container, is not
 * looked up: it is the root itself, so container and getRoot return the same ConstraintLayout.
 * Every field is set once in the private constructor and never changes afterwards.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsatix.android.R;
import com.valsatix.android.international.widgets.IntlErrorView;
import com.valsatix.android.utils.widgets.DrawableView;

public final class IntlActivityJobDetailsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which the ViewBinding interface declares; container holds
   * the same object publicly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final DrawableView companyIcon;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView compensationInfoText;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of finding a child by
   * id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WebView descriptionWebView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CardView errorContainer;

  @NonNull
  public final IntlErrorView errorView;

  /**
   * Setting visibility on this ConstraintLayout Group applies it to each view the Group references
   * in the layout.
   */
  @NonNull
  public final Group happyStateGroup;

  @NonNull
  public final TextView jobTitleText;

  @NonNull
  public final TextView jobTypeText;

  @NonNull
  public final DrawableView locationIcon;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView salaryText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes each argument after its lookup or cast
   * has succeeded.
   */
  private IntlActivityJobDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyButton, @NonNull DrawableView companyIcon,
      @NonNull TextView companyText, @NonNull TextView compensationInfoText,
      @NonNull ConstraintLayout container, @NonNull WebView descriptionWebView,
      @NonNull View divider, @NonNull CardView errorContainer, @NonNull IntlErrorView errorView,
      @NonNull Group happyStateGroup, @NonNull TextView jobTitleText,
      @NonNull TextView jobTypeText, @NonNull DrawableView locationIcon,
      @NonNull TextView locationText, @NonNull ProgressBar progressBar,
      @NonNull TextView salaryText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.companyIcon = companyIcon;
    this.companyText = companyText;
    this.compensationInfoText = compensationInfoText;
    this.container = container;
    this.descriptionWebView = descriptionWebView;
    this.divider = divider;
    this.errorContainer = errorContainer;
    this.errorView = errorView;
    this.happyStateGroup = happyStateGroup;
    this.jobTitleText = jobTitleText;
    this.jobTypeText = jobTypeText;
    this.locationIcon = locationIcon;
    this.locationText = locationText;
    this.progressBar = progressBar;
    this.salaryText = salaryText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntlActivityJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntlActivityJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: a given parent still shapes the layout parameters, and attaching
    // is done below so root is the inflated layout, not the parent that inflate would return
    // otherwise.
    View root = inflater.inflate(R.layout.intl_activity_job_details, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it becomes both the root and container.
   */
  @NonNull
  public static IntlActivityJobDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent only the earliest one, starting
      // with applyButton, is reported.
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.companyIcon;
      DrawableView companyIcon = ViewBindings.findChildViewById(rootView, id);
      if (companyIcon == null) {
        break missingId;
      }

      id = R.id.companyText;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.compensationInfoText;
      TextView compensationInfoText = ViewBindings.findChildViewById(rootView, id);
      if (compensationInfoText == null) {
        break missingId;
      }

      // The root serves as container, so no lookup or null check happens here. A root that is not
      // a ConstraintLayout throws ClassCastException at this line, before any lookup from
      // descriptionWebView onward runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.descriptionWebView;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      // Any View type satisfies this lookup, since divider is declared as View.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      CardView errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorView;
      IntlErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.happyStateGroup;
      Group happyStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (happyStateGroup == null) {
        break missingId;
      }

      id = R.id.jobTitleText;
      TextView jobTitleText = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleText == null) {
        break missingId;
      }

      id = R.id.jobTypeText;
      TextView jobTypeText = ViewBindings.findChildViewById(rootView, id);
      if (jobTypeText == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      DrawableView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.salaryText;
      TextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found their views; rootView is cast a second time
      // here and yields the same object already held in container.
      return new IntlActivityJobDetailsBinding((ConstraintLayout) rootView, applyButton, companyIcon,
          companyText, compensationInfoText, container, descriptionWebView, divider, errorContainer,
          errorView, happyStateGroup, jobTitleText, jobTypeText, locationIcon, locationText,
          progressBar, salaryText, toolbar);
    }
    // id holds the last id assigned, the one whose lookup returned null; getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that name, for example ending in id/toolbar when
    // only the toolbar is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
