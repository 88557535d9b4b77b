/*
 * Wraps the new_search_item_current_location_suggestion layout, whose whole view is a single
 * TextView. inflate produces that view and bind casts it, storing it both as the root and as the
 * suggestion field.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valsatix.android.R;

public final class NewSearchItemCurrentLocationSuggestionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; bind passes one cast view for both.
   */
  @NonNull
  public final TextView currentLocationSuggestion;

  private NewSearchItemCurrentLocationSuggestionBinding(@NonNull TextView rootView,
      @NonNull TextView currentLocationSuggestion) {
    this.rootView = rootView;
    this.currentLocationSuggestion = currentLocationSuggestion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSearchItemCurrentLocationSuggestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSearchItemCurrentLocationSuggestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the view is attached by addView below when
    // requested.
    View root = inflater.inflate(R.layout.new_search_item_current_location_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSearchItemCurrentLocationSuggestionBinding bind(@NonNull View rootView) {
    // No child lookup runs for this layout, so this check is the only guard against a null root,
    // since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with a ClassCastException.
    TextView currentLocationSuggestion = (TextView) rootView;

    return new NewSearchItemCurrentLocationSuggestionBinding((TextView) rootView,
        currentLocationSuggestion);
  }
}
