/*
 * Binds the fragment_ccpa_delete_status layout: a ConstraintLayout with a ProgressBar and error
 * views made up of a title, a message, a PrimaryButtonView and a Group. The inflate overloads
 * inflate the layout and delegate to bind. bind looks up the five children by id in a fixed order
 * and returns the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.valsatix.android.R;
import com.valsatix.android.design.ui.PrimaryButtonView;

public final class FragmentCcpaDeleteStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButtonView errorButton;

  /**
   * A ConstraintLayout Group is a helper View that applies its visibility to the views it
   * references; it is bound by id like any other child.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final MaterialTextView errorMessage;

  @NonNull
  public final MaterialTextView errorTitle;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentCcpaDeleteStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButtonView errorButton, @NonNull Group errorGroup,
      @NonNull MaterialTextView errorMessage, @NonNull MaterialTextView errorTitle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorGroup = errorGroup;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcpaDeleteStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcpaDeleteStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attachToRoot false. Attaching, if asked for, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ccpa_delete_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcpaDeleteStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.errorButton;
      PrimaryButtonView errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      // Because id is reassigned before every lookup, a missing errorGroup leaves id at
      // R.id.errorGroup, even though errorButton was found before it.
      id = R.id.errorGroup;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      MaterialTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      MaterialTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast is unchecked, so bind expects a ConstraintLayout root that carries all five
      // ids.
      return new FragmentCcpaDeleteStatusBinding((ConstraintLayout) rootView, errorButton,
          errorGroup, errorMessage, errorTitle, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
