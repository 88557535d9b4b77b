/*
 * Binds the parse-profile parsing layout to typed references to its four ParsingBulletView
 * children. Both inflate overloads build the view tree and hand it to bind. bind looks each child
 * up by id and creates the binding only when all four exist; otherwise it throws, naming the first
 * id it could not find.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsatix.android.R;
import com.valsatix.android.features.parseprofile.view.ParsingBulletView;

/**
 * Generated class from viewbinding for R.layout.activity_parse_profile_parsing
 */
public final class ActivityParseProfileParsingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, which must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ParsingBulletView firstBulletText;

  @NonNull
  public final ParsingBulletView fourthBulletText;

  @NonNull
  public final ParsingBulletView secondBulletText;

  @NonNull
  public final ParsingBulletView thirdBulletText;

  private ActivityParseProfileParsingBinding(@NonNull LinearLayout rootLayout,
      @NonNull ParsingBulletView firstBulletText, @NonNull ParsingBulletView fourthBulletText,
      @NonNull ParsingBulletView secondBulletText, @NonNull ParsingBulletView thirdBulletText) {
    this.rootLayout = rootLayout;
    this.firstBulletText = firstBulletText;
    this.fourthBulletText = fourthBulletText;
    this.secondBulletText = secondBulletText;
    this.thirdBulletText = thirdBulletText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityParseProfileParsingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParseProfileParsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // never done here, only in the step below.
    View root = inflater.inflate(R.layout.activity_parse_profile_parsing, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParseProfileParsingBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of this block with id still holding that
    // view's id, so the code after the block can name it.
    missingId: {
      id = R.id.firstBulletText;
      ParsingBulletView firstBulletText = ViewBindings.findChildViewById(rootView, id);
      if (firstBulletText == null) {
        break missingId;
      }

      // Lookups run in field order. If both fourthBulletText and thirdBulletText are absent, the
      // error names fourthBulletText, because it is checked first.
      id = R.id.fourthBulletText;
      ParsingBulletView fourthBulletText = ViewBindings.findChildViewById(rootView, id);
      if (fourthBulletText == null) {
        break missingId;
      }

      id = R.id.secondBulletText;
      ParsingBulletView secondBulletText = ViewBindings.findChildViewById(rootView, id);
      if (secondBulletText == null) {
        break missingId;
      }

      id = R.id.thirdBulletText;
      ParsingBulletView thirdBulletText = ViewBindings.findChildViewById(rootView, id);
      if (thirdBulletText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, even when all
      // four children were found.
      return new ActivityParseProfileParsingBinding((LinearLayout) rootView, firstBulletText,
          fourthBulletText, secondBulletText, thirdBulletText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
