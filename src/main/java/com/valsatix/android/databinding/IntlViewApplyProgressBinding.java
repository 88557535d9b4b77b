/*
 * Wraps the intl_view_apply_progress layout, whose LinearLayout root is the only view kept;
 * inflate builds it and bind checks the root for null and casts it.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsatix.android.R;

public final class IntlViewApplyProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IntlViewApplyProgressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntlViewApplyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntlViewApplyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.intl_view_apply_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntlViewApplyProgressBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is caught here with an exception naming
    // the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new IntlViewApplyProgressBinding((LinearLayout) rootView);
  }
}
