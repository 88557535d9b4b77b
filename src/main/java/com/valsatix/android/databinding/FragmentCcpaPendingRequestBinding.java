/*
 * Exposes the six views of the fragment_ccpa_pending_request layout as non-null public fields: a
 * cancel button and question, email and speed info texts, a go-back button and a progress
 * indicator. Callers obtain an instance from inflate, which inflates the layout and calls bind, or
 * from bind directly. bind fetches each view by id in order. It builds the binding only when every
 * lookup succeeds and otherwise throws NullPointerException naming the missing id.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.valsatix.android.R;
import com.valsatix.android.design.ui.GhostButtonView;
import com.valsatix.android.design.ui.PrimaryButtonView;

public final class FragmentCcpaPendingRequestBinding implements ViewBinding {
  /**
   * Not public like the other fields. It is reached through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GhostButtonView cancelButton;

  @NonNull
  public final MaterialTextView cancelQuestionText;

  @NonNull
  public final MaterialTextView emailInfoText;

  @NonNull
  public final PrimaryButtonView goBackButton;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView speedInfoText;

  /**
   * Only bind calls this, and only after all six lookups returned non-null, so no field is ever
   * null.
   */
  private FragmentCcpaPendingRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull GhostButtonView cancelButton, @NonNull MaterialTextView cancelQuestionText,
      @NonNull MaterialTextView emailInfoText, @NonNull PrimaryButtonView goBackButton,
      @NonNull LinearProgressIndicator progressIndicator,
      @NonNull MaterialTextView speedInfoText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelQuestionText = cancelQuestionText;
    this.emailInfoText = emailInfoText;
    this.goBackButton = goBackButton;
    this.progressIndicator = progressIndicator;
    this.speedInfoText = speedInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcpaPendingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcpaPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false here means inflate returns the inflated root itself, which
    // bind needs. Attaching, when requested, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ccpa_pending_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcpaPendingRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // On the first null lookup, control breaks past the return to the throw below, with id naming
    // that view. If cancelButton is absent, no later view is looked up at all.
    missingId: {
      id = R.id.cancelButton;
      GhostButtonView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelQuestionText;
      MaterialTextView cancelQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (cancelQuestionText == null) {
        break missingId;
      }

      id = R.id.emailInfoText;
      MaterialTextView emailInfoText = ViewBindings.findChildViewById(rootView, id);
      if (emailInfoText == null) {
        break missingId;
      }

      id = R.id.goBackButton;
      PrimaryButtonView goBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.speedInfoText;
      MaterialTextView speedInfoText = ViewBindings.findChildViewById(rootView, id);
      if (speedInfoText == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout, and any other root type fails here.
      return new FragmentCcpaPendingRequestBinding((ConstraintLayout) rootView, cancelButton,
          cancelQuestionText, emailInfoText, goBackButton, progressIndicator, speedInfoText);
    }
    // Turns the recorded id into its full resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
