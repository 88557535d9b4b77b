/*
 * Binds the views of the profile more-info layout to typed final fields. inflate builds the tree
 * from R.layout.activity_profile_more_info and passes its root to bind. bind looks up eight child
 * ids in order and either builds the binding or throws on the first one missing. Unlike the
 * education and experience bindings, it looks for no app bar or bottom container.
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

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.valsatix.android.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityProfileMoreInfoBinding implements ViewBinding {
  /**
   * Stored as RelativeLayout after the cast in bind, and handed back by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialEditText desiredSalaryText;

  @NonNull
  public final MaterialEditText educationText;

  @NonNull
  public final MaterialEditText experienceText;

  @NonNull
  public final MaterialAutoCompleteTextView industryText;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialAutoCompleteTextView veteranStatusText;

  /**
   * Reachable only through bind, which has already rejected any null view.
   */
  private ActivityProfileMoreInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText desiredSalaryText, @NonNull MaterialEditText educationText,
      @NonNull MaterialEditText experienceText,
      @NonNull MaterialAutoCompleteTextView industryText,
      @NonNull MaterialProgressBar progressBar, @NonNull Button saveButton,
      @NonNull Toolbar toolbar,
      @NonNull MaterialAutoCompleteTextView veteranStatusText) {
    this.rootView = rootView;
    this.desiredSalaryText = desiredSalaryText;
    this.educationText = educationText;
    this.experienceText = experienceText;
    this.industryText = industryText;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.veteranStatusText = veteranStatusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a detached inflate with no parent and no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always yields the layout root itself; the parent, if given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_profile_more_info, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileMoreInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order sets which id a failure reports. With both industryText and veteranStatusText
    // missing, industryText is named, because its lookup comes first. Here toolbar is checked
    // after saveButton.
    missingId: {
      id = R.id.desiredSalaryText;
      MaterialEditText desiredSalaryText = ViewBindings.findChildViewById(rootView, id);
      if (desiredSalaryText == null) {
        break missingId;
      }

      id = R.id.educationText;
      MaterialEditText educationText = ViewBindings.findChildViewById(rootView, id);
      if (educationText == null) {
        break missingId;
      }

      id = R.id.experienceText;
      MaterialEditText experienceText = ViewBindings.findChildViewById(rootView, id);
      if (experienceText == null) {
        break missingId;
      }

      id = R.id.industryText;
      MaterialAutoCompleteTextView industryText = ViewBindings.findChildViewById(rootView, id);
      if (industryText == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.veteranStatusText;
      MaterialAutoCompleteTextView veteranStatusText = ViewBindings.findChildViewById(rootView, id);
      if (veteranStatusText == null) {
        break missingId;
      }

      // Built only when all eight lookups succeed; the cast rejects a root that is not a
      // RelativeLayout.
      return new ActivityProfileMoreInfoBinding((RelativeLayout) rootView, desiredSalaryText,
          educationText, experienceText, industryText, progressBar, saveButton, toolbar,
          veteranStatusText);
    }
    // Uses the id of the failed lookup to build a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
