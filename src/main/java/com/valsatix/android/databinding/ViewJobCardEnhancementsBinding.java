/*
 * Binds the enhancements layout, whose root is itself a FlexboxLayout. No child lookup is needed,
 * so bind only null-checks and casts the view. The same object is exposed both as the root and as
 * flexContainer.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.valsatix.android.R;

public final class ViewJobCardEnhancementsBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout flexContainer;

  private ViewJobCardEnhancementsBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout flexContainer) {
    this.rootView = rootView;
    this.flexContainer = flexContainer;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobCardEnhancementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJobCardEnhancementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the FlexboxLayout itself. The addView below attaches
    // it when the caller asks.
    View root = inflater.inflate(R.layout.view_job_card_enhancements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJobCardEnhancementsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container. A view that is not a FlexboxLayout fails here with a
    // ClassCastException.
    FlexboxLayout flexContainer = (FlexboxLayout) rootView;

    return new ViewJobCardEnhancementsBinding((FlexboxLayout) rootView, flexContainer);
  }
}
