/*
 * Binds the views of the intl_activity_home layout to typed, final fields so callers reach them
 * without their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves eleven child ids in a fixed order and fails with an exception naming the first id
 * it cannot find. A successful bind yields one instance whose root and fields are set once in the
 * constructor and never reassigned, and getRoot hands back the same ConstraintLayout that was
 * bound.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valsatix.android.R;
import com.valsatix.android.utils.widgets.DrawableView;

public final class IntlActivityHomeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, the one method the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final Button ctaButton;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to each view the Group references,
   * so this field acts on several views at once.
   */
  @NonNull
  public final Group freshStartGroup;

  @NonNull
  public final ImageView logoImg;

  /**
   * Like freshStartGroup, visibility set here carries over to every view this Group references in
   * the layout.
   */
  @NonNull
  public final Group recentSearchesGroup;

  @NonNull
  public final TextView recentSearchesHeaderText;

  @NonNull
  public final RecyclerView recentSearchesList;

  @NonNull
  public final CardView searchBar;

  @NonNull
  public final DrawableView searchIcon;

  @NonNull
  public final TextView tagLineText;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument
   * after checking each lookup.
   */
  private IntlActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImg, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull Button ctaButton, @NonNull Group freshStartGroup, @NonNull ImageView logoImg,
      @NonNull Group recentSearchesGroup, @NonNull TextView recentSearchesHeaderText,
      @NonNull RecyclerView recentSearchesList, @NonNull CardView searchBar,
      @NonNull DrawableView searchIcon, @NonNull TextView tagLineText) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.bottomNavigationView = bottomNavigationView;
    this.ctaButton = ctaButton;
    this.freshStartGroup = freshStartGroup;
    this.logoImg = logoImg;
    this.recentSearchesGroup = recentSearchesGroup;
    this.recentSearchesHeaderText = recentSearchesHeaderText;
    this.recentSearchesList = recentSearchesList;
    this.searchBar = searchBar;
    this.searchIcon = searchIcon;
    this.tagLineText = tagLineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntlActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root-level layout parameters are not resolved against any
    // container and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntlActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent still supplies layout parameters, but
    // attaching happens below so that root is the inflated layout rather than the parent that
    // inflate would return otherwise.
    View root = inflater.inflate(R.layout.intl_activity_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; any other type passes every lookup and then throws
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static IntlActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Lookups run in this order, so if both backgroundImg and tagLineText are absent, only
      // backgroundImg is reported.
      id = R.id.backgroundImg;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.freshStartGroup;
      Group freshStartGroup = ViewBindings.findChildViewById(rootView, id);
      if (freshStartGroup == null) {
        break missingId;
      }

      id = R.id.logoImg;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.recentSearchesGroup;
      Group recentSearchesGroup = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesGroup == null) {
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

      id = R.id.searchBar;
      CardView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      DrawableView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tagLineText;
      TextView tagLineText = ViewBindings.findChildViewById(rootView, id);
      if (tagLineText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new IntlActivityHomeBinding((ConstraintLayout) rootView, backgroundImg,
          bottomNavigationView, ctaButton, freshStartGroup, logoImg, recentSearchesGroup,
          recentSearchesHeaderText, recentSearchesList, searchBar, searchIcon, tagLineText);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null;
    // getResourceName turns it into a package:type/name string, for example ending in
    // id/tagLineText when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message is the fixed prefix joined to that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
