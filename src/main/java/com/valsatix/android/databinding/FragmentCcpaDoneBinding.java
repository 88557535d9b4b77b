/*
 * Gives typed access to the four child views of the fragment_ccpa_done layout. Both inflate
 * overloads inflate the layout and hand its root to bind, and callers can also call bind directly
 * on a root they inflated themselves. bind finds every view by id. It then either returns an
 * instance with all fields set or throws a NullPointerException naming the first view it could not
 * find.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.valsatix.android.R;
import com.valsatix.android.design.ui.PrimaryButtonView;
import com.valsatix.android.design.ui.SecondaryButtonView;

public final class FragmentCcpaDoneBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView downloadInfoText;

  @NonNull
  public final PrimaryButtonView goBackButton;

  @NonNull
  public final SecondaryButtonView goToDownloadsButton;

  @NonNull
  public final MaterialTextView otherRequestInfoText;

  /**
   * Private, so instances come only from bind once every view has been found non-null.
   */
  private FragmentCcpaDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView downloadInfoText, @NonNull PrimaryButtonView goBackButton,
      @NonNull SecondaryButtonView goToDownloadsButton,
      @NonNull MaterialTextView otherRequestInfoText) {
    this.rootView = rootView;
    this.downloadInfoText = downloadInfoText;
    this.goBackButton = goBackButton;
    this.goToDownloadsButton = goToDownloadsButton;
    this.otherRequestInfoText = otherRequestInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCcpaDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCcpaDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is false
    // here and is done by the addView below instead. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_ccpa_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCcpaDoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // A null lookup breaks out of this block past the return, leaving id set to that view's id.
    // Lookups run in field order, so if goBackButton and otherRequestInfoText are both absent, the
    // message names goBackButton.
    missingId: {
      id = R.id.downloadInfoText;
      MaterialTextView downloadInfoText = ViewBindings.findChildViewById(rootView, id);
      if (downloadInfoText == null) {
        break missingId;
      }

      id = R.id.goBackButton;
      PrimaryButtonView goBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.goToDownloadsButton;
      SecondaryButtonView goToDownloadsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToDownloadsButton == null) {
        break missingId;
      }

      id = R.id.otherRequestInfoText;
      MaterialTextView otherRequestInfoText = ViewBindings.findChildViewById(rootView, id);
      if (otherRequestInfoText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentCcpaDoneBinding((ConstraintLayout) rootView, downloadInfoText, goBackButton,
          goToDownloadsButton, otherRequestInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
