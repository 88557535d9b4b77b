/*
 * Describes one full-width job card row for an Epoxy list. Builder calls store a required
 * UiJobCard and an optional UiJobCardsListener, and bind pushes both onto a JobCardView that
 * buildView creates in code without a layout resource. Each setter calls onMutation before it
 * changes a field. handlePreBind and handlePostBind use validateStateHasNotChangedSinceAdded to
 * check that nothing changed after addTo or during binding. equals and hashCode compare the card
 * by value but compare listeners only by whether they are set, and addTo rejects a model whose
 * card was never given.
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
import com.valsatix.android.features.jobcards.UiJobCardsListener;
import com.valsatix.android.pojos.jobcards.UiJobCard;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class JobCardViewModel_ extends EpoxyModel<JobCardView> implements GeneratedModel<JobCardView>, JobCardViewModelBuilder {
  /**
   * Records which required properties have been given: bit 0 is set by jobCardModel(...) and read
   * in addTo, and reset clears it.
   */
  private final BitSet assignedProps = new BitSet(2);

  private OnModelBoundListener<JobCardViewModel_, JobCardView> onBindListener;

  private OnModelUnboundListener<JobCardViewModel_, JobCardView> onUnbindListener;

  private OnModelVisibilityStateChangedListener<JobCardViewModel_, JobCardView> onVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<JobCardViewModel_, JobCardView> onVisibilityChangedListener;

  /**
   * Optional; bind hands it to the view, and unbind takes it off the view again.
   */
  @Nullable
  private UiJobCardsListener clickListener = null;

  /**
   * Marked not-null, yet it stays null until jobCardModel(...) is called, and reset sets it back
   * to null.
   */
  @NotNull
  private UiJobCard jobCardModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This runs after super.addTo, so a model built with only an id reaches the controller first
    // and then throws here because bit 0 was never set.
    if(!assignedProps.get(0)){
      throw new IllegalStateException("A value is required for setJobCardModel");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof JobCardViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    JobCardViewModel_ that = (JobCardViewModel_) o;
    // Listeners are compared only by presence, so two models with different non-null listeners
    // count as equal and a new lambda alone does not look like a change.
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
    // The card is the only field compared by value, through UiJobCard.equals, and a null card
    // equals only a null card.
    if (jobCardModel != null ? !jobCardModel.equals(that.jobCardModel) : that.jobCardModel != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, so models that equals treats as
    // equal always get the same hash.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (jobCardModel != null ? jobCardModel.hashCode() : 0);
    result = 31 * result + (clickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "JobCardViewModel_{" +
        "jobCardModel_UiJobCard=" + jobCardModel +
        ", clickListener_UiJobCardsListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public void unbind(JobCardView object) {
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
    // Clears the click listener so a recycled view no longer calls back into the listener this
    // model gave it.
    object.setClickListener(null);
  }

  @Override
  public JobCardViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public JobCardViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, for example 3 of 3 in a three-column grid, so the card fills a
    // whole row.
    return totalSpanCount;
  }

  @Nullable
  public UiJobCardsListener clickListener() {
    return clickListener;
  }

  @NotNull
  public UiJobCard jobCardModel() {
    return jobCardModel;
  }

  @Override
  public JobCardViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public JobCardViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public JobCardViewModel_ id(long p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public JobCardViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public JobCardViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2Args) {
    super.id(key1, key2Args);
    return this;
  }

  @Override
  public JobCardViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public JobCardViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public JobCardViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public JobCardViewModel_ layout(@LayoutRes int arg0) {
    // The view is built in code by buildView, so a layout resource is refused instead of being
    // silently ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public JobCardViewModel_ clickListener(@Nullable UiJobCardsListener clickListener) {
    // onMutation comes before the write, so an edit to a model already added to a controller can
    // be caught before any state changes.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public JobCardViewModel_ jobCardModel(@NotNull UiJobCard jobCardModel) {
    // The not-null annotation is not enforced at run time, so null is rejected here before the
    // assigned bit is set.
    if (jobCardModel == null) {
      throw new IllegalArgumentException("jobCardModel cannot be null");
    }
    assignedProps.set(0);
    onMutation();
    this.jobCardModel = jobCardModel;
    return this;
  }

  @Override
  public JobCardViewModel_ onBind(OnModelBoundListener<JobCardViewModel_, JobCardView> listener) {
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
  public JobCardViewModel_ onUnbind(OnModelUnboundListener<JobCardViewModel_, JobCardView> listener) {
    onMutation();
    this.onUnbindListener = listener;
    return this;
  }

  @Override
  public JobCardViewModel_ reset() {
    // Clears every field and the assigned bits, so addTo throws again until a new card is set.
    onBindListener = null;
    onUnbindListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    assignedProps.clear();
    jobCardModel = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePostBind(JobCardView object, int position) {
    if (onBindListener != null) {
      // The bind listener runs before the check, so a listener that edits this model makes the
      // check fail for that position.
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final JobCardView object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, JobCardView object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public JobCardViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<JobCardViewModel_, JobCardView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public JobCardViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<JobCardViewModel_, JobCardView> listener) {
    onMutation();
    this.onVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public JobCardView buildView(ViewGroup parent) {
    // Built in code, with match-parent width and wrap-content height.
    JobCardView v = new JobCardView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final JobCardView object) {
    // Pushes both properties every time. The overload that takes a previous model pushes only the
    // properties that changed.
    super.bind(object);
    object.setClickListener(clickListener);
    object.setJobCardModel(jobCardModel);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(final JobCardView object, EpoxyModel previousModel) {
    // A previous model of another type can't be compared field by field, so everything is bound.
    if (!(previousModel instanceof JobCardViewModel_)) {
      bind(object);
      return;
    }
    JobCardViewModel_ that = (JobCardViewModel_) previousModel;
    super.bind(object);
    // Matches equals: the listener is set again only when it appears or disappears. A non-null
    // listener that replaces another non-null one is not pushed here.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // The card is pushed only when equals finds it different. For example, an unchanged UiJobCard
    // skips setJobCardModel.
    if (jobCardModel != null ? !jobCardModel.equals(that.jobCardModel) : that.jobCardModel != null) {
      object.setJobCardModel(jobCardModel);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final JobCardView object,
      final int position) {
    // Throws if the model differs from the state it had when it was added to the controller,
    // before any view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
