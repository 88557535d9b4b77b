/*
 * Gives typed access to the item_question_text layout, whose ScrollView root holds a
 * MaterialEditText answer editor and a QuestionView. Inflation goes through the two-argument or
 * four-argument inflate and then bind, or bind is used alone on an existing root. Each child is
 * found by id beneath the root; a missing one aborts with its resource name instead of producing a
 * holder with a null field.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.valsatix.android.R;
import com.valsatix.android.features.interviewquestion.widget.QuestionView;

public final class ItemQuestionTextBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialEditText answerEditor;

  @NonNull
  public final QuestionView questionView;

  private ItemQuestionTextBinding(@NonNull ScrollView rootView,
      @NonNull MaterialEditText answerEditor, @NonNull QuestionView questionView) {
    this.rootView = rootView;
    this.answerEditor = answerEditor;
    this.questionView = questionView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; attachment is done separately below so the
    // same code serves both attached and detached callers.
    View root = inflater.inflate(R.layout.item_question_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.answerEditor;
      // findChildViewById searches the root's descendants, not the root itself, so answerEditor
      // must sit inside the ScrollView.
      MaterialEditText answerEditor = ViewBindings.findChildViewById(rootView, id);
      if (answerEditor == null) {
        break missingId;
      }

      id = R.id.questionView;
      QuestionView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded; the cast throws a ClassCastException if the
      // layout's top view is not a ScrollView.
      return new ItemQuestionTextBinding((ScrollView) rootView, answerEditor, questionView);
    }
    // id still holds whichever lookup failed, so getResourceName turns it into a readable name
    // such as the package's id entry for answerEditor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
