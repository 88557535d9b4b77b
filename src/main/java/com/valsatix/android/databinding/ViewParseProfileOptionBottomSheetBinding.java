/*
 * Inflates the view_parse_profile_option_bottom_sheet layout and exposes its LinearLayout root
 * plus ten required children: two RelativeLayout containers, two RadioButtons, a Button and five
 * TextViews. Each inflate overload hands the new root to bind, which finds the ten children in a
 * fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing id. The fields are final and set once, so one
 * binding stays tied to one inflated tree.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsatix.android.R;

public final class ViewParseProfileOptionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, this is assigned only in the private constructor, and bind calls
   * that constructor only after its lookup found a view, so the field is never null on a returned
   * binding.
   */
  @NonNull
  public final Button continueButton;

  @NonNull
  public final RelativeLayout mergeContainer;

  @NonNull
  public final RadioButton mergeRadioButton;

  @NonNull
  public final TextView mergeText;

  @NonNull
  public final RelativeLayout replaceContainer;

  @NonNull
  public final TextView replaceExplainText;

  @NonNull
  public final RadioButton replaceRadioButton;

  @NonNull
  public final TextView replaceText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewParseProfileOptionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueButton, @NonNull RelativeLayout mergeContainer,
      @NonNull RadioButton mergeRadioButton, @NonNull TextView mergeText,
      @NonNull RelativeLayout replaceContainer, @NonNull TextView replaceExplainText,
      @NonNull RadioButton replaceRadioButton, @NonNull TextView replaceText,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.mergeContainer = mergeContainer;
    this.mergeRadioButton = mergeRadioButton;
    this.mergeText = mergeText;
    this.replaceContainer = replaceContainer;
    this.replaceExplainText = replaceExplainText;
    this.replaceRadioButton = replaceRadioButton;
    this.replaceText = replaceText;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParseProfileOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParseProfileOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, since attach is false here. The view joins
    // the parent only through the addView call when attachToParent is true, and a null parent at
    // that point throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_parse_profile_option_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParseProfileOptionBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The ten lookups run in this order, and the first null skips all later ones, so later views
      // are never searched once one is missing.
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.mergeContainer;
      RelativeLayout mergeContainer = ViewBindings.findChildViewById(rootView, id);
      if (mergeContainer == null) {
        break missingId;
      }

      id = R.id.mergeRadioButton;
      RadioButton mergeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (mergeRadioButton == null) {
        break missingId;
      }

      id = R.id.mergeText;
      TextView mergeText = ViewBindings.findChildViewById(rootView, id);
      if (mergeText == null) {
        break missingId;
      }

      id = R.id.replaceContainer;
      RelativeLayout replaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (replaceContainer == null) {
        break missingId;
      }

      id = R.id.replaceExplainText;
      TextView replaceExplainText = ViewBindings.findChildViewById(rootView, id);
      if (replaceExplainText == null) {
        break missingId;
      }

      id = R.id.replaceRadioButton;
      RadioButton replaceRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceRadioButton == null) {
        break missingId;
      }

      id = R.id.replaceText;
      TextView replaceText = ViewBindings.findChildViewById(rootView, id);
      if (replaceText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout, and any other view type throws
      // ClassCastException here instead of the missing-view error.
      return new ViewParseProfileOptionBottomSheetBinding((LinearLayout) rootView, continueButton,
          mergeContainer, mergeRadioButton, mergeText, replaceContainer, replaceExplainText,
          replaceRadioButton, replaceText, subtitle, title);
    }
    // id holds the id whose lookup just failed. For example, if mergeText and title are both
    // missing, the message names only mergeText, because its lookup is the fourth and title's is
    // the tenth. getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
