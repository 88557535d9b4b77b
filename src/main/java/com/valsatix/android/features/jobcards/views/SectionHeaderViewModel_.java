/*
 * Describes a full-width section header for an Epoxy list and carries one non-null
 * SectionHeaderModel into that view. A one-bit BitSet records whether the model was ever set, and
 * addTo fails without it. equals and hashCode compare the header data by value and the callbacks
 * only by whether they are set. The two-argument bind uses the same rules to push the data only
 * when it differs from the previous model. Setters call onMutation so the pre-bind and post-bind
 * checks can reject changes made after the model was added.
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
import com.valsatix.android.pojos.jobcards.SectionHeaderModel;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;

public class SectionHeaderViewModel_ extends EpoxyModel<SectionHeaderView>
        implements GeneratedModel<SectionHeaderView>, SectionHeaderViewModelBuilder {
  private OnModelBoundListener<SectionHeaderViewModel_, SectionHeaderView> boundListener;

  private OnModelUnboundListener<SectionHeaderViewModel_, SectionHeaderView> unboundListener;

  private OnModelVisibilityStateChangedListener<SectionHeaderViewModel_, SectionHeaderView> visibilityStateListener;

  private OnModelVisibilityChangedListener<SectionHeaderViewModel_, SectionHeaderView> visibilityListener;

  @NotNull
  private SectionHeaderModel model;

  /**
   * Bit 0 is set by model(...) and cleared by reset, and addTo reads it to enforce the required
   * value.
   */
  private final BitSet requiredFieldsSet = new BitSet(1);

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the base addTo, so a model with no header data fails when it is added
    // and never reaches binding.
    if (!requiredFieldsSet.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SectionHeaderViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SectionHeaderViewModel_ that = (SectionHeaderViewModel_) o;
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
    // The header data is compared with equals, so equal SectionHeaderModel values count as
    // unchanged.
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set callback adds 1 and each unset one adds 0, in line with the presence-only test in
    // equals.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SectionHeaderViewModel_{"
        + "model_SectionHeaderModel=" + model
        + "}"
        + super.toString();
  }

  @Override
  public SectionHeaderView buildView(ViewGroup parent) {
    SectionHeaderView v = new SectionHeaderView(parent.getContext());
    // The width matches the parent and the height wraps the content. No layout resource is used,
    // so layout and getDefaultLayout throw.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final SectionHeaderView object, int position) {
    if (boundListener != null) {
      // The bound callback runs before the state check, so a callback that changes the model fails
      // with the during-bind message.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SectionHeaderView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SectionHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SectionHeaderViewModel_ layout(@LayoutRes int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SectionHeaderViewModel_ model(@NotNull SectionHeaderModel model) {
    // Null is rejected before any state changes, so a failed call leaves the required bit unset.
    if (model == null) {
      throw new IllegalArgumentException("model cannot be null");
    }
    // The required bit is marked before onMutation and the assignment.
    this.requiredFieldsSet.set(0);
    onMutation();
    this.model = model;
    return this;
  }

  @Override
  public SectionHeaderViewModel_ onBind(
      OnModelBoundListener<SectionHeaderViewModel_, SectionHeaderView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public SectionHeaderViewModel_ onUnbind(
      OnModelUnboundListener<SectionHeaderViewModel_, SectionHeaderView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public SectionHeaderViewModel_ reset() {
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    // The required bit is cleared with the data, so model(...) must be called again before the
    // next addTo.
    this.requiredFieldsSet.clear();
    this.model = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(SectionHeaderView object) {
    super.unbind(object);
    if (unboundListener != null) {
      // Nothing is cleared on the view here, so it keeps its last header data until the next bind.
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(final SectionHeaderView object) {
    super.bind(object);
    object.setModel(model);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, SectionHeaderView object) {
     if (visibilityListener != null) {
       visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SectionHeaderView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SectionHeaderViewModel_ show() {
    super.show(); return this;
  }

  @Override
  public SectionHeaderViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SectionHeaderViewModel_ show(boolean show) {
    super.show(show); return this;
  }

  @Override
  public void bind(final SectionHeaderView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SectionHeaderViewModel_)) {
      bind(object);
      return;
    }
    SectionHeaderViewModel_ that = (SectionHeaderViewModel_) previousModel;
    super.bind(object);
    // The data is pushed only when it differs from the previous model's. For example, two equal
    // headers skip setModel entirely.
    if (model != null ? !model.equals(that.model) : that.model != null) {
      object.setModel(this.model);
    }
  }


  @NotNull
  public SectionHeaderModel model() {
    // Returns the field as it is stored. It is null before model(...) is called or after reset.
    return model;
  }

  @Override
  public SectionHeaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SectionHeaderViewModel_, SectionHeaderView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public SectionHeaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SectionHeaderViewModel_, SectionHeaderView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public SectionHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SectionHeaderViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SectionHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SectionHeaderViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SectionHeaderViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SectionHeaderViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The header always fills the whole span count, for example 2 of 2 columns.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
