/*
 * Declares the chainable setters for the upload-resume card's list model: an optional click
 * action, the id overloads, the bind and visibility callbacks, and the span override. Each setter
 * returns the builder so the calls can be chained in an Epoxy build scope.
 */
package com.valsatix.android.features.jobcards.views;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface UploadResumeCardViewModelBuilder {

  /**
   * Takes a Kotlin no-argument function that returns Unit. It may be null, and nothing here marks
   * it as required.
   */
  UploadResumeCardViewModelBuilder onUploadClick(@org.jetbrains.annotations.Nullable Function0<Unit> listener);

  UploadResumeCardViewModelBuilder id(long id);

  UploadResumeCardViewModelBuilder id(long id1, long id2);

  UploadResumeCardViewModelBuilder id(@Nullable CharSequence key);
  UploadResumeCardViewModelBuilder id(@Nullable CharSequence key, long id);

  UploadResumeCardViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  UploadResumeCardViewModelBuilder id(@Nullable Number... ids);

  /**
   * The bind and unbind callbacks receive the concrete card model and its view. The two visibility
   * callbacks below receive the same pair.
   */
  UploadResumeCardViewModelBuilder onBind(OnModelBoundListener<UploadResumeCardViewModel_, UploadResumeCardView> listener);

  UploadResumeCardViewModelBuilder onUnbind(OnModelUnboundListener<UploadResumeCardViewModel_, UploadResumeCardView> listener);

  UploadResumeCardViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<UploadResumeCardViewModel_, UploadResumeCardView> listener);

  UploadResumeCardViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<UploadResumeCardViewModel_, UploadResumeCardView> listener);

  /**
   * A null callback is accepted here.
   */
  UploadResumeCardViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
