/*
 * Holds typed references to the six child views of the activity_type_password layout, rooted at a
 * RelativeLayout. inflate creates the view tree without letting the inflater attach it, adds it to
 * the parent only on request, and then calls bind. bind finds each child by id in declaration
 * order and throws on the first absent one. Otherwise it builds the holder through the private
 * constructor, so an instance always has all six views.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsatix.android.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityTypePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button forgotButton;

  /**
   * passwordEditor and passwordInputLayout are bound separately by their own ids, so both ids must
   * be present in the layout even if one view sits inside the other.
   */
  @NonNull
  public final TextInputEditText passwordEditor;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView title;

  /**
   * Only reachable from bind, which guarantees none of these arguments is null.
   */
  private ActivityTypePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button continueButton, @NonNull Button forgotButton,
      @NonNull TextInputEditText passwordEditor, @NonNull TextInputLayout passwordInputLayout,
      @NonNull MaterialProgressBar progressBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.forgotButton = forgotButton;
    this.passwordEditor = passwordEditor;
    this.passwordInputLayout = passwordInputLayout;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which bind
    // requires. The parent, if any, only contributes layout params.
    View root = inflater.inflate(R.layout.activity_type_password, parent, false);
    // A true flag dereferences parent, so it must not be null then.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a failing bind leaves the root attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTypePasswordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // The order of the checks decides which id is reported. For example, if passwordEditor and
    // title were both missing, passwordEditor is named.
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.forgotButton;
      Button forgotButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotButton == null) {
        break missingId;
      }

      id = R.id.passwordEditor;
      // The assignment casts to TextInputEditText, so a view with this id of another class throws
      // ClassCastException here rather than taking the missing-id path.
      TextInputEditText passwordEditor = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditor == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after all six lookups have
      // succeeded.
      return new ActivityTypePasswordBinding((RelativeLayout) rootView, continueButton,
          forgotButton, passwordEditor, passwordInputLayout, progressBar, title);
    }
    // Reached only by a break, so id is the lookup that failed. Its package:id/entry name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
