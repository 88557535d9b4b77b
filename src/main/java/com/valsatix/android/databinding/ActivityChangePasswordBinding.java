/*
 * Holds typed references to the seven views of the change-password layout: two text editors with
 * their input layouts, a forgot-password button, a progress bar and a submit button. Both inflate
 * methods end in bind. bind looks up each view under the root by id and throws
 * NullPointerException naming the first one it cannot find. A binding that is returned therefore
 * has every field non-null. The root is cast to LinearLayout, so the layout's top element must be
 * one.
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
import com.valsatix.android.design.ui.GhostButtonView;
import com.valsatix.android.design.ui.PrimaryButtonView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText currentPasswordEditor;

  @NonNull
  public final TextInputLayout currentPasswordInputLayout;

  @NonNull
  public final GhostButtonView forgotPasswordButton;

  @NonNull
  public final TextInputEditText newPasswordEditor;

  @NonNull
  public final TextInputLayout newPasswordInputLayout;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final PrimaryButtonView submitButton;

  /**
   * Private, so only bind creates instances, after every lookup has passed.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText currentPasswordEditor,
      @NonNull TextInputLayout currentPasswordInputLayout,
      @NonNull GhostButtonView forgotPasswordButton, @NonNull TextInputEditText newPasswordEditor,
      @NonNull TextInputLayout newPasswordInputLayout, @NonNull MaterialProgressBar progressBar,
      @NonNull PrimaryButtonView submitButton) {
    this.rootView = rootView;
    this.currentPasswordEditor = currentPasswordEditor;
    this.currentPasswordInputLayout = currentPasswordInputLayout;
    this.forgotPasswordButton = forgotPasswordButton;
    this.newPasswordEditor = newPasswordEditor;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false). No parent is used, so the XML root's layout_*
    // attributes are not turned into layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout parameters. Attaching
    // happens separately through addView.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on
    // parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that was not found.
    int id;
    missingId: {
      id = R.id.currentPasswordEditor;
      TextInputEditText currentPasswordEditor = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEditor == null) {
        break missingId;
      }

      id = R.id.currentPasswordInputLayout;
      TextInputLayout currentPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      GhostButtonView forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.newPasswordEditor;
      TextInputEditText newPasswordEditor = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditor == null) {
        break missingId;
      }

      id = R.id.newPasswordInputLayout;
      TextInputLayout newPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submitButton;
      PrimaryButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the child lookups. A root of another type that
      // contains all seven views throws ClassCastException here.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, currentPasswordEditor,
          currentPasswordInputLayout, forgotPasswordButton, newPasswordEditor,
          newPasswordInputLayout, progressBar, submitButton);
    }
    // Converts the failing id back to its resource name, so the message reads "Missing required
    // view with ID: " followed by a name ending in ":id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
