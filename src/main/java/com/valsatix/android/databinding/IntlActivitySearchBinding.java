/*
 * Binds the six child views of the intl_activity_search layout to typed, final fields on a
 * LinearLayout root. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up the ids in a fixed order and throws at the first missing one, naming that id. Once
 * bound, the fields and root never change, and getRoot returns the same LinearLayout passed to
 * bind.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.valsatix.android.R;
import com.valsatix.android.utils.widgets.DrawableView;

public final class IntlActivitySearchBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, the method the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText keywordEditText;

  @NonNull
  public final MaterialEditText locationEditText;

  @NonNull
  public final AppCompatImageButton myLocationIcon;

  @NonNull
  public final TextView recentSearchesHeaderText;

  @NonNull
  public final RecyclerView recentSearchesList;

  @NonNull
  public final DrawableView upIcon;

  /**
   * Private, so instances come only from bind, which passes a non-null view for each argument
   * after checking its lookup.
   */
  private IntlActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText keywordEditText, @NonNull MaterialEditText locationEditText,
      @NonNull AppCompatImageButton myLocationIcon, @NonNull TextView recentSearchesHeaderText,
      @NonNull RecyclerView recentSearchesList, @NonNull DrawableView upIcon) {
    this.rootView = rootView;
    this.keywordEditText = keywordEditText;
    this.locationEditText = locationEditText;
    this.myLocationIcon = myLocationIcon;
    this.recentSearchesHeaderText = recentSearchesHeaderText;
    this.recentSearchesList = recentSearchesList;
    this.upIcon = upIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntlActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntlActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned root is the inflated layout; the parent, when
    // given, still provides layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.intl_activity_search, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; if it is not, every lookup can still succeed and the
   * constructor call then throws ClassCastException.
   */
  @NonNull
  public static IntlActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // This fixed order decides which id is reported when several are absent: keywordEditText
      // first, upIcon last.
      id = R.id.keywordEditText;
      MaterialEditText keywordEditText = ViewBindings.findChildViewById(rootView, id);
      if (keywordEditText == null) {
        break missingId;
      }

      id = R.id.locationEditText;
      MaterialEditText locationEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationEditText == null) {
        break missingId;
      }

      id = R.id.myLocationIcon;
      // The found view must be an AppCompatImageButton, because the generic lookup returns it as
      // the declared type.
      AppCompatImageButton myLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (myLocationIcon == null) {
        break missingId;
      }

      id = R.id.recentSearchesHeaderText;
      TextView recentSearchesHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesHeaderText == null) {
        break missingId;
      }

      id = R.id.recentSearchesList;
      RecyclerView recentSearchesList = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesList == null) {
        break missingId;
      }

      id = R.id.upIcon;
      DrawableView upIcon = ViewBindings.findChildViewById(rootView, id);
      if (upIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new IntlActivitySearchBinding((LinearLayout) rootView, keywordEditText,
          locationEditText, myLocationIcon, recentSearchesHeaderText, recentSearchesList, upIcon);
    }
    // id holds the last id assigned, the one whose lookup returned null; getResourceName renders
    // it as package:type/name, for example ending in id/upIcon when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message joins the fixed prefix to that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
