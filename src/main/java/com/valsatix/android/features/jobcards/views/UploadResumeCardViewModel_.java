/*
 * Describes one full-width UploadResumeCardView for an Epoxy list. The model builds the view in
 * code and carries an optional upload-click callback plus optional bind, unbind and visibility
 * listeners. Each setter calls onMutation first, and the pre-bind and post-bind checks compare the
 * model against its state when it was added, so changes made after adding are reported. bind hands
 * the callback to the view, unbind clears it, and the diff-aware bind touches the view only when
 * the callback's presence changes. equals and hashCode look only at whether each listener is set,
 * not at which one it is.
 */
package com.valsatix.android.features.jobcards.views;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public class UploadResumeCardViewModel_ extends EpoxyModel<UploadResumeCardView> implements GeneratedModel<UploadResumeCardView>, UploadResumeCardViewModelBuilder {
  private OnModelBoundListener<UploadResumeCardViewModel_, UploadResumeCardView> boundListener;

  private OnModelUnboundListener<UploadResumeCardViewModel_, UploadResumeCardView> unboundListener;

  private OnModelVisibilityStateChangedListener<UploadResumeCardViewModel_, UploadResumeCardView> visibilityStateListener;

  private OnModelVisibilityChangedListener<UploadResumeCardViewModel_, UploadResumeCardView> visibilityListener;

  /**
   * Optional callback passed to the view's setOnUploadClick on bind; null leaves the card with no
   * upload action.
   */
  @Nullable
  private Function0<Unit> uploadClickListener_Function0_null = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof UploadResumeCardViewModel_)) return false;
    if (!super.equals(o)) return false;
    UploadResumeCardViewModel_ that = (UploadResumeCardViewModel_) o;
    // Listeners are compared only by presence. Two models holding different non-null lambdas are
    // equal, so a diff treats them as unchanged and does not rebind.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((uploadClickListener_Function0_null == null) != (that.uploadClickListener_Function0_null == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds 1 or 0, following the presence-only rule of equals so that equal models
    // hash alike.
    _result = 31 * _result + (boundListener != null ? 1 : 0);
    _result = 31 * _result + (unboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityListener != null ? 1 : 0);
    _result = 31 * _result + (uploadClickListener_Function0_null != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "UploadResumeCardViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public UploadResumeCardView buildView(ViewGroup parent) {
    UploadResumeCardView v = new UploadResumeCardView(parent.getContext());
    // The width fills the parent and the height wraps content, so the card spans the list's full
    // width.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final UploadResumeCardView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // This runs after the bound listener, so a listener that mutates the model is caught here.
    // useProps comes last, after bind has already pushed the callback to the view.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.useProps();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, UploadResumeCardView object, int position) {
    // Catches a change made between adding the model to the controller and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public UploadResumeCardViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public UploadResumeCardViewModel_ layout(@LayoutRes int arg0) {
    // The view is always built by buildView, so a layout resource has no meaning here.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public UploadResumeCardViewModel_ onBind(
      OnModelBoundListener<UploadResumeCardViewModel_, UploadResumeCardView> listener) {
    // onMutation runs before the assignment so that a change made after the model was added can be
    // detected.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public UploadResumeCardViewModel_ onUnbind(
      OnModelUnboundListener<UploadResumeCardViewModel_, UploadResumeCardView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public UploadResumeCardViewModel_ onUploadClick(@Nullable Function0<Unit> uploadClick) {
    onMutation();
    uploadClickListener_Function0_null = uploadClick;
    return this;
  }

  @Override
  public UploadResumeCardViewModel_ reset() {
    // Clears all five optional fields before the base class resets its own state, which returns
    // the model to its unconfigured form.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    uploadClickListener_Function0_null = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(UploadResumeCardView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Clearing the callback stops a recycled view from keeping the previous model's action.
    object.setOnUploadClick(null);
  }

  @Override
  public void bind(UploadResumeCardView object) {
    super.bind(object);
    object.setOnUploadClick(uploadClickListener_Function0_null);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, UploadResumeCardView object) {
    // The custom listener receives the event before the base class handles it.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, UploadResumeCardView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UploadResumeCardViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public UploadResumeCardViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public UploadResumeCardViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UploadResumeCardViewModel_ id(@Nullable Number... idPair) {
    super.id(idPair);
    return this;
  }

  @Override
  public UploadResumeCardViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UploadResumeCardViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UploadResumeCardViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public UploadResumeCardViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span. For example, in a 3-span grid this returns 3, so the card gets its
    // own row.
    return totalSpanCount;
  }

  @Override
  public UploadResumeCardViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void bind(UploadResumeCardView object, EpoxyModel previousModel) {
    // A previous model of another type cannot be compared with this one, so all properties are
    // bound in full.
    if (!(previousModel instanceof UploadResumeCardViewModel_)) {
      bind(object);
      return;
    }
    UploadResumeCardViewModel_ that = (UploadResumeCardViewModel_) previousModel;
    super.bind(object);
    // The callback is reapplied only when its presence changes. Going from null to non-null sets
    // it; if both are non-null, the view keeps the earlier callback.
    if ((uploadClickListener_Function0_null == null) != (that.uploadClickListener_Function0_null == null)) {
      object.setOnUploadClick(uploadClickListener_Function0_null);
    }
  }

  @Override
  public UploadResumeCardViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UploadResumeCardViewModel_, UploadResumeCardView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public UploadResumeCardViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UploadResumeCardViewModel_, UploadResumeCardView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Nullable
  public Function0<Unit> onUploadClick() {
    return uploadClickListener_Function0_null;
  }
}
