/*
 * Binds the item_question_upload layout: a ScrollView root whose descendants include an upload
 * card with a button, a file card showing name and size, a DrawableView, an ImageView and a
 * QuestionView. The inflate overloads inflate the layout and pass the root to bind, which resolves
 * all eight children by id in field order. Any missing child stops binding and raises an exception
 * naming that id, so callers receive either a complete holder or none.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsatix.android.R;
import com.valsatix.android.features.interviewquestion.widget.QuestionView;
import com.valsatix.android.utils.widgets.DrawableView;

public final class ItemQuestionUploadBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DrawableView discardButton;

  @NonNull
  public final RelativeLayout fileCard;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final QuestionView questionView;

  @NonNull
  public final Button uploadButton;

  @NonNull
  public final CardView uploadCard;

  /**
   * Only bind calls this, after all eight lookups returned non-null, so every public field refers
   * to a view that was actually found.
   */
  private ItemQuestionUploadBinding(@NonNull ScrollView rootView,
      @NonNull DrawableView discardButton, @NonNull RelativeLayout fileCard,
      @NonNull TextView fileName, @NonNull TextView fileSize, @NonNull ImageView imageView,
      @NonNull QuestionView questionView, @NonNull Button uploadButton,
      @NonNull CardView uploadCard) {
    this.rootView = rootView;
    this.discardButton = discardButton;
    this.fileCard = fileCard;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.imageView = imageView;
    this.questionView = questionView;
    this.uploadButton = uploadButton;
    this.uploadCard = uploadCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root without attaching it; addView runs
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionUploadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each step assigns id before searching, so breaking out of the block leaves the failing id
    // behind for the message after it.
    missingId: {
      id = R.id.discardButton;
      // findChildViewById searches beneath rootView and does not match the root, so every id here
      // must belong to a descendant.
      DrawableView discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      id = R.id.fileCard;
      RelativeLayout fileCard = ViewBindings.findChildViewById(rootView, id);
      if (fileCard == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.questionView;
      QuestionView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.uploadCard;
      CardView uploadCard = ViewBindings.findChildViewById(rootView, id);
      if (uploadCard == null) {
        break missingId;
      }

      // Casting the root as ScrollView means a layout with another top-level view type fails with
      // a ClassCastException here.
      return new ItemQuestionUploadBinding((ScrollView) rootView, discardButton, fileCard, fileName,
          fileSize, imageView, questionView, uploadButton, uploadCard);
    }
    // Example: if fileName is absent, discardButton and fileCard were already found, id holds
    // R.id.fileName, and fileSize through uploadCard are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
