/*
 * Binds the dialog_month_year_picker layout to typed fields for its two buttons, its two headers
 * and its two NumberPickers. inflate builds the view tree and then calls bind. bind looks up each
 * child by ID and returns a binding only when all six are present. If any child is absent, bind
 * throws and names the ID it could not find.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsatix.android.R;

@SuppressWarnings("checkstyle:AllFinal")

public final class DialogMonthYearPickerBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, typed as the layout's LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView monthHeader;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView yearHeader;

  @NonNull
  public final NumberPicker yearPicker;

  private DialogMonthYearPickerBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView monthHeader, @NonNull NumberPicker monthPicker,
      @NonNull Button okButton, @NonNull TextView yearHeader, @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.monthHeader = monthHeader;
    this.monthPicker = monthPicker;
    this.okButton = okButton;
    this.yearHeader = yearHeader;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout parameters from a parent are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and attaches manually below, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_month_year_picker, parent, false);
    // When attachToParent is true, parent must be non-null; when it is false, parent is used only
    // to resolve layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthYearPickerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before searching, so on any break id still names the view
    // that was missing; the lookups run in the order shown, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.monthHeader;
      TextView monthHeader = ViewBindings.findChildViewById(rootView, id);
      if (monthHeader == null) {
        break missingId;
      }

      id = R.id.monthPicker;
      NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.yearHeader;
      TextView yearHeader = ViewBindings.findChildViewById(rootView, id);
      if (yearHeader == null) {
        break missingId;
      }

      id = R.id.yearPicker;
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogMonthYearPickerBinding((LinearLayout) rootView, cancelButton, monthHeader,
          monthPicker, okButton, yearHeader, yearPicker);
    }
    // The resource name turns the numeric ID into a readable name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
