/*
 * Binds the preference_opt_out layout, which exposes no child views, only its LinearLayout root
 * through getRoot. inflate creates the view, attaches it to a given parent when asked, and hands
 * it to bind.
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

public final class PreferenceOptOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PreferenceOptOutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceOptOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceOptOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that a non-null parent only supplies layout params; attaching with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.preference_opt_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceOptOutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up. The null test above and this cast are the only checks, and the
    // cast throws ClassCastException unless the root is a LinearLayout.
    return new PreferenceOptOutBinding((LinearLayout) rootView);
  }
}
