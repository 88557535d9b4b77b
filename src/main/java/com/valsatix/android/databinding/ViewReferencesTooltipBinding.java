/*
 * Inflates the view_references_tooltip layout and wraps its FrameLayout root. The binding exposes
 * no child views, so bind has no lookups to run and only checks and casts the root. Callers use
 * getRoot to place or show the inflated view.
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

public final class ViewReferencesTooltipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewReferencesTooltipBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReferencesTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReferencesTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the root joins the parent only through addView. attachToParent true
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.view_references_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReferencesTooltipBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard. A null rootView throws
    // at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a FrameLayout.
    return new ViewReferencesTooltipBinding((FrameLayout) rootView);
  }
}
