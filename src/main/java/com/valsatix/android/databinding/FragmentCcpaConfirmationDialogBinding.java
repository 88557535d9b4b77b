/*
 * Binds the fragment_ccpa_confirmation_dialog layout, whose CoordinatorLayout root holds a title,
 * a message, six bullet text views, close, cancel and delete controls, and a
 * LinearProgressIndicator. Both inflate overloads inflate the layout and pass its root to bind.
 * bind resolves the twelve children one by one in a fixed order and builds the binding only when
 * all are present. The first absent child stops the lookups and is reported by resource name in a
 * NullPointerException, so any returned instance has every field set.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.valsatix.android.R;
import com.valsatix.android.design.ui.DestructiveButtonView;
import com.valsatix.android.design.ui.GhostButtonView;

public final class FragmentCcpaConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bullet1 to bullet6 are separate fields with separate ids, and each is looked up on its own.
   */
  @NonNull
  public final MaterialTextView bullet1;

  @NonNull
  public final MaterialTextView bullet2;

  @NonNull
  public final MaterialTextView bullet3;

  @NonNull
  public final MaterialTextView bullet4;

  @NonNull
  public final MaterialTextView bullet5;

  @NonNull
  public final MaterialTextView bullet6;

  @NonNull
  public final GhostButtonView cancelButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final DestructiveButtonView deleteButton;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Private, so instances come only from bind, which has null-checked each of the twelve children
   * before calling this.
   */
  private FragmentCcpaConfirmationDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView bullet1, @NonNull MaterialTextView bullet2,
      @NonNull MaterialTextView bullet3, @NonNull MaterialTextView bullet4,
      @NonNull MaterialTextView bullet5, @NonNull MaterialTextView bullet6,
      @NonNull GhostButtonView cancelButton, @NonNull ImageView closeIcon,
      @NonNull DestructiveButtonView deleteButton, @NonNull MaterialTextView messageText,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.bullet1 = bullet1;
    this.bullet2 = bullet2;
    this.bullet3 = bullet3;
    this.bullet4 = bullet4;
    this.bullet5 = bullet5;
    this.bullet6 = bullet6;
    this.cancelButton = cancelButton;
    this.closeIcon = closeIcon;
    this.deleteButton = deleteButton;
    this.messageText = messageText;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcpaConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcpaConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, not by the inflater. With attachToParent true, a null
    // parent causes a NullPointerException from addView before bind runs.
    View root = inflater.inflate(R.layout.fragment_ccpa_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcpaConfirmationDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in field order. If, for example, bullet3 and titleText are both missing, id is
      // R.id.bullet3 at the break, and only that one is reported.
      id = R.id.bullet1;
      MaterialTextView bullet1 = ViewBindings.findChildViewById(rootView, id);
      if (bullet1 == null) {
        break missingId;
      }

      id = R.id.bullet2;
      MaterialTextView bullet2 = ViewBindings.findChildViewById(rootView, id);
      if (bullet2 == null) {
        break missingId;
      }

      id = R.id.bullet3;
      MaterialTextView bullet3 = ViewBindings.findChildViewById(rootView, id);
      if (bullet3 == null) {
        break missingId;
      }

      id = R.id.bullet4;
      MaterialTextView bullet4 = ViewBindings.findChildViewById(rootView, id);
      if (bullet4 == null) {
        break missingId;
      }

      id = R.id.bullet5;
      MaterialTextView bullet5 = ViewBindings.findChildViewById(rootView, id);
      if (bullet5 == null) {
        break missingId;
      }

      id = R.id.bullet6;
      MaterialTextView bullet6 = ViewBindings.findChildViewById(rootView, id);
      if (bullet6 == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      GhostButtonView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      DestructiveButtonView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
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

      // This is reached only when all twelve lookups succeeded. The root cast is unchecked, so a
      // root that is not a CoordinatorLayout throws a ClassCastException.
      return new FragmentCcpaConfirmationDialogBinding((CoordinatorLayout) rootView, bullet1,
          bullet2, bullet3, bullet4, bullet5, bullet6, cancelButton, closeIcon, deleteButton,
          messageText, progressIndicator, titleText);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName
    // converts it to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
