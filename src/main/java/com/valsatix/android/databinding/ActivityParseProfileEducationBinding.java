/*
 * Gives typed, non-null access to every view of the education editing layout once that layout has
 * been inflated. Callers get an instance from either inflate overload, which inflates
 * R.layout.activity_parse_profile_education and passes the new root to bind, or they call bind on
 * a root they inflated themselves. bind looks up fifteen child views by ID in a fixed order and
 * calls the private constructor only when all of them are found. The first missing view stops the
 * whole bind with a NullPointerException naming that view's resource.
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

public final class ActivityParseProfileEducationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, so callers receive
   * it already typed as a RelativeLayout.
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
  public final LinearLayout educationContainer;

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
   * Private, so bind is the only way to build an instance, and bind passes a view it has already
   * null-checked for every parameter; the final fields therefore stay fixed to the views found at
   * bind time.
   */
  private ActivityParseProfileEducationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout bottomContainer,
      @NonNull SwitchCompat currentSwitch, @NonNull TextView dateErrorText,
      @NonNull MaterialAutoCompleteTextView degreeText, @NonNull Button deleteButton,
      @NonNull MaterialEditText descriptionText, @NonNull LinearLayout educationContainer,
      @NonNull MaterialEditText endDateText, @NonNull MaterialProgressBar progressBar,
      @NonNull Button saveButton, @NonNull MaterialEditText schoolText,
      @NonNull MaterialEditText startDateText, @NonNull MaterialEditText studyText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomContainer = bottomContainer;
    this.currentSwitch = currentSwitch;
    this.dateErrorText = dateErrorText;
    this.degreeText = degreeText;
    this.deleteButton = deleteButton;
    this.descriptionText = descriptionText;
    this.educationContainer = educationContainer;
    this.endDateText = endDateText;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.schoolText = schoolText;
    this.startDateText = startDateText;
    this.studyText = studyText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout_ attributes on the root element have
   * no container to build LayoutParams from.
   */
  @NonNull
  public static ActivityParseProfileEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParseProfileEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach even when a parent is given; the parent still supplies
    // LayoutParams for the root, and inflate returns the layout's own root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_parse_profile_education, parent, false);
    // Attaching is done here by hand instead of by inflate; a true attachToParent needs a non-null
    // parent for this call to work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: lookups search below it, and the final step casts it
   * to RelativeLayout.
   */
  @NonNull
  public static ActivityParseProfileEducationBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw, skipping construction; the
    // label and the String declared after the block share a name, which Java allows because labels
    // and variables are kept apart.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches rootView's descendants and returns null when nothing has this
      // ID; a view with the ID but another type fails here with ClassCastException.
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

      id = R.id.educationContainer;
      LinearLayout educationContainer = ViewBindings.findChildViewById(rootView, id);
      if (educationContainer == null) {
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

      // Reached only after every check passed, so no argument is null; a root that is not a
      // RelativeLayout fails at this cast.
      return new ActivityParseProfileEducationBinding((RelativeLayout) rootView, appBar,
          bottomContainer, currentSwitch, dateErrorText, degreeText, deleteButton,
          descriptionText, educationContainer, endDateText, progressBar, saveButton, schoolText,
          startDateText, studyText, toolbar);
    }
    // Example: if appBar is found but bottomContainer is not, id still equals
    // R.id.bottomContainer, and the message ends with a name of the form
    // package:id/bottomContainer; later views are never checked, so only the first gap in the
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
