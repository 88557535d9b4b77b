/*
 * Binds the fragment_ccpa_status layout's error button, error group, error message, error title
 * and progress bar to typed fields. inflate inflates the layout and forwards the root to bind, and
 * bind can also be called directly on an existing root. bind locates all five views by id and
 * returns a binding holding them, or throws NullPointerException for the first id it cannot find.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.valsatix.android.R;

public final class FragmentCcpaStatusBinding implements ViewBinding {
  /**
   * Private and final, surfaced only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton errorButton;

  /**
   * A ConstraintLayout Group is a helper view. Setting its visibility applies to the views it
   * references in the layout, so it is bound like any other required view.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final MaterialTextView errorMessage;

  @NonNull
  public final MaterialTextView errorTitle;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentCcpaStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton errorButton, @NonNull Group errorGroup,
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

  /**
   * No parent is given, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static FragmentCcpaStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcpaStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and the optional addView below attaches it. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_ccpa_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcpaStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // A failed lookup breaks out before the constructor, and id keeps that view's id. With both
    // errorMessage and progressBar absent, errorMessage is checked first and so is the one
    // reported.
    missingId: {
      id = R.id.errorButton;
      MaterialButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentCcpaStatusBinding((ConstraintLayout) rootView, errorButton, errorGroup,
          errorMessage, errorTitle, progressBar);
    }
    // Reached only through a break, so id always refers to one of the five looked-up views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
