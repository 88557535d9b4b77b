/*
 * Gives typed access to the view_job_card_actions layout: a ConstraintLayout root with a
 * MaterialTextView, a SecondaryButtonView, a LottieAnimationView and a FrameLayout container.
 * inflate creates the tree and attaches it when asked, then bind resolves the four children by id
 * in declaration order. A binding exists only when all four were found; the first missing one
 * stops binding with a NullPointerException naming its resource.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.valsatix.android.R;
import com.valsatix.android.design.ui.SecondaryButtonView;

public final class ViewJobCardActionsBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView appliedTextView;

  @NonNull
  public final SecondaryButtonView defaultStylePrimaryActionButton;

  @NonNull
  public final LottieAnimationView ellipseButton;

  @NonNull
  public final FrameLayout primaryActionButtonContainer;

  private ViewJobCardActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView appliedTextView,
      @NonNull SecondaryButtonView defaultStylePrimaryActionButton,
      @NonNull LottieAnimationView ellipseButton,
      @NonNull FrameLayout primaryActionButtonContainer) {
    this.rootView = rootView;
    this.appliedTextView = appliedTextView;
    this.defaultStylePrimaryActionButton = defaultStylePrimaryActionButton;
    this.ellipseButton = ellipseButton;
    this.primaryActionButtonContainer = primaryActionButtonContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobCardActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJobCardActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a non-null parent only contributes layout params; addView below
    // attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_job_card_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJobCardActionsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup, so the break carries the failing one out. Example: if
    // appliedTextView and defaultStylePrimaryActionButton are found but ellipseButton is missing,
    // id stays at R.id.ellipseButton and primaryActionButtonContainer is skipped.
    missingId: {
      id = R.id.appliedTextView;
      MaterialTextView appliedTextView = ViewBindings.findChildViewById(rootView, id);
      if (appliedTextView == null) {
        break missingId;
      }

      id = R.id.defaultStylePrimaryActionButton;
      SecondaryButtonView defaultStylePrimaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultStylePrimaryActionButton == null) {
        break missingId;
      }

      id = R.id.ellipseButton;
      LottieAnimationView ellipseButton = ViewBindings.findChildViewById(rootView, id);
      if (ellipseButton == null) {
        break missingId;
      }

      id = R.id.primaryActionButtonContainer;
      FrameLayout primaryActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionButtonContainer == null) {
        break missingId;
      }

      // Reached only with all four children non-null. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewJobCardActionsBinding((ConstraintLayout) rootView, appliedTextView,
          defaultStylePrimaryActionButton, ellipseButton, primaryActionButtonContainer);
    }
    // Converts the failing int id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
