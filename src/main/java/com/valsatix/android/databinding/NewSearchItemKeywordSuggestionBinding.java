/*
 * Binds the new_search_item_keyword_suggestion layout, which consists of one TextView. inflate
 * builds it, and bind casts that root and keeps it as both the root and keywordSuggestion.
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

public final class NewSearchItemKeywordSuggestionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Points at the same TextView as rootView, since bind supplies the root for both.
   */
  @NonNull
  public final TextView keywordSuggestion;

  private NewSearchItemKeywordSuggestionBinding(@NonNull TextView rootView,
      @NonNull TextView keywordSuggestion) {
    this.rootView = rootView;
    this.keywordSuggestion = keywordSuggestion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSearchItemKeywordSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSearchItemKeywordSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without attaching it; attaching happens only
    // through addView.
    View root = inflater.inflate(R.layout.new_search_item_keyword_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSearchItemKeywordSuggestionBinding bind(@NonNull View rootView) {
    // Guards a null root explicitly, because there is no id lookup and casting null would succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView keywordSuggestion = (TextView) rootView;

    // The earlier cast already threw a ClassCastException if the root was not a TextView, so this
    // cast cannot fail.
    return new NewSearchItemKeywordSuggestionBinding((TextView) rootView, keywordSuggestion);
  }
}
