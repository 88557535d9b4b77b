/*
 * Inflates the view_resume_builder_experience layout and exposes its LinearLayout root and seven
 * required children. These are five MaterialEditText fields, a SwitchCompat and a TextView. The
 * inflate overloads create the tree and pass its root to bind, which finds each child in a fixed
 * order. It builds the binding only when all seven exist, and otherwise throws a
 * NullPointerException naming the first missing id. Every field is final, so a binding refers to
 * one inflated tree for its whole life.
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

import com.rengwuxian.materialedittext.MaterialEditText;
import com.valsatix.android.R;

public final class ViewResumeBuilderExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText companyText;

  @NonNull
  public final SwitchCompat currentWorkSwitch;

  @NonNull
  public final MaterialEditText descriptionText;

  @NonNull
  public final MaterialEditText endDateText;

  @NonNull
  public final TextView experienceDateErrorText;

  @NonNull
  public final MaterialEditText startDateText;

  @NonNull
  public final MaterialEditText titleText;

  /**
   * Private, so bind is the only caller, and only after all seven lookups returned a view.
   */
  private ViewResumeBuilderExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText companyText, @NonNull SwitchCompat currentWorkSwitch,
      @NonNull MaterialEditText descriptionText, @NonNull MaterialEditText endDateText,
      @NonNull TextView experienceDateErrorText, @NonNull MaterialEditText startDateText,
      @NonNull MaterialEditText titleText) {
    this.rootView = rootView;
    this.companyText = companyText;
    this.currentWorkSwitch = currentWorkSwitch;
    this.descriptionText = descriptionText;
    this.endDateText = endDateText;
    this.experienceDateErrorText = experienceDateErrorText;
    this.startDateText = startDateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeBuilderExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root stays detached and gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeBuilderExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_resume_builder_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeBuilderExperienceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Seven lookups run in this order, and each null breaks out at once with id still set to the
      // id that failed.
      id = R.id.companyText;
      MaterialEditText companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.currentWorkSwitch;
      SwitchCompat currentWorkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (currentWorkSwitch == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      MaterialEditText descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.endDateText;
      MaterialEditText endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.experienceDateErrorText;
      TextView experienceDateErrorText = ViewBindings.findChildViewById(rootView, id);
      if (experienceDateErrorText == null) {
        break missingId;
      }

      id = R.id.startDateText;
      MaterialEditText startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialEditText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only after every view was found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ViewResumeBuilderExperienceBinding((LinearLayout) rootView, companyText,
          currentWorkSwitch, descriptionText, endDateText, experienceDateErrorText, startDateText,
          titleText);
    }
    // For example, if endDateText and titleText are both missing, endDateText is reported because
    // its lookup comes fourth and titleText's seventh. getResourceName renders that id as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
