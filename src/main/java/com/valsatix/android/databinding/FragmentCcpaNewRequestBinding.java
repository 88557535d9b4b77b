/*
 * Maps the ten child views of the fragment_ccpa_new_request layout to typed fields: an expiration
 * text, a guideline, a progress indicator, a request button and three label/info text pairs. The
 * inflate overloads inflate the layout and delegate to bind. bind looks each view up by id under
 * the given root and returns a fully populated binding, or throws NullPointerException at the
 * first absent id. No state is shared between instances; each binding refers only to the views of
 * the tree it was bound from.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.valsatix.android.R;
import com.valsatix.android.design.ui.PrimaryButtonView;

public final class FragmentCcpaNewRequestBinding implements ViewBinding {
  /**
   * Private and final. getRoot is the only way out, and it returns this value as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView expirationText;

  /**
   * A ConstraintLayout Guideline is an invisible positioning helper. It still has an id, so bind
   * requires it like any visible view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final PrimaryButtonView requestButton;

  /**
   * Three rows, each split into a label and an info text. The numeric suffix is the only thing
   * linking a label to its info.
   */
  @NonNull
  public final MaterialTextView row1Info;

  @NonNull
  public final MaterialTextView row1Label;

  @NonNull
  public final MaterialTextView row2Info;

  @NonNull
  public final MaterialTextView row2Label;

  @NonNull
  public final MaterialTextView row3Info;

  @NonNull
  public final MaterialTextView row3Label;

  private FragmentCcpaNewRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView expirationText, @NonNull Guideline guideline,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull PrimaryButtonView requestButton,
      @NonNull MaterialTextView row1Info, @NonNull MaterialTextView row1Label,
      @NonNull MaterialTextView row2Info, @NonNull MaterialTextView row2Label,
      @NonNull MaterialTextView row3Info, @NonNull MaterialTextView row3Label) {
    this.rootView = rootView;
    this.expirationText = expirationText;
    this.guideline = guideline;
    this.progressIndicator = progressIndicator;
    this.requestButton = requestButton;
    this.row1Info = row1Info;
    this.row1Label = row1Label;
    this.row2Info = row2Info;
    this.row2Label = row2Label;
    this.row3Info = row3Info;
    this.row3Label = row3Label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcpaNewRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcpaNewRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call. When attachToParent is set, the addView below does
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ccpa_new_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcpaNewRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Checks run in field order, which is alphabetical and so places each row's Info before its
    // Label. If row2Label were missing, row1Info, row1Label and row2Info would already have been
    // found when the break fires.
    missingId: {
      id = R.id.expirationText;
      MaterialTextView expirationText = ViewBindings.findChildViewById(rootView, id);
      if (expirationText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.requestButton;
      PrimaryButtonView requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.row1Info;
      MaterialTextView row1Info = ViewBindings.findChildViewById(rootView, id);
      if (row1Info == null) {
        break missingId;
      }

      id = R.id.row1Label;
      MaterialTextView row1Label = ViewBindings.findChildViewById(rootView, id);
      if (row1Label == null) {
        break missingId;
      }

      id = R.id.row2Info;
      MaterialTextView row2Info = ViewBindings.findChildViewById(rootView, id);
      if (row2Info == null) {
        break missingId;
      }

      id = R.id.row2Label;
      MaterialTextView row2Label = ViewBindings.findChildViewById(rootView, id);
      if (row2Label == null) {
        break missingId;
      }

      id = R.id.row3Info;
      MaterialTextView row3Info = ViewBindings.findChildViewById(rootView, id);
      if (row3Info == null) {
        break missingId;
      }

      id = R.id.row3Label;
      MaterialTextView row3Label = ViewBindings.findChildViewById(rootView, id);
      if (row3Label == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of another type throws ClassCastException
      // here instead of the missing-view NullPointerException.
      return new FragmentCcpaNewRequestBinding((ConstraintLayout) rootView, expirationText,
          guideline, progressIndicator, requestButton, row1Info, row1Label, row2Info, row2Label,
          row3Info, row3Label);
    }
    // id still holds the value assigned just before the failed lookup. Its resource name makes the
    // message identify the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
