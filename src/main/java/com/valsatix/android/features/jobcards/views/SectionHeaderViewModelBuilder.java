/*
 * Declares the chainable setters for the section-header list model: the required header data, the
 * id overloads, the bind and visibility callbacks, and the span override. Each setter returns the
 * builder so the calls can be chained.
 */
package com.valsatix.android.features.jobcards.views;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valsatix.android.pojos.jobcards.SectionHeaderModel;

import org.jetbrains.annotations.NotNull;

@EpoxyBuildScope
public interface SectionHeaderViewModelBuilder {

  /**
   * This value is required. The implementing model throws on null here, and it throws when it is
   * added to a controller if this setter was never called.
   */
  SectionHeaderViewModelBuilder model(@NotNull SectionHeaderModel model);

  SectionHeaderViewModelBuilder id(long id);

  SectionHeaderViewModelBuilder id(long id1, long id2);

  SectionHeaderViewModelBuilder id(@Nullable CharSequence key);
  /**
   * Combines a text key with a number to form the id, like the other overloads that hash their
   * arguments into one id.
   */
  SectionHeaderViewModelBuilder id(@Nullable CharSequence key, long id);

  SectionHeaderViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

  SectionHeaderViewModelBuilder id(@Nullable Number... ids);

  SectionHeaderViewModelBuilder onBind(OnModelBoundListener<SectionHeaderViewModel_, SectionHeaderView> listener);

  SectionHeaderViewModelBuilder onUnbind(OnModelUnboundListener<SectionHeaderViewModel_, SectionHeaderView> listener);

  SectionHeaderViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SectionHeaderViewModel_, SectionHeaderView> listener);

  SectionHeaderViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SectionHeaderViewModel_, SectionHeaderView> listener);

  /**
   * Lets the caller replace the default span, which covers the whole grid.
   */
  SectionHeaderViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
