/*
 * Inflates the view_references_tooltip_test layout and keeps only its FrameLayout root, with no
 * child views bound. Both inflate overloads pass the root to bind, which rejects null and casts
 * the root, and getRoot returns that same FrameLayout.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsatix.android.R;

public final class ViewReferencesTooltipTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewReferencesTooltipTestBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReferencesTooltipTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReferencesTooltipTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true it is added through
    // addView, so parent must be non-null in that case, or the call throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_references_tooltip_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReferencesTooltipTestBinding bind(@NonNull View rootView) {
    // There are no view lookups in this binding, so this null check is its only validation, and it
    // throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new ViewReferencesTooltipTestBinding((FrameLayout) rootView);
  }
}
