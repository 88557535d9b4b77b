/*
 * Turns the intl_activity_search_results layout into one object that holds its ConstraintLayout
 * root and seven typed child views. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by ID and, only when all seven are found, hands
 * them to the private constructor. Every field is final, so a binding always refers to the one
 * view tree it was built from.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsatix.android.R;
import com.valsatix.android.international.widgets.IntlErrorView;
import com.valsatix.android.international.widgets.IntlZipAlertsPromptView;

public final class IntlActivitySearchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView errorContainer;

  @NonNull
  public final IntlErrorView errorView;

  @NonNull
  public final RecyclerView searchResultsList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to the views it references in
   * the layout, so several views can be shown or hidden together through this single field.
   */
  @NonNull
  public final Group zipAlertsGroup;

  @NonNull
  public final View zipAlertsOverlay;

  @NonNull
  public final IntlZipAlertsPromptView zipAlertsPrompt;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   */
  private IntlActivitySearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView errorContainer, @NonNull IntlErrorView errorView,
      @NonNull RecyclerView searchResultsList, @NonNull Toolbar toolbar,
      @NonNull Group zipAlertsGroup, @NonNull View zipAlertsOverlay,
      @NonNull IntlZipAlertsPromptView zipAlertsPrompt) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorView = errorView;
    this.searchResultsList = searchResultsList;
    this.toolbar = toolbar;
    this.zipAlertsGroup = zipAlertsGroup;
    this.zipAlertsOverlay = zipAlertsOverlay;
    this.zipAlertsPrompt = zipAlertsPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntlActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root, which is what
   * bind casts; parent still supplies layout parameters. When attachToParent is true the root is
   * added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static IntlActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.intl_activity_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntlActivitySearchResultsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and id is set before each one, so when several views are
    // missing the error names the earliest; a layout lacking both errorView and toolbar reports
    // errorView.
    missingId: {
      id = R.id.errorContainer;
      CardView errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorView;
      IntlErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.searchResultsList;
      RecyclerView searchResultsList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zipAlertsGroup;
      Group zipAlertsGroup = ViewBindings.findChildViewById(rootView, id);
      if (zipAlertsGroup == null) {
        break missingId;
      }

      id = R.id.zipAlertsOverlay;
      View zipAlertsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (zipAlertsOverlay == null) {
        break missingId;
      }

      id = R.id.zipAlertsPrompt;
      IntlZipAlertsPromptView zipAlertsPrompt = ViewBindings.findChildViewById(rootView, id);
      if (zipAlertsPrompt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new IntlActivitySearchResultsBinding((ConstraintLayout) rootView, errorContainer,
          errorView, searchResultsList, toolbar, zipAlertsGroup, zipAlertsOverlay,
          zipAlertsPrompt);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
