/*
 * Binds the fragment_ccpa_deletion_new_request layout: a ConstraintLayout with explainer, email
 * info and notifications texts, a notifications button and a delete button. Either inflate
 * overload inflates the layout and hands its root to bind. bind resolves the five views by id in
 * the order of the fields and returns the binding only if all exist. Otherwise it throws a
 * NullPointerException naming the first absent id, so the fields of a returned instance are never
 * null.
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

import com.google.android.material.textview.MaterialTextView;
import com.valsatix.android.R;
import com.valsatix.android.design.ui.DestructiveButtonView;
import com.valsatix.android.design.ui.GhostButtonView;

public final class FragmentCcpaDeletionNewRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DestructiveButtonView deleteButton;

  @NonNull
  public final MaterialTextView emailInfoText;

  @NonNull
  public final MaterialTextView explainerText;

  /**
   * This is a GhostButtonView, while deleteButton is a DestructiveButtonView; the two buttons have
   * distinct types and are resolved from different ids.
   */
  @NonNull
  public final GhostButtonView manageNotificationsButton;

  @NonNull
  public final MaterialTextView notificationsText;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private FragmentCcpaDeletionNewRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull DestructiveButtonView deleteButton, @NonNull MaterialTextView emailInfoText,
      @NonNull MaterialTextView explainerText,
      @NonNull GhostButtonView manageNotificationsButton,
      @NonNull MaterialTextView notificationsText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.emailInfoText = emailInfoText;
    this.explainerText = explainerText;
    this.manageNotificationsButton = manageNotificationsButton;
    this.notificationsText = notificationsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcpaDeletionNewRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the returned root is detached, so the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcpaDeletionNewRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot fixed to false, the inflater returns the layout's own root rather than the
    // parent, which is why that view can be cast and bound below.
    View root = inflater.inflate(R.layout.fragment_ccpa_deletion_new_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcpaDeletionNewRequestBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.deleteButton;
      DestructiveButtonView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.emailInfoText;
      MaterialTextView emailInfoText = ViewBindings.findChildViewById(rootView, id);
      if (emailInfoText == null) {
        break missingId;
      }

      id = R.id.explainerText;
      MaterialTextView explainerText = ViewBindings.findChildViewById(rootView, id);
      if (explainerText == null) {
        break missingId;
      }

      // If manageNotificationsButton is missing after the first three lookups succeed, the break
      // leaves id at R.id.manageNotificationsButton, and notificationsText is never looked up.
      id = R.id.manageNotificationsButton;
      GhostButtonView manageNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (manageNotificationsButton == null) {
        break missingId;
      }

      id = R.id.notificationsText;
      MaterialTextView notificationsText = ViewBindings.findChildViewById(rootView, id);
      if (notificationsText == null) {
        break missingId;
      }

      // The unchecked cast assumes the root is a ConstraintLayout; any other root throws a
      // ClassCastException.
      return new FragmentCcpaDeletionNewRequestBinding((ConstraintLayout) rootView, deleteButton,
          emailInfoText, explainerText, manageNotificationsButton, notificationsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
