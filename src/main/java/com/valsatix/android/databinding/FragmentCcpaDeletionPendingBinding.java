/*
 * Binds the fragment_ccpa_deletion_pending layout: a ConstraintLayout with title, message and
 * cancel info texts, a SecondaryButtonView cancel button and a LinearProgressIndicator. The
 * inflate overloads inflate the layout and pass its root to bind, which resolves the five views by
 * id in a fixed order. A complete set yields the binding. The first missing view stops the lookups
 * and is reported by resource name in a NullPointerException.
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
import com.valsatix.android.design.ui.SecondaryButtonView;

public final class FragmentCcpaDeletionPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here cancelButton is a SecondaryButtonView, unlike the GhostButtonView of the same name in
   * FragmentCcpaConfirmationDialogBinding; each is resolved from R.id.cancelButton in its own
   * layout.
   */
  @NonNull
  public final SecondaryButtonView cancelButton;

  @NonNull
  public final MaterialTextView cancelInfoText;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Private, so only bind builds instances, once every argument has been found.
   */
  private FragmentCcpaDeletionPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryButtonView cancelButton, @NonNull MaterialTextView cancelInfoText,
      @NonNull MaterialTextView messageText, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cancelInfoText = cancelInfoText;
    this.messageText = messageText;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcpaDeletionPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcpaDeletionPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ccpa_deletion_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcpaDeletionPendingBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // id is assigned before each lookup so the break leaves it naming the missing view. For
      // example, a missing messageText, after cancelButton and cancelInfoText are found, ends with
      // id equal to R.id.messageText.
      id = R.id.cancelButton;
      SecondaryButtonView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelInfoText;
      MaterialTextView cancelInfoText = ViewBindings.findChildViewById(rootView, id);
      if (cancelInfoText == null) {
        break missingId;
      }

      id = R.id.messageText;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is reached only if all five lookups succeed; the root must be a ConstraintLayout, as
      // the cast is unchecked.
      return new FragmentCcpaDeletionPendingBinding((ConstraintLayout) rootView, cancelButton,
          cancelInfoText, messageText, progressIndicator, titleText);
    }
    // getResourceName maps the failing id back to its full resource name, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
