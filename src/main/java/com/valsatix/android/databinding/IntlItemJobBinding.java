/*
 * Turns the intl_item_job layout into an object whose root is a CardView and whose children are
 * two DrawableView icons and three text views. inflate builds the tree and calls bind, which
 * fetches the five children by ID in order and passes them to the private constructor only if all
 * exist. Each field is final, so a binding stays tied to the one item view it was built on.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsatix.android.R;
import com.valsatix.android.utils.widgets.DrawableView;

public final class IntlItemJobBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DrawableView companyIcon;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView jobTitleText;

  @NonNull
  public final DrawableView locationIcon;

  @NonNull
  public final TextView locationText;

  private IntlItemJobBinding(@NonNull CardView rootView, @NonNull DrawableView companyIcon,
      @NonNull TextView companyText, @NonNull TextView jobTitleText,
      @NonNull DrawableView locationIcon, @NonNull TextView locationText) {
    this.rootView = rootView;
    this.companyIcon = companyIcon;
    this.companyText = companyText;
    this.jobTitleText = jobTitleText;
    this.locationIcon = locationIcon;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntlItemJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the returned root is the CardView that bind casts; parent only
   * provides layout parameters unless attachToParent is true, in which case it must be non-null
   * for addView.
   */
  @NonNull
  public static IntlItemJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.intl_item_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntlItemJobBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before every lookup, so the message names the first missing view in this
    // order; missing both companyText and locationIcon reports companyText.
    missingId: {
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

      id = R.id.jobTitleText;
      TextView jobTitleText = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleText == null) {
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

      // The layout root must be a CardView; any other root type throws ClassCastException at this
      // cast.
      return new IntlItemJobBinding((CardView) rootView, companyIcon, companyText, jobTitleText,
          locationIcon, locationText);
    }
    // Only reached when a lookup returned null; getResourceName converts the stored ID into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
