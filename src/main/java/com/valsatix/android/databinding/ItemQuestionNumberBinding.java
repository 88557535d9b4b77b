/*
 * Holds typed references to the views of the item_question_number layout: a ScrollView root
 * holding a MaterialEditText number editor and a QuestionView. Both inflate overloads end in bind,
 * and bind can also be called directly on a root that is already inflated. bind looks up each
 * child by id and throws with the missing id's resource name, so an instance exists only when
 * every view was found.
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

public final class ItemQuestionNumberBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialEditText numberEditor;

  @NonNull
  public final QuestionView questionView;

  private ItemQuestionNumberBinding(@NonNull ScrollView rootView,
      @NonNull MaterialEditText numberEditor, @NonNull QuestionView questionView) {
    this.rootView = rootView;
    this.numberEditor = numberEditor;
    this.questionView = questionView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type,
    // while false keeps it detached; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.item_question_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionNumberBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.numberEditor;
      MaterialEditText numberEditor = ViewBindings.findChildViewById(rootView, id);
      if (numberEditor == null) {
        break missingId;
      }

      id = R.id.questionView;
      QuestionView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top view is not a ScrollView fails here with a
      // ClassCastException rather than at a later use.
      return new ItemQuestionNumberBinding((ScrollView) rootView, numberEditor, questionView);
    }
    // Lookups run in declaration order, so if both children are missing the message names
    // numberEditor, the first id tried, and questionView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
