/*
 * Inflates the view_parse_profile_menu layout and holds typed references to its RelativeLayout
 * root and three required child views. Both inflate overloads end in bind, which looks up each
 * child once and either builds the binding or throws. A returned instance therefore has every
 * field set, and callers reach the views through its public final fields and getRoot.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsatix.android.R;

public final class ViewParseProfileMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView editTextView;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all three
   * lookups have found a view.
   */
  private ViewParseProfileMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deleteTextView, @NonNull View divider, @NonNull TextView editTextView) {
    this.rootView = rootView;
    this.deleteTextView = deleteTextView;
    this.divider = divider;
    this.editTextView = editTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParseProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no container to build layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParseProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach stays false, so the inflater can build layout params for the
    // parent's type without adding the view. Attaching happens only through addView below, which
    // means attachToParent true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.view_parse_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParseProfileMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deleteTextView;
      TextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editTextView;
      TextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // view handed to bind is not a RelativeLayout.
      return new ViewParseProfileMenuBinding((RelativeLayout) rootView, deleteTextView, divider,
          editTextView);
    }
    // Reached only through a break, when id still holds the first id whose lookup found nothing.
    // For example, if divider and editTextView are both absent, only divider is reported, because
    // its lookup runs first. getResourceName turns that int into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
