/*
 * Holds typed references to the five child views of the activity_sign_in_new layout, with a
 * RelativeLayout as the root. inflate builds the view tree and passes its root to bind. bind looks
 * up each child by id in field order. It throws on the first one missing and otherwise constructs
 * the holder through the private constructor, so every field is non-null in any instance.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.valsatix.android.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivitySignInNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final MaterialEditText emailEditor;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private ActivitySignInNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button continueButton, @NonNull MaterialEditText emailEditor,
      @NonNull MaterialProgressBar progressBar, @NonNull Button skipButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.emailEditor = emailEditor;
    this.progressBar = progressBar;
    this.skipButton = skipButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. This keeps the returned view the
    // layout's own RelativeLayout root, which bind casts.
    View root = inflater.inflate(R.layout.activity_sign_in_new, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Checked in field order. If emailEditor and title were both absent, the message would name
    // emailEditor, since the search stops there.
    missingId: {
      id = R.id.continueButton;
      // The typed assignment casts the found view, so a view with this id but another class throws
      // ClassCastException instead of breaking out.
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.emailEditor;
      MaterialEditText emailEditor = ViewBindings.findChildViewById(rootView, id);
      if (emailEditor == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a RelativeLayout.
      return new ActivitySignInNewBinding((RelativeLayout) rootView, continueButton, emailEditor,
          progressBar, skipButton, title);
    }
    // id holds the first failed lookup, and the resource name goes into the message in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
