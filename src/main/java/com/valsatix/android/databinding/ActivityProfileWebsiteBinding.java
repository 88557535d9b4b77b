/*
 * Binds the profile website screen. Both inflate overloads read the activity_profile_website
 * layout and pass its root to bind, which looks up four MaterialEditText fields, the progress bar,
 * the save button and the toolbar by id, then stores them in final fields. Callers either inflate
 * through this class or call bind on a view they already inflated, then reach the views through
 * the public fields and the root through getRoot. Nothing is looked up again after construction,
 * so the fields keep pointing at the views that were present when bind ran.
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

public final class ActivityProfileWebsiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialEditText facebookText;

  @NonNull
  public final MaterialEditText linkedinText;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialEditText twitterText;

  @NonNull
  public final MaterialEditText websiteText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityProfileWebsiteBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText facebookText, @NonNull MaterialEditText linkedinText,
      @NonNull MaterialProgressBar progressBar, @NonNull Button saveButton,
      @NonNull Toolbar toolbar, @NonNull MaterialEditText twitterText,
      @NonNull MaterialEditText websiteText) {
    this.rootView = rootView;
    this.facebookText = facebookText;
    this.linkedinText = linkedinText;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.twitterText = twitterText;
    this.websiteText = websiteText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without attaching it. Attaching happens below, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileWebsiteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.facebookText;
      MaterialEditText facebookText = ViewBindings.findChildViewById(rootView, id);
      if (facebookText == null) {
        break missingId;
      }

      id = R.id.linkedinText;
      MaterialEditText linkedinText = ViewBindings.findChildViewById(rootView, id);
      if (linkedinText == null) {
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

      id = R.id.twitterText;
      MaterialEditText twitterText = ViewBindings.findChildViewById(rootView, id);
      if (twitterText == null) {
        break missingId;
      }

      id = R.id.websiteText;
      MaterialEditText websiteText = ViewBindings.findChildViewById(rootView, id);
      if (websiteText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityProfileWebsiteBinding((RelativeLayout) rootView, facebookText,
          linkedinText, progressBar, saveButton, toolbar, twitterText, websiteText);
    }
    // Example: if the first six views are found but websiteText is not, id still holds
    // R.id.websiteText, and the message names that entry in the package:id/websiteText form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
