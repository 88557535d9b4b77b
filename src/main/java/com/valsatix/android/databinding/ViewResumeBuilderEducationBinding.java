/*
 * Inflates the view_resume_builder_education layout and exposes its LinearLayout root and eight
 * required children. These are a SwitchCompat, a MaterialAutoCompleteTextView, a plain TextView
 * and five MaterialEditText fields. The inflate overloads build the tree and pass its root to
 * bind, which resolves the eight children in a fixed order. It then returns a binding whose fields
 * are all non-null, or throws a NullPointerException naming the first id it could not find. The
 * fields are final, so each binding stays tied to one inflated tree.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.valsatix.android.R;

public final class ViewResumeBuilderEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat currentEducationSwitch;

  /**
   * Unlike the other text inputs here, this field is typed as MaterialAutoCompleteTextView, and
   * its lookup yields that type.
   */
  @NonNull
  public final MaterialAutoCompleteTextView degreeText;

  @NonNull
  public final TextView educationDateErrorText;

  @NonNull
  public final MaterialEditText educationDescriptionText;

  @NonNull
  public final MaterialEditText educationEndDateText;

  @NonNull
  public final MaterialEditText educationStartDateText;

  @NonNull
  public final MaterialEditText schoolText;

  @NonNull
  public final MaterialEditText studyText;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has succeeded.
   */
  private ViewResumeBuilderEducationBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat currentEducationSwitch,
      @NonNull MaterialAutoCompleteTextView degreeText,
      @NonNull TextView educationDateErrorText,
      @NonNull MaterialEditText educationDescriptionText,
      @NonNull MaterialEditText educationEndDateText,
      @NonNull MaterialEditText educationStartDateText, @NonNull MaterialEditText schoolText,
      @NonNull MaterialEditText studyText) {
    this.rootView = rootView;
    this.currentEducationSwitch = currentEducationSwitch;
    this.degreeText = degreeText;
    this.educationDateErrorText = educationDateErrorText;
    this.educationDescriptionText = educationDescriptionText;
    this.educationEndDateText = educationEndDateText;
    this.educationStartDateText = educationStartDateText;
    this.schoolText = schoolText;
    this.studyText = studyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeBuilderEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeBuilderEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attach is false. Attaching happens through
    // addView below, and with attachToParent true a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.view_resume_builder_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeBuilderEducationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The eight lookups run in this order, and the first null skips the rest.
      id = R.id.currentEducationSwitch;
      SwitchCompat currentEducationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (currentEducationSwitch == null) {
        break missingId;
      }

      id = R.id.degreeText;
      MaterialAutoCompleteTextView degreeText = ViewBindings.findChildViewById(rootView, id);
      if (degreeText == null) {
        break missingId;
      }

      id = R.id.educationDateErrorText;
      TextView educationDateErrorText = ViewBindings.findChildViewById(rootView, id);
      if (educationDateErrorText == null) {
        break missingId;
      }

      id = R.id.educationDescriptionText;
      MaterialEditText educationDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (educationDescriptionText == null) {
        break missingId;
      }

      id = R.id.educationEndDateText;
      MaterialEditText educationEndDateText = ViewBindings.findChildViewById(rootView, id);
      if (educationEndDateText == null) {
        break missingId;
      }

      id = R.id.educationStartDateText;
      MaterialEditText educationStartDateText = ViewBindings.findChildViewById(rootView, id);
      if (educationStartDateText == null) {
        break missingId;
      }

      id = R.id.schoolText;
      MaterialEditText schoolText = ViewBindings.findChildViewById(rootView, id);
      if (schoolText == null) {
        break missingId;
      }

      id = R.id.studyText;
      MaterialEditText studyText = ViewBindings.findChildViewById(rootView, id);
      if (studyText == null) {
        break missingId;
      }

      // Reached only when all eight views exist; a root other than a LinearLayout throws
      // ClassCastException here.
      return new ViewResumeBuilderEducationBinding((LinearLayout) rootView, currentEducationSwitch,
          degreeText, educationDateErrorText, educationDescriptionText, educationEndDateText,
          educationStartDateText, schoolText, studyText);
    }
    // For example, if only studyText is missing, the first seven lookups succeed, id ends as
    // R.id.studyText, and the message names it. If several ids are missing, the earliest in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
