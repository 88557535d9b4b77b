/*
 * Binds the job-card header layout, a ConstraintLayout that holds three text views, an image view
 * and a plain View. The inflate overloads delegate to bind. bind looks each child up by id in a
 * fixed order and builds the binding only when all five are found. The first absent child becomes
 * a NullPointerException that names its id.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.valsatix.android.R;

public final class ViewJobCardHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialTextView badge;

  @NonNull
  public final MaterialTextView companyInfo;

  @NonNull
  public final ImageView companyLogo;

  /**
   * This field is typed only as View, so callers get no widget-specific API on it. Any view type
   * with this id satisfies bind.
   */
  @NonNull
  public final View highlightView;

  @NonNull
  public final MaterialTextView jobTitle;

  private ViewJobCardHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialTextView badge, @NonNull MaterialTextView companyInfo,
      @NonNull ImageView companyLogo, @NonNull View highlightView,
      @NonNull MaterialTextView jobTitle) {
    this.root = root;
    this.badge = badge;
    this.companyInfo = companyInfo;
    this.companyLogo = companyLogo;
    this.highlightView = highlightView;
    this.jobTitle = jobTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewJobCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJobCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout itself for bind. The parent
    // only lends layout params until addView runs.
    View root = inflater.inflate(R.layout.view_job_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJobCardHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup, so at the break it holds the id of the child that was
    // not found. For example, if badge and companyInfo exist but companyLogo does not, the
    // exception names companyLogo.
    missingId: {
      id = R.id.badge;
      MaterialTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.companyInfo;
      MaterialTextView companyInfo = ViewBindings.findChildViewById(rootView, id);
      if (companyInfo == null) {
        break missingId;
      }

      id = R.id.companyLogo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.highlightView;
      View highlightView = ViewBindings.findChildViewById(rootView, id);
      if (highlightView == null) {
        break missingId;
      }

      id = R.id.jobTitle;
      MaterialTextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws a
      // ClassCastException here.
      return new ViewJobCardHeaderBinding((ConstraintLayout) rootView, badge, companyInfo,
          companyLogo, highlightView, jobTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
