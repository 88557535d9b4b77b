/*
 * Gives typed access to the item_upload_resume_card layout: a FrameLayout root holding a
 * SecondaryButtonView action button and MaterialTextViews for a title and a message. Both inflate
 * overloads end in bind, which also serves callers holding a root that is already inflated. bind
 * resolves the three children in the order action button, message, title, and throws naming the
 * first one it cannot find.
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
import com.valsatix.android.design.ui.SecondaryButtonView;

public final class ItemUploadResumeCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SecondaryButtonView actionButton;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private constructor: bind is the only source of instances, so the fields hold views that were
   * each found beneath the root.
   */
  private ItemUploadResumeCardBinding(@NonNull FrameLayout rootView,
      @NonNull SecondaryButtonView actionButton, @NonNull MaterialTextView message,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadResumeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadResumeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params suited to it while keeping it detached until
    // addView below.
    View root = inflater.inflate(R.layout.item_upload_resume_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadResumeCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each lookup searches below the FrameLayout, not the root itself; the first failure breaks
    // out with id left pointing at that view.
    missingId: {
      id = R.id.actionButton;
      SecondaryButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other type throws a
      // ClassCastException.
      return new ItemUploadResumeCardBinding((FrameLayout) rootView, actionButton, message, title);
    }
    // Example: if only title is missing, actionButton and message are found, the third lookup
    // breaks out, and the message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
