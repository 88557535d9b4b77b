/*
 * Gives typed access to the apply-warning text, error-message text, progress bar and web view in
 * the activity_external_job layout, all of them under a LinearLayout root. inflate creates the
 * view tree and hands it to bind. bind looks up the four ids in order and either returns a binding
 * holding all of them or throws NullPointerException naming the first one it cannot find.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsatix.android.R;
import com.valsatix.android.app.widgets.JobWebView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityExternalJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyWarning;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final JobWebView webContent;

  /**
   * Private; each final field is set once here, and only from bind.
   */
  private ActivityExternalJobBinding(@NonNull LinearLayout rootView, @NonNull TextView applyWarning,
      @NonNull TextView errorMessage, @NonNull MaterialProgressBar progressBar,
      @NonNull JobWebView webContent) {
    this.rootView = rootView;
    this.applyWarning = applyWarning;
    this.errorMessage = errorMessage;
    this.progressBar = progressBar;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExternalJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is created with no parent layout
    // parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExternalJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_external_job, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExternalJobBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that was not found.
    int id;
    missingId: {
      id = R.id.applyWarning;
      TextView applyWarning = ViewBindings.findChildViewById(rootView, id);
      if (applyWarning == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webContent;
      JobWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a root of the
      // wrong type surfaces as ClassCastException.
      return new ActivityExternalJobBinding((LinearLayout) rootView, applyWarning, errorMessage,
          progressBar, webContent);
    }
    // The id that caused the break becomes a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
