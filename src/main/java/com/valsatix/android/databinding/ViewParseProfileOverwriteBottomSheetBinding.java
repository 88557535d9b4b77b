/*
 * Inflates the view_parse_profile_overwrite_bottom_sheet layout and exposes its LinearLayout root
 * along with two Buttons, two TextViews and an ImageView, all required. The inflate overloads
 * create the view tree and pass its root to bind, which resolves the five children in a fixed
 * order. It then either builds the binding or throws a NullPointerException naming the first
 * absent id. Every public field is final and non-null on any binding that bind returns.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsatix.android.R;

public final class ViewParseProfileOverwriteBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView warningView;

  private ViewParseProfileOverwriteBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView contentText, @NonNull Button continueButton,
      @NonNull TextView title, @NonNull ImageView warningView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.continueButton = continueButton;
    this.title = title;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParseProfileOverwriteBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParseProfileOverwriteBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that addView below is the only place the view joins the parent.
    // Calling this with attachToParent true and a null parent throws a NullPointerException at
    // that call.
    View root = inflater.inflate(R.layout.view_parse_profile_overwrite_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParseProfileOverwriteBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Five lookups in a fixed order, each ending the block on its first null.
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warningView;
      ImageView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // Runs only after all five views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewParseProfileOverwriteBottomSheetBinding((LinearLayout) rootView, cancelButton,
          contentText, continueButton, title, warningView);
    }
    // For example, if contentText is the only view missing, the cancelButton lookup succeeds, id
    // becomes R.id.contentText, and the message names that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
