/*
 * Gives typed access to the view_job_card_details layout, a ConstraintLayout holding label and
 * value texts for benefits, compensation and employment type, plus two Group views and a
 * Guideline. bind resolves nine children by id in a fixed order. It takes the tenth reference,
 * detailsContainer, from the root itself, so the binding stores the root twice. When every lookup
 * succeeds bind returns the binding; the first missing child instead ends in a
 * NullPointerException naming that child's resource.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.valsatix.android.R;

public final class ViewJobCardDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView benefitsLabel;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references together; it is
   * required and looked up like any other child.
   */
  @NonNull
  public final Group benefitsLine;

  @NonNull
  public final MaterialTextView benefitsValue;

  @NonNull
  public final MaterialTextView compensationLabel;

  @NonNull
  public final MaterialTextView compensationValue;

  /**
   * This is the same object as rootView, exposed publicly under this name, not a separate child.
   */
  @NonNull
  public final ConstraintLayout detailsContainer;

  @NonNull
  public final MaterialTextView employmentTypeLabel;

  @NonNull
  public final Group employmentTypeLine;

  @NonNull
  public final MaterialTextView employmentTypeValue;

  @NonNull
  public final Guideline guideline;

  private ViewJobCardDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView benefitsLabel, @NonNull Group benefitsLine,
      @NonNull MaterialTextView benefitsValue, @NonNull MaterialTextView compensationLabel,
      @NonNull MaterialTextView compensationValue,
      @NonNull ConstraintLayout detailsContainer,
      @NonNull MaterialTextView employmentTypeLabel, @NonNull Group employmentTypeLine,
      @NonNull MaterialTextView employmentTypeValue, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.benefitsLabel = benefitsLabel;
    this.benefitsLine = benefitsLine;
    this.benefitsValue = benefitsValue;
    this.compensationLabel = compensationLabel;
    this.compensationValue = compensationValue;
    this.detailsContainer = detailsContainer;
    this.employmentTypeLabel = employmentTypeLabel;
    this.employmentTypeLine = employmentTypeLine;
    this.employmentTypeValue = employmentTypeValue;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJobCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done by addView
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_job_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJobCardDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first missing child. Example:
    // with the benefits and compensation views present but employmentTypeLabel absent, the block
    // exits with id set to R.id.employmentTypeLabel, and the message names that resource.
    missingId: {
      id = R.id.benefitsLabel;
      MaterialTextView benefitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (benefitsLabel == null) {
        break missingId;
      }

      id = R.id.benefitsLine;
      Group benefitsLine = ViewBindings.findChildViewById(rootView, id);
      if (benefitsLine == null) {
        break missingId;
      }

      id = R.id.benefitsValue;
      MaterialTextView benefitsValue = ViewBindings.findChildViewById(rootView, id);
      if (benefitsValue == null) {
        break missingId;
      }

      id = R.id.compensationLabel;
      MaterialTextView compensationLabel = ViewBindings.findChildViewById(rootView, id);
      if (compensationLabel == null) {
        break missingId;
      }

      id = R.id.compensationValue;
      MaterialTextView compensationValue = ViewBindings.findChildViewById(rootView, id);
      if (compensationValue == null) {
        break missingId;
      }

      // detailsContainer is the root itself, so it is taken by cast rather than by id lookup, and
      // id is not updated here. This cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout detailsContainer = (ConstraintLayout) rootView;

      id = R.id.employmentTypeLabel;
      MaterialTextView employmentTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (employmentTypeLabel == null) {
        break missingId;
      }

      id = R.id.employmentTypeLine;
      Group employmentTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (employmentTypeLine == null) {
        break missingId;
      }

      id = R.id.employmentTypeValue;
      MaterialTextView employmentTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (employmentTypeValue == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root is passed both as rootView and, as detailsContainer, into its own field, so both
      // refer to one ConstraintLayout.
      return new ViewJobCardDetailsBinding((ConstraintLayout) rootView, benefitsLabel, benefitsLine,
          benefitsValue, compensationLabel, compensationValue, detailsContainer,
          employmentTypeLabel, employmentTypeLine, employmentTypeValue, guideline);
    }
    // Turns the int id of the first missing child into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
