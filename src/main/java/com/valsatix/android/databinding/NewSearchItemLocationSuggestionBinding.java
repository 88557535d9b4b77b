/*
 * Wraps the new_search_item_location_suggestion layout, whose root is itself a TextView, so the
 * binding holds that one view twice: as the root and as locationSuggestion. Callers either inflate
 * the layout here or pass an already inflated view to bind.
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

public final class NewSearchItemLocationSuggestionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView locationSuggestion;

  private NewSearchItemLocationSuggestionBinding(@NonNull TextView rootView,
      @NonNull TextView locationSuggestion) {
    this.rootView = rootView;
    this.locationSuggestion = locationSuggestion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSearchItemLocationSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSearchItemLocationSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params.
    // Attaching happens separately below, so asking to attach with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.new_search_item_location_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSearchItemLocationSuggestionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, because any other view type fails this cast with
    // ClassCastException.
    TextView locationSuggestion = (TextView) rootView;

    return new NewSearchItemLocationSuggestionBinding((TextView) rootView, locationSuggestion);
  }
}
