/*
 * Gives typed access to the view_empty_list_state layout: a LinearLayout root with a
 * SecondaryButtonView, a material card, an inner LinearLayout and three MaterialTextViews. inflate
 * builds the tree and bind resolves the six children by id. bind returns a binding only when all
 * six are present and otherwise throws with the name of the first missing id. The public fields
 * are final, so a binding always refers to the views it was built from.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valsatix.android.R;
import com.valsatix.android.design.ui.SecondaryButtonView;

public final class ViewEmptyListStateBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecondaryButtonView button;

  @NonNull
  public final MaterialCardView emptyCard;

  @NonNull
  public final LinearLayout emptySearchContainer;

  @NonNull
  public final MaterialTextView emptySearchResultsMessage;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final MaterialTextView title;

  private ViewEmptyListStateBinding(@NonNull LinearLayout rootView,
      @NonNull SecondaryButtonView button, @NonNull MaterialCardView emptyCard,
      @NonNull LinearLayout emptySearchContainer,
      @NonNull MaterialTextView emptySearchResultsMessage, @NonNull MaterialTextView message,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.emptyCard = emptyCard;
    this.emptySearchContainer = emptySearchContainer;
    this.emptySearchResultsMessage = emptySearchResultsMessage;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyListStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyListStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so a non-null parent only provides layout params; attaching below
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_empty_list_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyListStateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so when any lookup returns null the break leaves id on
    // that child. Example: if button and emptyCard are found but emptySearchContainer is missing,
    // the message names the emptySearchContainer resource, and message and title are never
    // searched.
    missingId: {
      id = R.id.button;
      SecondaryButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.emptyCard;
      MaterialCardView emptyCard = ViewBindings.findChildViewById(rootView, id);
      if (emptyCard == null) {
        break missingId;
      }

      id = R.id.emptySearchContainer;
      LinearLayout emptySearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchContainer == null) {
        break missingId;
      }

      id = R.id.emptySearchResultsMessage;
      MaterialTextView emptySearchResultsMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchResultsMessage == null) {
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

      // All six children were found. The root cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new ViewEmptyListStateBinding((LinearLayout) rootView, button, emptyCard,
          emptySearchContainer, emptySearchResultsMessage, message, title);
    }
    // The name comes from the app's resources for the failing id, giving a readable message
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
