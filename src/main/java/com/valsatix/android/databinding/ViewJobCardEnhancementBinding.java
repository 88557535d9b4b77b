/*
 * Wraps the inflated job-card enhancement layout, a FrameLayout root that holds one
 * MaterialTextView, so callers get typed access to both. Both inflate overloads end in bind. bind
 * looks the text view up by id and throws if it is missing.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.valsatix.android.R;

public final class ViewJobCardEnhancementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialTextView titleText;

  private ViewJobCardEnhancementBinding(@NonNull FrameLayout root,
      @NonNull MaterialTextView titleText) {
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewJobCardEnhancementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJobCardEnhancementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root and not the parent. The
    // parent still supplies layout params, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_job_card_enhancement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJobCardEnhancementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewJobCardEnhancementBinding((FrameLayout) rootView, titleText);
    }
    // This is reached only through the break. For a missing titleText, the message ends with the
    // resource name in package:id/titleText form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
