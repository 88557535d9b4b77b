/*
 * Describes a full-width search-filters row for an Epoxy list and carries the SearchParams and
 * UiJobCardsListener into that view. Each setter calls onMutation before changing a field, and the
 * pre-bind and post-bind checks use that to reject changes made after the model was added to a
 * controller. bind pushes the listener and then the search params into the view, and unbind clears
 * the view's listener. equals and hashCode compare searchParams by value but the listeners only by
 * whether they are set. The two-argument bind uses the same rules to re-apply only what differs
 * from the previous model.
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
import com.valsatix.android.pojos.SearchParams;

import org.jetbrains.annotations.Nullable;

public class SearchFiltersViewModel_ extends EpoxyModel<SearchFiltersView>
        implements GeneratedModel<SearchFiltersView>, SearchFiltersViewModelBuilder {
  /**
   * The four callback fields below count only by whether they are null in equals and hashCode, so
   * replacing one non-null callback with another does not make two models differ.
   */
  private OnModelBoundListener<SearchFiltersViewModel_, SearchFiltersView> boundListener;

  private OnModelUnboundListener<SearchFiltersViewModel_, SearchFiltersView> unboundListener;

  private OnModelVisibilityStateChangedListener<SearchFiltersViewModel_, SearchFiltersView> visibilityStateListener;

  private OnModelVisibilityChangedListener<SearchFiltersViewModel_, SearchFiltersView> visibilityListener;

  @Nullable
  private SearchParams searchParams = null;

  @Nullable
  private UiJobCardsListener listener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo. No field here is required, so no other check follows.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchFiltersViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchFiltersViewModel_ that = (SearchFiltersViewModel_) o;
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
    // Search params are compared with equals, so two distinct SearchParams objects with equal
    // values count as unchanged. Two null values are also equal.
    if (searchParams != null ? !searchParams.equals(that.searchParams) : that.searchParams != null) {
      return false;
    }
    // The click listener counts only by whether it is set, like the callback fields.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback adds 1 when it is set and 0 when it is not, which keeps hashCode in line with
    // the presence-only test in equals. For example, when only boundListener is set, this step
    // adds 1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (searchParams != null ? searchParams.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchFiltersViewModel_{"
        + "searchParams_SearchParams=" + searchParams
        + ", listener_UiJobCardsListener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public SearchFiltersView buildView(ViewGroup parent) {
    // The view is built from the parent's context with no layout resource, so layout and
    // getDefaultLayout both throw. Its width matches the parent and its height wraps its content.
    SearchFiltersView v = new SearchFiltersView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final SearchFiltersView object, int position) {
    if (boundListener != null) {
      // The bound callback runs before the validation below, so a callback that changes this model
      // fails with the during-bind message.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // This is called on the view after bind has set the listener and search params, and after the
    // bound callback and the state check.
    object.useProps();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SearchFiltersView object, final int position) {
    // Fails if any setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SearchFiltersViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SearchFiltersViewModel_ layout(@LayoutRes int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SearchFiltersViewModel_ listener(@Nullable UiJobCardsListener listener) {
    // onMutation runs before the assignment so the change is checked against the model's added
    // state.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public SearchFiltersViewModel_ onBind(
      OnModelBoundListener<SearchFiltersViewModel_, SearchFiltersView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public SearchFiltersViewModel_ onUnbind(
      OnModelUnboundListener<SearchFiltersViewModel_, SearchFiltersView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public SearchFiltersViewModel_ reset() {
    // Every field is cleared before the base reset, which leaves the model with no params and no
    // callbacks.
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    this.searchParams = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public SearchFiltersViewModel_ searchParams(@Nullable SearchParams searchParams) {
    onMutation();
    this.searchParams = searchParams;
    return this;
  }

  @Override
  public void unbind(SearchFiltersView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Only the listener is cleared, so a recycled view drops the old click target. The view still
    // holds its last search params until the next bind replaces them.
    object.setListener(null);
  }

  @Override
  public void bind(final SearchFiltersView object) {
    super.bind(object);
    // The listener is set before the search params.
    object.setListener(listener);
    object.setSearchParams(searchParams);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, SearchFiltersView object) {
     if (visibilityListener != null) {
       visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    // The caller's callback runs before the base handling, for this method and for the
    // visibility-state method below.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SearchFiltersView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SearchFiltersViewModel_ show() {
    super.show(); return this;
  }

  @Override
  public SearchFiltersViewModel_ spanSizeOverride(@androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * These getters return the fields as they are and do not call onMutation.
   */
  @Nullable
  public UiJobCardsListener listener() {
    return listener;
  }

  @Nullable
  public SearchParams searchParams() {
    return searchParams;
  }

  @Override
  public SearchFiltersViewModel_ show(boolean show) {
    super.show(show); return this;
  }

  @Override
  public void bind(final SearchFiltersView object, EpoxyModel previousModel) {
    // When there is no previous model of this type, nothing can be compared, so a full bind runs.
    if (!(previousModel instanceof SearchFiltersViewModel_)) {
      bind(object);
      return;
    }
    SearchFiltersViewModel_ that = (SearchFiltersViewModel_) previousModel;
    super.bind(object);
    // The listener is set again only when it changes between null and non-null, which matches the
    // presence-only test in equals.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    // The params are pushed only when they are unequal, for example when the previous value was
    // non-null and the new one is null.
    if (searchParams != null ? !searchParams.equals(that.searchParams) : that.searchParams != null) {
      object.setSearchParams(this.searchParams);
    }
  }

  @Override
  public SearchFiltersViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchFiltersViewModel_, SearchFiltersView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public SearchFiltersViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchFiltersViewModel_, SearchFiltersView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public SearchFiltersViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchFiltersViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchFiltersViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchFiltersViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchFiltersViewModel_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SearchFiltersViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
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
    // The row always spans the whole grid, for example 3 of 3 columns.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
