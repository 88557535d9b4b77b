/*
 * Binds the views of the profile experience layout to typed final fields, so callers can use each
 * child directly. inflate builds the tree from R.layout.activity_profile_experience and passes its
 * root to bind. bind resolves thirteen child ids one after another and either builds the binding
 * through the private constructor or throws on the first id it cannot find. Fields are set once
 * and never change, and getRoot returns the root bind was given.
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
import com.rengwuxian.materialedittext.MaterialEditText;
import com.valsatix.android.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityProfileExperienceBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final MaterialEditText companyText;

  @NonNull
  public final SwitchCompat currentWorkSwitch;

  @NonNull
  public final TextView dateErrorText;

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
  public final MaterialEditText startDateText;

  @NonNull
  public final MaterialEditText titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, once every reference has been found; the constructor performs no checks
   * of its own.
   */
  private ActivityProfileExperienceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout bottomContainer,
      @NonNull MaterialEditText companyText, @NonNull SwitchCompat currentWorkSwitch,
      @NonNull TextView dateErrorText, @NonNull Button deleteButton,
      @NonNull MaterialEditText descriptionText, @NonNull MaterialEditText endDateText,
      @NonNull MaterialProgressBar progressBar, @NonNull Button saveButton,
      @NonNull MaterialEditText startDateText, @NonNull MaterialEditText titleText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomContainer = bottomContainer;
    this.companyText = companyText;
    this.currentWorkSwitch = currentWorkSwitch;
    this.dateErrorText = dateErrorText;
    this.deleteButton = deleteButton;
    this.descriptionText = descriptionText;
    this.endDateText = endDateText;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.startDateText = startDateText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object passed to bind, with the narrower RelativeLayout type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root with no parent layout parameters.
   */
  @NonNull
  public static ActivityProfileExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose. With true, LayoutInflater would return the parent, not the
    // inflated root that bind needs. Passing the parent still lets the inflater derive layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_profile_experience, parent, false);
    // Attaching is done by hand after inflation. A null parent with attachToParent true fails here
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: it returns a binding whose fields are all non-null or throws; there is no partial
   * result.
   */
  @NonNull
  public static ActivityProfileExperienceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked top to bottom, so the first missing one wins. If both companyText and
      // titleText are absent, the error names companyText. A view of the wrong class under a
      // checked id throws ClassCastException at its assignment.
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

      id = R.id.companyText;
      MaterialEditText companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.currentWorkSwitch;
      SwitchCompat currentWorkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (currentWorkSwitch == null) {
        break missingId;
      }

      id = R.id.dateErrorText;
      TextView dateErrorText = ViewBindings.findChildViewById(rootView, id);
      if (dateErrorText == null) {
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

      id = R.id.startDateText;
      MaterialEditText startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialEditText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup has succeeded when this line runs; a root that is not a RelativeLayout throws
      // ClassCastException at the cast.
      return new ActivityProfileExperienceBinding((RelativeLayout) rootView, appBar, bottomContainer,
          companyText, currentWorkSwitch, dateErrorText, deleteButton, descriptionText, endDateText,
          progressBar, saveButton, startDateText, titleText, toolbar);
    }
    // The id still holds the value that failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
