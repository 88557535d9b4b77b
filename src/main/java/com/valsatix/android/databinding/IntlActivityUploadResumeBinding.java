/*
 * Turns the intl_activity_upload_resume layout into one object that holds its ConstraintLayout
 * root and thirteen required children: three buttons, five text views, a PDFView, a ProgressBar, a
 * CardView, a DrawableView and a Toolbar. Either inflate overload builds the tree and passes its
 * root to bind. bind finds each child by ID in a fixed order and, once all are found, hands them
 * to the private constructor, which stores them in final fields. A layout lacking any of them
 * makes bind throw rather than return a partial binding.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.valsatix.android.R;
import com.valsatix.android.utils.widgets.DrawableView;

public final class IntlActivityUploadResumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final TextView dateAddedText;

  @NonNull
  public final DrawableView fileIcon;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView headlineText;

  /**
   * Declared as the pdf viewer library's PDFView, so the view at this ID in the layout must be
   * that class or a subclass; otherwise the implicit cast in bind fails with ClassCastException.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button replaceButton;

  @NonNull
  public final CardView resumeReplaceCard;

  @NonNull
  public final TextView subheaderText;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button uploadButton;

  /**
   * Private, so a binding can only come from bind, which guarantees none of these arguments is
   * null.
   */
  private IntlActivityUploadResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyButton, @NonNull TextView dateAddedText, @NonNull DrawableView fileIcon,
      @NonNull TextView fileNameText, @NonNull TextView headlineText, @NonNull PDFView pdfView,
      @NonNull ProgressBar progressBar, @NonNull Button replaceButton,
      @NonNull CardView resumeReplaceCard, @NonNull TextView subheaderText,
      @NonNull TextView termsText, @NonNull Toolbar toolbar, @NonNull Button uploadButton) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.dateAddedText = dateAddedText;
    this.fileIcon = fileIcon;
    this.fileNameText = fileNameText;
    this.headlineText = headlineText;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.replaceButton = replaceButton;
    this.resumeReplaceCard = resumeReplaceCard;
    this.subheaderText = subheaderText;
    this.termsText = termsText;
    this.toolbar = toolbar;
    this.uploadButton = uploadButton;
  }

  /**
   * Returns the root that bind received, so changes made through it show up in the live view tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntlActivityUploadResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false so inflate returns the layout root itself rather than
   * parent, which keeps the cast in bind valid. If attachToParent is true the root is added to
   * parent afterwards, so parent must be non-null in that case.
   */
  @NonNull
  public static IntlActivityUploadResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.intl_activity_upload_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntlActivityUploadResumeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each assignment to id precedes its lookup, so the order below decides which ID is reported
    // when more than one view is missing; for example, lacking both pdfView and uploadButton
    // reports pdfView.
    missingId: {
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.dateAddedText;
      TextView dateAddedText = ViewBindings.findChildViewById(rootView, id);
      if (dateAddedText == null) {
        break missingId;
      }

      id = R.id.fileIcon;
      // DrawableView must match the class declared at this ID in the layout, or the generic lookup
      // fails with ClassCastException.
      DrawableView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.fileNameText;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.headlineText;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.replaceButton;
      Button replaceButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceButton == null) {
        break missingId;
      }

      id = R.id.resumeReplaceCard;
      CardView resumeReplaceCard = ViewBindings.findChildViewById(rootView, id);
      if (resumeReplaceCard == null) {
        break missingId;
      }

      id = R.id.subheaderText;
      TextView subheaderText = ViewBindings.findChildViewById(rootView, id);
      if (subheaderText == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new IntlActivityUploadResumeBinding((ConstraintLayout) rootView, applyButton,
          dateAddedText, fileIcon, fileNameText, headlineText, pdfView, progressBar, replaceButton,
          resumeReplaceCard, subheaderText, termsText, toolbar, uploadButton);
    }
    // Only reached by a break, with id still holding the failing ID; getResourceName gives its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
