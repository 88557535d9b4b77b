/*
 * Binds the views of the profile skills layout to typed final fields. Unlike the other profile
 * bindings, the root here is a ConstraintLayout. inflate builds the tree from
 * R.layout.activity_profile_skills and passes its root to bind. bind resolves six child ids in
 * order and either builds the binding or throws naming the first one missing.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsatix.android.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityProfileSkillsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind's cast fails for any other root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextInputEditText skillEditText;

  @NonNull
  public final TextInputLayout skillInputLayout;

  @NonNull
  public final RecyclerView skillsList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind with all six children already found.
   */
  private ActivityProfileSkillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialProgressBar progressBar,
      @NonNull TextInputEditText skillEditText, @NonNull TextInputLayout skillInputLayout,
      @NonNull RecyclerView skillsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.skillEditText = skillEditText;
    this.skillInputLayout = skillInputLayout;
    this.skillsList = skillsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no parent layout parameters.
   */
  @NonNull
  public static ActivityProfileSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned View is the layout root and not the parent; the parent
    // only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_profile_skills, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSkillsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in the order below. For example, with skillEditText found but skillInputLayout
    // and skillsList missing, the message names skillInputLayout. A view of the wrong class under
    // one of these ids throws ClassCastException.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skillEditText;
      TextInputEditText skillEditText = ViewBindings.findChildViewById(rootView, id);
      if (skillEditText == null) {
        break missingId;
      }

      id = R.id.skillInputLayout;
      TextInputLayout skillInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (skillInputLayout == null) {
        break missingId;
      }

      id = R.id.skillsList;
      RecyclerView skillsList = ViewBindings.findChildViewById(rootView, id);
      if (skillsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached once every lookup succeeds; the cast throws if the root is not a ConstraintLayout.
      return new ActivityProfileSkillsBinding((ConstraintLayout) rootView, appBar, progressBar,
          skillEditText, skillInputLayout, skillsList, toolbar);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
