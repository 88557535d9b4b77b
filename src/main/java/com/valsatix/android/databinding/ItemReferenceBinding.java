/*
 * Holds the views of the item_reference layout: a CardView root containing a DrawableView and
 * TextViews for date, endorsement, name and title. The inflate overloads produce the root and call
 * bind, which finds the five children by id in that order. A missing child aborts binding with an
 * exception that names it, so a holder is returned only with every field set.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsatix.android.R;
import com.valsatix.android.utils.widgets.DrawableView;

public final class ItemReferenceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DrawableView actionButton;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView endorsement;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which supplies views already checked for null.
   */
  private ItemReferenceBinding(@NonNull CardView rootView, @NonNull DrawableView actionButton,
      @NonNull TextView date, @NonNull TextView endorsement, @NonNull TextView name,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.date = date;
    this.endorsement = endorsement;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root its layout params; attaching is left to the addView call so it happens
    // only on request.
    View root = inflater.inflate(R.layout.item_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferenceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.actionButton;
      DrawableView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.endorsement;
      TextView endorsement = ViewBindings.findChildViewById(rootView, id);
      if (endorsement == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast of the root: a top-level view other than a CardView throws a ClassCastException here.
      return new ItemReferenceBinding((CardView) rootView, actionButton, date, endorsement, name,
          title);
    }
    // Example: if date and title are both missing, actionButton succeeds, the date lookup breaks
    // out first, and the message names date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
