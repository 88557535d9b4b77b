/*
 * Binds the eleven child views of the fragment_ccpa_download layout to public final fields, among
 * them the access-code input pair, download and resend controls, expiration texts, a progress
 * indicator and two scroll containers. inflate builds the view tree and passes its root to bind.
 * bind resolves each view by id in a fixed order and constructs the binding only when all of them
 * are present. The fields are assigned once in the private constructor and never change, so a
 * binding stays tied to the tree it was built from.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.valsatix.android.R;
import com.valsatix.android.design.ui.PrimaryButtonView;

public final class FragmentCcpaDownloadBinding implements ViewBinding {
  /**
   * The root is held privately. Callers get it through getRoot, typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit text and its enclosing input layout are bound as separate required fields. A layout
   * that drops either one makes bind throw.
   */
  @NonNull
  public final TextInputEditText accessCodeEditText;

  @NonNull
  public final TextInputLayout accessCodeInputLayout;

  @NonNull
  public final PrimaryButtonView downloadButton;

  @NonNull
  public final MaterialTextView expirationDateText;

  @NonNull
  public final MaterialTextView expirationInfoText;

  /**
   * Both scroll containers are required as well. Removing one from the layout breaks bind even if
   * no caller reads the field.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final MaterialTextView instructionText;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final MaterialTextView resendLabel;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Parameter order matches field order, and bind passes the views in that same order.
   */
  private FragmentCcpaDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText accessCodeEditText,
      @NonNull TextInputLayout accessCodeInputLayout, @NonNull PrimaryButtonView downloadButton,
      @NonNull MaterialTextView expirationDateText, @NonNull MaterialTextView expirationInfoText,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull MaterialTextView instructionText,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull MaterialButton resendButton,
      @NonNull MaterialTextView resendLabel, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.accessCodeEditText = accessCodeEditText;
    this.accessCodeInputLayout = accessCodeInputLayout;
    this.downloadButton = downloadButton;
    this.expirationDateText = expirationDateText;
    this.expirationInfoText = expirationInfoText;
    this.horizontalScrollView = horizontalScrollView;
    this.instructionText = instructionText;
    this.progressIndicator = progressIndicator;
    this.resendButton = resendButton;
    this.resendLabel = resendLabel;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcpaDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcpaDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching happens below only when asked, so bind always
    // receives the inflated root itself rather than a parent.
    View root = inflater.inflate(R.layout.fragment_ccpa_download, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcpaDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Each failed check breaks out of this labelled block and skips the constructor call. Control
    // then falls through to the throw with id still naming the view that was not found.
    missingId: {
      id = R.id.accessCodeEditText;
      TextInputEditText accessCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeEditText == null) {
        break missingId;
      }

      id = R.id.accessCodeInputLayout;
      TextInputLayout accessCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      PrimaryButtonView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.expirationDateText;
      MaterialTextView expirationDateText = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateText == null) {
        break missingId;
      }

      id = R.id.expirationInfoText;
      MaterialTextView expirationInfoText = ViewBindings.findChildViewById(rootView, id);
      if (expirationInfoText == null) {
        break missingId;
      }

      // Lookups follow field order. If only scrollView were absent, the ten views before it would
      // all be found first and the exception would name scrollView.
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.instructionText;
      MaterialTextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.resendButton;
      MaterialButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.resendLabel;
      MaterialTextView resendLabel = ViewBindings.findChildViewById(rootView, id);
      if (resendLabel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout's root element is a ConstraintLayout. Any other root
      // type fails here with ClassCastException rather than with the missing-view message.
      return new FragmentCcpaDownloadBinding((ConstraintLayout) rootView, accessCodeEditText,
          accessCodeInputLayout, downloadButton, expirationDateText, expirationInfoText,
          horizontalScrollView, instructionText, progressIndicator, resendButton, resendLabel,
          scrollView);
    }
    // Reached only after a break, so id always holds a looked-up id. getResourceName turns it into
    // a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
