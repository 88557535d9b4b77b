/*
 * Binds the profile certificate layout to ten typed child fields: the app bar, toolbar, name,
 * authority, year and description inputs, the bottom container, two buttons and a progress bar.
 * The inflate overloads produce a RelativeLayout tree and pass it to bind. bind runs ten id
 * lookups in field order and constructs the binding only after all succeed. The first lookup
 * returning null aborts the rest and raises an exception naming that id.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.valsatix.android.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Generated class from viewbinding for R.layout.activity_profile_certificate
 */
public final class ActivityProfileCertificateBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It comes from bind's argument, not from an id lookup.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialEditText authorityText;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final MaterialEditText descriptionText;

  /**
   * Unlike the other text inputs, which are MaterialEditText, this one is a
   * MaterialAutoCompleteTextView, and the lookup at its id must match that type.
   */
  @NonNull
  public final MaterialAutoCompleteTextView nameText;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialEditText yearText;

  private ActivityProfileCertificateBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppBarLayout appBar, @NonNull MaterialEditText authorityText,
      @NonNull LinearLayout bottomContainer, @NonNull Button deleteButton,
      @NonNull MaterialEditText descriptionText,
      @NonNull MaterialAutoCompleteTextView nameText, @NonNull MaterialProgressBar progressBar,
      @NonNull Button saveButton, @NonNull Toolbar toolbar, @NonNull MaterialEditText yearText) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.authorityText = authorityText;
    this.bottomContainer = bottomContainer;
    this.deleteButton = deleteButton;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityProfileCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add or set the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, and parent only supplies layout
    // params. Attaching is done once, below.
    View root = inflater.inflate(R.layout.activity_profile_certificate, parent, false);
    // Only safe with a non-null parent, since parent.addView is called whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileCertificateBinding bind(@NonNull View rootView) {
    int id;
    // Holding the current id outside the block lets a break carry the failing id to the error
    // path.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.authorityText;
      MaterialEditText authorityText = ViewBindings.findChildViewById(rootView, id);
      if (authorityText == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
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

      // nameText is the sixth lookup. A layout missing only this view fails after five successful
      // finds, and the four views after it are never searched.
      id = R.id.nameText;
      MaterialAutoCompleteTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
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

      // yearText is checked last. A layout missing only yearText still runs all nine earlier
      // lookups before failing here.
      id = R.id.yearText;
      MaterialEditText yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // Reached only when all ten views exist. The cast requires the root to be a RelativeLayout,
      // and any other type throws ClassCastException.
      return new ActivityProfileCertificateBinding((RelativeLayout) rootView, appBar,
          authorityText, bottomContainer, deleteButton, descriptionText, nameText, progressBar,
          saveButton, toolbar, yearText);
    }
    // Converts the failing id into its resource name, which is appended to the exception message
    // so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
