/*
 * Holds typed references to the fourteen child views of the intl_activity_account layout, whose
 * root is a LinearLayout. inflate creates the view tree, optionally adds it to a parent, and
 * passes the root to bind. bind resolves each child by id in a fixed order and throws on the first
 * one it cannot find, so the private constructor only ever receives non-null views. The fields are
 * final and set once, so an instance always refers to the tree it was bound from.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valsatix.android.R;
import com.valsatix.android.utils.widgets.DrawableView;

public final class IntlActivityAccountBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final TextView dateAddedText;

  @NonNull
  public final TextView emailText;

  /**
   * DrawableView is looked up like the framework views, so the layout must hold that class under
   * this id.
   */
  @NonNull
  public final DrawableView fileIcon;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final PDFView pdfView;

  /**
   * Typed as the framework ProgressBar. The layout's view with this id must be a ProgressBar or
   * one of its subclasses for the cast in bind to succeed.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button replaceButton;

  /**
   * resumeReplaceCard and resumeUploadCard are separate required ids, so both cards must exist in
   * the layout at the same time for binding to succeed.
   */
  @NonNull
  public final CardView resumeReplaceCard;

  @NonNull
  public final CardView resumeUploadCard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button uploadButton;

  /**
   * Private, with bind as its only caller, which preserves the rule that no field is null.
   */
  private IntlActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull TextView dateAddedText,
      @NonNull TextView emailText, @NonNull DrawableView fileIcon, @NonNull TextView fileNameText,
      @NonNull CardView infoCard, @NonNull TextView nameText, @NonNull PDFView pdfView,
      @NonNull ProgressBar progressBar, @NonNull Button replaceButton,
      @NonNull CardView resumeReplaceCard, @NonNull CardView resumeUploadCard,
      @NonNull Toolbar toolbar, @NonNull Button uploadButton) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.dateAddedText = dateAddedText;
    this.emailText = emailText;
    this.fileIcon = fileIcon;
    this.fileNameText = fileNameText;
    this.infoCard = infoCard;
    this.nameText = nameText;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.replaceButton = replaceButton;
    this.resumeReplaceCard = resumeReplaceCard;
    this.resumeUploadCard = resumeUploadCard;
    this.toolbar = toolbar;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntlActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params. The caller
    // is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntlActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own root for bind to cast
    // and search. A given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.intl_activity_account, parent, false);
    // The parent is dereferenced when this flag is true, so a non-null parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so if a view is missing, the exception is thrown with the root
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static IntlActivityAccountBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Fourteen lookups run in field order. For example, if both pdfView and toolbar were absent,
    // pdfView is the one reported, since the search stops there.
    missingId: {
      id = R.id.bottomNavigationView;
      // The typed local assignment casts the found view. A view with this id but a different class
      // throws ClassCastException instead of breaking out.
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.dateAddedText;
      TextView dateAddedText = ViewBindings.findChildViewById(rootView, id);
      if (dateAddedText == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.fileIcon;
      DrawableView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.fileNameText;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.infoCard;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // PDFView is another required child, so the layout must contain one under this id.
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

      id = R.id.resumeUploadCard;
      CardView resumeUploadCard = ViewBindings.findChildViewById(rootView, id);
      if (resumeUploadCard == null) {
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

      // Reached only after every lookup succeeds. The cast additionally requires the root passed
      // to bind to be a LinearLayout.
      return new IntlActivityAccountBinding((LinearLayout) rootView, bottomNavigationView,
          dateAddedText, emailText, fileIcon, fileNameText, infoCard, nameText, pdfView,
          progressBar, replaceButton, resumeReplaceCard, resumeUploadCard, toolbar, uploadButton);
    }
    // id still holds the lookup that failed. Its package:type/entry name makes the message
    // identify the missing view, such as one ending in ":id/uploadButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never holds an instance with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
