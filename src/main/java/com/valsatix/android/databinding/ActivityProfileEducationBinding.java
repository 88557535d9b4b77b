/*
 * Binds the views of the profile education layout to typed final fields, so callers reach each
 * child without repeated lookups. An instance comes only from inflate or bind. inflate builds the
 * tree from R.layout.activity_profile_education and hands its root to bind. bind looks up fourteen
 * child ids in a fixed order and passes them to the private constructor, so an instance exists
 * only when every field refers to a real view. The binding keeps no other state, and getRoot
 * returns the same root that bind received.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.valsatix.android.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityProfileEducationBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout; getRoot exposes it, and the cast in bind enforces the
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final SwitchCompat currentSwitch;

  @NonNull
  public final TextView dateErrorText;

  @NonNull
  public final MaterialAutoCompleteTextView degreeText;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final MaterialEditText descriptionText;

  @NonNull
  public final MaterialEditText endDateText;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final MaterialEditText schoolText;

  @NonNull
  public final MaterialEditText startDateText;

  @NonNull
  public final MaterialEditText studyText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that only bind can create an instance, and only after every argument has passed its
   * null check; the constructor itself checks nothing and just stores each reference.
   */
  private ActivityProfileEducationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout bottomContainer,
      @NonNull SwitchCompat currentSwitch, @NonNull TextView dateErrorText,
      @NonNull MaterialAutoCompleteTextView degreeText, @NonNull Button deleteButton,
      @NonNull MaterialEditText descriptionText, @NonNull MaterialEditText endDateText,
      @NonNull MaterialProgressBar progressBar, @NonNull Button saveButton,
      @NonNull MaterialEditText schoolText, @NonNull MaterialEditText startDateText,
      @NonNull MaterialEditText studyText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomContainer = bottomContainer;
    this.currentSwitch = currentSwitch;
    this.dateErrorText = dateErrorText;
    this.degreeText = degreeText;
    this.deleteButton = deleteButton;
    this.descriptionText = descriptionText;
    this.endDateText = endDateText;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.schoolText = schoolText;
    this.startDateText = startDateText;
    this.studyText = studyText;
    this.toolbar = toolbar;
  }

  /**
   * Returns the exact view given to bind, narrowed from View to RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the root gets no layout parameters from a container and
   * comes back detached, for a caller that places it itself.
   */
  @NonNull
  public static ActivityProfileEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller asked to attach, because LayoutInflater
    // returns the parent rather than the new root when it attaches. The parent is still passed so
    // the inflater can build layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_profile_education, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws; it never returns null or a partly filled binding.
   */
  @NonNull
  public static ActivityProfileEducationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several views are missing. For
      // example, a tree with appBar but without bottomContainer and toolbar fails naming
      // bottomContainer. Each local is typed, so a view of another class found under an id throws
      // ClassCastException instead of the missing-view error.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.currentSwitch;
      SwitchCompat currentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (currentSwitch == null) {
        break missingId;
      }

      id = R.id.dateErrorText;
      TextView dateErrorText = ViewBindings.findChildViewById(rootView, id);
      if (dateErrorText == null) {
        break missingId;
      }

      id = R.id.degreeText;
      MaterialAutoCompleteTextView degreeText = ViewBindings.findChildViewById(rootView, id);
      if (degreeText == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      MaterialEditText descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.endDateText;
      MaterialEditText endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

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

      id = R.id.schoolText;
      MaterialEditText schoolText = ViewBindings.findChildViewById(rootView, id);
      if (schoolText == null) {
        break missingId;
      }

      id = R.id.startDateText;
      MaterialEditText startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.studyText;
      MaterialEditText studyText = ViewBindings.findChildViewById(rootView, id);
      if (studyText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityProfileEducationBinding((RelativeLayout) rootView, appBar,
          bottomContainer, currentSwitch, dateErrorText, degreeText, deleteButton,
          descriptionText, endDateText, progressBar, saveButton, schoolText, startDateText,
          studyText, toolbar);
    }
    // Converts the numeric id left in id into its full resource name, in the form
    // package:id/entry, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull promise on the return value and
    // on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
