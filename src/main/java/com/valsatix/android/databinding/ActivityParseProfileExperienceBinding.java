/*
 * Binds the experience editing layout to a set of typed view fields, so that an activity can work
 * with the views without looking them up by hand. inflate inflates
 * R.layout.activity_parse_profile_experience without attaching it, optionally adds it to the given
 * parent, and then hands the root to bind. bind must find fourteen descendants in a fixed sequence
 * before it builds the instance. If any one is absent it throws, and the exception names only the
 * first ID it failed to find.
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

public final class ActivityParseProfileExperienceBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind; returned by getRoot, typically for use with setContentView
   * or a parent container.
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
  public final LinearLayout experienceContainer;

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
   * Only bind calls this, after checking every view, so each public field is non-null for the
   * lifetime of the instance.
   */
  private ActivityParseProfileExperienceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout bottomContainer,
      @NonNull MaterialEditText companyText, @NonNull SwitchCompat currentWorkSwitch,
      @NonNull TextView dateErrorText, @NonNull Button deleteButton,
      @NonNull MaterialEditText descriptionText, @NonNull MaterialEditText endDateText,
      @NonNull LinearLayout experienceContainer, @NonNull MaterialProgressBar progressBar,
      @NonNull Button saveButton, @NonNull MaterialEditText startDateText,
      @NonNull MaterialEditText titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomContainer = bottomContainer;
    this.companyText = companyText;
    this.currentWorkSwitch = currentWorkSwitch;
    this.dateErrorText = dateErrorText;
    this.deleteButton = deleteButton;
    this.descriptionText = descriptionText;
    this.endDateText = endDateText;
    this.experienceContainer = experienceContainer;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.startDateText = startDateText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that leaves the inflated view detached and without a parent to resolve its layout
   * params.
   */
  @NonNull
  public static ActivityParseProfileExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParseProfileExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: it makes inflate return the layout's root instead of the
    // parent, so bind always gets the view it searches and casts.
    View root = inflater.inflate(R.layout.activity_parse_profile_experience, parent, false);
    // Manual attach after inflation; this dereferences parent, so a null parent is allowed only
    // when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws if any required view is missing or if rootView is not a RelativeLayout; it has no
   * partial result.
   */
  @NonNull
  public static ActivityParseProfileExperienceBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path can read the last ID that was tried.
    int id;
    // A failed lookup jumps past the constructor call to the throw that follows the block.
    missingId: {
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
      // Each lookup assigns the generic result directly to the field's type, so a mismatched view
      // type under this ID fails with ClassCastException rather than with the missing-view error.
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

      id = R.id.experienceContainer;
      LinearLayout experienceContainer = ViewBindings.findChildViewById(rootView, id);
      if (experienceContainer == null) {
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

      // Only reached when all fourteen lookups returned views; the cast ties this binding to a
      // RelativeLayout root.
      return new ActivityParseProfileExperienceBinding((RelativeLayout) rootView, appBar,
          bottomContainer, companyText, currentWorkSwitch, dateErrorText, deleteButton,
          descriptionText, endDateText, experienceContainer, progressBar, saveButton, startDateText,
          titleText, toolbar);
    }
    // getResourceName turns the numeric ID into its full name, for example package:id/companyText
    // when companyText was the first view not found, so the exception points to the layout entry
    // instead of to a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
