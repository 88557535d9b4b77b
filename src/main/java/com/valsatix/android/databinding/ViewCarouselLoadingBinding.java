/*
 * Binds the view_carousel_loading layout and exposes only its FrameLayout root. Either inflate
 * here, which builds the view and passes it to bind, or call bind on a view inflated elsewhere.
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

public final class ViewCarouselLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewCarouselLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarouselLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarouselLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so requesting it without a parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_carousel_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarouselLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The null test above and this cast are the whole validation; a root that is not a FrameLayout
    // throws ClassCastException.
    return new ViewCarouselLoadingBinding((FrameLayout) rootView);
  }
}
