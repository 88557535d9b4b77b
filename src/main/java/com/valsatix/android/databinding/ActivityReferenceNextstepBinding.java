/*
 * Binds the reference next-step screen, whose only required view is the applicationSentTitle text
 * view under a RelativeLayout root. Both inflate overloads end in bind, which checks that one view
 * and either builds the binding or throws naming the missing id.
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

public final class ActivityReferenceNextstepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applicationSentTitle;

  private ActivityReferenceNextstepBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applicationSentTitle) {
    this.rootView = rootView;
    this.applicationSentTitle = applicationSentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferenceNextstepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferenceNextstepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the explicit addView below does, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_reference_nextstep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferenceNextstepBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.applicationSentTitle;
      TextView applicationSentTitle = ViewBindings.findChildViewById(rootView, id);
      if (applicationSentTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityReferenceNextstepBinding((RelativeLayout) rootView, applicationSentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
