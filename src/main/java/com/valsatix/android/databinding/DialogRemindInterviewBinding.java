/*
 * Holds typed references to the views of the dialog_remind_interview layout: a LinearLayout root
 * with one PrimaryButtonView child. Both inflate overloads inflate the layout and end in bind,
 * which also accepts a view that is already inflated. bind finds the button by id and builds the
 * binding, or throws if the button is absent, so a returned instance always has both fields set.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsatix.android.R;
import com.valsatix.android.design.ui.PrimaryButtonView;

public final class DialogRemindInterviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButtonView remindButton;

  private DialogRemindInterviewBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButtonView remindButton) {
    this.rootView = rootView;
    this.remindButton = remindButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when attaching, so the parent only
    // supplies layout params here. When attachToParent is true, the view is added by hand below,
    // and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_remind_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindInterviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.remindButton;
      PrimaryButtonView remindButton = ViewBindings.findChildViewById(rootView, id);
      if (remindButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a LinearLayout fails here with a
      // ClassCastException.
      return new DialogRemindInterviewBinding((LinearLayout) rootView, remindButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
