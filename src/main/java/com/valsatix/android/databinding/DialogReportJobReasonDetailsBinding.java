/*
 * Binds the dialog_report_job_reason_details layout, a LinearLayout holding a TextInputLayout and
 * a TextInputEditText, to typed fields. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up the two views by id in a fixed order. It either returns a fully
 * populated binding or throws, naming the first id it could not find.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsatix.android.R;

public final class DialogReportJobReasonDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText detailsEditText;

  @NonNull
  public final TextInputLayout detailsInputLayout;

  private DialogReportJobReasonDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText detailsEditText, @NonNull TextInputLayout detailsInputLayout) {
    this.rootView = rootView;
    this.detailsEditText = detailsEditText;
    this.detailsInputLayout = detailsInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportJobReasonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportJobReasonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step. attachToParent true with a null parent therefore throws from addView.
    View root = inflater.inflate(R.layout.dialog_report_job_reason_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportJobReasonDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the missing view. For
      // example, if detailsEditText is found but detailsInputLayout is not, id ends as
      // R.id.detailsInputLayout and the message names that view.
      id = R.id.detailsEditText;
      TextInputEditText detailsEditText = ViewBindings.findChildViewById(rootView, id);
      if (detailsEditText == null) {
        break missingId;
      }

      id = R.id.detailsInputLayout;
      TextInputLayout detailsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsInputLayout == null) {
        break missingId;
      }

      return new DialogReportJobReasonDetailsBinding((LinearLayout) rootView, detailsEditText,
          detailsInputLayout);
    }
    // getResourceName turns the int id back into its full package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
