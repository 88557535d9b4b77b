/*
 * Binds the five child views of the intl_activity_personal_info layout to typed, final fields on a
 * LinearLayout root. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up the ids in a fixed order and stops at the first one it cannot find, throwing an
 * exception that names it. A successful bind sets every field once, and getRoot returns the root
 * that was bound.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.valsatix.android.R;

public final class IntlActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final MaterialEditText emailEditText;

  @NonNull
  public final MaterialEditText firstNameEditText;

  @NonNull
  public final MaterialEditText lastNameEditText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only caller, and it supplies each view only after its lookup has
   * succeeded.
   */
  private IntlActivityPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull Button ctaButton,
      @NonNull MaterialEditText emailEditText, @NonNull MaterialEditText firstNameEditText,
      @NonNull MaterialEditText lastNameEditText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.emailEditText = emailEditText;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntlActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached, and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntlActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout; a given parent still supplies
    // layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.intl_activity_personal_info, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; any other type throws ClassCastException at the constructor
   * call, after every lookup has passed.
   */
  @NonNull
  public static IntlActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // When several ids are missing, this fixed order decides which one is reported, ctaButton
      // first.
      id = R.id.ctaButton;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      MaterialEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      MaterialEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      MaterialEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new IntlActivityPersonalInfoBinding((LinearLayout) rootView, ctaButton, emailEditText,
          firstNameEditText, lastNameEditText, toolbar);
    }
    // id still holds the id whose lookup just failed, and getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
