/*
 * Binds the profile association layout, a RelativeLayout with a toolbar, a MaterialEditText, save
 * and delete buttons and a MaterialProgressBar, to typed fields. inflate creates the views and
 * passes the root to bind. bind looks up the five children by id in order and builds the binding
 * only if every one is found; otherwise it throws with the missing id's name.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.valsatix.android.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Generated class from viewbinding for R.layout.activity_profile_association
 */
public final class ActivityProfileAssociationBinding implements ViewBinding {
  /**
   * Backing field for getRoot, taken from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final MaterialEditText associationText;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProfileAssociationBinding(@NonNull RelativeLayout rootLayout,
      @NonNull MaterialEditText associationText, @NonNull Button deleteButton,
      @NonNull MaterialProgressBar progressBar, @NonNull Button saveButton,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.associationText = associationText;
    this.deleteButton = deleteButton;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityProfileAssociationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only shapes the layout params, and
    // attaching is handled explicitly next.
    View root = inflater.inflate(R.layout.activity_profile_association, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileAssociationBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block early, with id naming the view that failed.
    missingId: {
      id = R.id.associationText;
      MaterialEditText associationText = ViewBindings.findChildViewById(rootView, id);
      if (associationText == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // This third check is reached only after associationText and deleteButton were both found.
      // If both of those were missing, the error would name associationText.
      id = R.id.progressBar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All five children are non-null here. Casting a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ActivityProfileAssociationBinding((RelativeLayout) rootView, associationText,
          deleteButton, progressBar, saveButton, toolbar);
    }
    // Maps the failing id to its resource name, which becomes the exception message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
