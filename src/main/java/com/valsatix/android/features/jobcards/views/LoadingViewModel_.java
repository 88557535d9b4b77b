/*
 * Describes a full-width loading row for an Epoxy list. The row holds no data of its own, only an
 * id, its visibility and up to four optional lifecycle listeners set through the builder.
 * buildView creates a LoadingView in code, and bind applies nothing beyond the base binding.
 * Setters call onMutation first, and the pre- and post-bind hooks check that the model was not
 * changed after it was added. Listeners affect equality only through whether each one is set.
 */
package com.valsatix.android.features.jobcards.views;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class LoadingViewModel_ extends EpoxyModel<LoadingView> implements GeneratedModel<LoadingView>, LoadingViewModelBuilder {
  private OnModelBoundListener<LoadingViewModel_, LoadingView> onBindListener;

  private OnModelUnboundListener<LoadingViewModel_, LoadingView> onUnbindListener;

  private OnModelVisibilityStateChangedListener<LoadingViewModel_, LoadingView> onVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<LoadingViewModel_, LoadingView> onVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // There are no required properties, so no missing-property check follows the add.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LoadingViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadingViewModel_ that = (LoadingViewModel_) o;
    // Listeners are compared only by presence, so replacing one set listener with another does not
    // make the models differ.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 per step. For example, with base hash h and only onUnbindListener
    // set, the result is 923521h + 961, with int overflow wrapping.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // There are no own fields to print, so only the base description follows the empty braces.
    return "LoadingViewModel_{"
        + "}" + super.toString();
  }

  @Override
  public void unbind(LoadingView object) {
    super.unbind(object);
    // The unbind listener is called after the base unbind has run.
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public LoadingViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public LoadingViewModel_ spanSizeOverride(
      @Nullable
          SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, for example 2 of 2, so the loading row fills a whole grid row.
    return totalSpanCount;
  }

  @Override
  public LoadingViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LoadingViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LoadingViewModel_ id(long p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public LoadingViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LoadingViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2Args) {
    super.id(key1, key2Args);
    return this;
  }

  @Override
  public LoadingViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LoadingViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LoadingViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LoadingViewModel_ layout(@LayoutRes int arg0) {
    // The view is built in code by buildView, so a layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public LoadingViewModel_ onBind(
      OnModelBoundListener<LoadingViewModel_, LoadingView> listener) {
    // onMutation comes before the write, so an edit made after the model was added can be caught
    // before any state changes.
    onMutation();
    this.onBindListener = listener;
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public LoadingViewModel_ onUnbind(
      OnModelUnboundListener<LoadingViewModel_, LoadingView> listener) {
    onMutation();
    this.onUnbindListener = listener;
    return this;
  }

  @Override
  public LoadingViewModel_ reset() {
    // Clears all four listeners before the base reset.
    onBindListener = null;
    onUnbindListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePostBind(LoadingView object, int position) {
    // The bind listener runs before the check, so a listener that edits the model makes the check
    // fail.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final LoadingView object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LoadingView object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public LoadingViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingViewModel_, LoadingView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public LoadingViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingViewModel_, LoadingView> listener) {
    onMutation();
    this.onVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public LoadingView buildView(ViewGroup parent) {
    // Built in code, with match-parent width and wrap-content height.
    LoadingView v = new LoadingView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final LoadingView object) {
    // Only the base binding applies, since the model has no properties to push.
    super.bind(object);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(final LoadingView object, EpoxyModel previousModel) {
    // A previous model of another type is handled by a plain bind.
    if (!(previousModel instanceof LoadingViewModel_)) {
      bind(object);
      return;
    }
    LoadingViewModel_ that = (LoadingViewModel_) previousModel;
    // There is nothing to compare, so a previous model of this type gets the same base binding as
    // bind.
    super.bind(object);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final LoadingView object,
      final int position) {
    // Throws if the model changed between being added to the controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
