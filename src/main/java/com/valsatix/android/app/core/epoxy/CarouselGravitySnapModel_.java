/*
 * Represents a programmatically built CarouselGravitySnap row as an Epoxy model and holds its
 * settings until a controller adds it and a view is bound. The chained setters store each value
 * and mark it in a bit set. Settings in one group are exclusive: numViewsToShowOnScreen and
 * initialPrefetchItemCount replace each other, as do paddingRes, paddingDp and padding.
 * bind(object) pushes every setting onto the view, while bind(object, previousModel) pushes only
 * those that differ from the model last bound to that view. addTo requires that models was called,
 * and equals and hashCode compare the settings plus only the presence of each listener.
 */
package com.valsatix.android.app.core.epoxy;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

/**
 * Generated file. Do not modify! Edit EpoxyModelClass and rebuild to update generated code.
 * <p/>
 * An {@link EpoxyModel} representation of
 * {@link CarouselGravitySnap}.
 * <p>
 * You can use this model directly, or can create your own subclass of it to add custom behavior.
 * The most common reason to add something custom is to extend a base class, so that
 * it inherits that behavior along with any new behavior you add there.
 * <p>
 * Subclasses should only override methods which don't have the {@code @Override} annotation.
 * <p>
 */
public class CarouselGravitySnapModel_ extends EpoxyModel<CarouselGravitySnap> implements GeneratedModel<CarouselGravitySnap>, CarouselGravitySnapModelBuilder {
    /**
     * Each listener is optional: callbacks reach it only when it is non-null, and equals and
     * hashCode look only at whether it is set, not at which listener it is.
     */
    private OnModelBoundListener<CarouselGravitySnapModel_, CarouselGravitySnap> onBindListener_EpoxyGeneratedModel;
    private OnModelUnboundListener<CarouselGravitySnapModel_, CarouselGravitySnap> onUnbindListener_EpoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CarouselGravitySnapModel_, CarouselGravitySnap> onVisibilityStateChangedListener_EpoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CarouselGravitySnapModel_, CarouselGravitySnap> onVisibilityChangedListener_EpoxyGeneratedModel;
    /**
     * Bits 1 and 2 record which of numViewsToShowOnScreen and initialPrefetchItemCount was set
     * last, bits 3 to 5 which padding form was set last, and bit 6 that models was given; bind
     * reads them to pick view setters.
     */
    private final BitSet _epoxyData = new BitSet(7);

    /**
     * Has no bit in _epoxyData, so both bind methods treat it as always set, with false as the
     * default.
     */
    private boolean fixedSize_Boolean = false;
    /**
     * Zero is also what bind passes to setNumViewsToShowOnScreen when neither this nor
     * initialPrefetchItemCount was chosen.
     */
    private float numViewsToShow_Float = 0.0F;
    private int prefetchItemCount_Int = 0;
    @DimenRes
    private int paddingRes_Int = 0;
    @Dimension(unit = Dimension.DP)
    private int paddingDp_Int = -1;
    @Nullable
    private Carousel.Padding padding_Padding = null;
    @NonNull
    private List<? extends EpoxyModel<?>> models_List;

    /**
     * Sets whether rows within the Carousel have a fixed size.
     * Setting this to true can increase performance but will cause item size changes to
     * the rows to be ignored.
     */
    @Override
    public CarouselGravitySnapModel_ hasFixedSize(boolean value) {
        // onMutation runs before the field changes so the base class can check whether the model
        // may still be modified.
        onMutation();
        this.fixedSize_Boolean = value;
        return this;
    }

    /**
     * Returns whether rows within the Carousel have a fixed size.
     * Setting this to true can increase performance but will cause item size changes to
     * the rows to be ignored.
     */
    public boolean hasFixedSize() {
        return this.fixedSize_Boolean;
    }

    /**
     * If set, number of views to show sets the width of each item as a percentage
     * of the Carousel width. For example, if set to: 3.5, each item will take up 1/3.5 = 28.6%
     * of the Carousel's width.
     */
    @Override
    public CarouselGravitySnapModel_ numViewsToShowOnScreen(float value) {
        // Marks this choice and drops the prefetch count back to 0. For example,
        // initialPrefetchItemCount(3) followed by numViewsToShowOnScreen(2.5f) binds only 2.5.
        _epoxyData.set(1);
        _epoxyData.clear(2);
        this.prefetchItemCount_Int = 0;
        onMutation();
        this.numViewsToShow_Float = value;
        return this;
    }

    /**
     * If set, number of views to show sets the width of each item as a percentage
     * of the Carousel width. For example, if set to: 3.5, each item will take up 1/3.5 = 28.6%
     * of the Carousel's width.
     */
    public float numViewsToShowOnScreenFloat() {
        return this.numViewsToShow_Float;
    }

    @Override
    public CarouselGravitySnapModel_ initialPrefetchItemCount(int value) {
        // Clears the item-width choice and zeroes its value, so bind calls
        // setInitialPrefetchItemCount instead of setNumViewsToShowOnScreen.
        _epoxyData.set(2);
        _epoxyData.clear(1);
        this.numViewsToShow_Float = 0;
        onMutation();
        this.prefetchItemCount_Int = value;
        return this;
    }

    public int initialPrefetchItemCountInt() {
        return this.prefetchItemCount_Int;
    }

    /**
     * Sets the padding that will be applied to the edges of the carousel.
     */
    @Override
    public CarouselGravitySnapModel_ paddingRes(@DimenRes int value) {
        // Selects the resource form and resets the dp and object forms to -1 and null, so bind
        // applies exactly one padding setter.
        _epoxyData.set(3);
        _epoxyData.clear(4);
        this.paddingDp_Int = -1;
        _epoxyData.clear(5);
        this.padding_Padding = null;
        onMutation();
        this.paddingRes_Int = value;
        return this;
    }

    @DimenRes
    public int paddingResInt() {
        return this.paddingRes_Int;
    }

    /**
     * Sets the padding that will be applied to the edges of the carousel.
     */
    @Override
    public CarouselGravitySnapModel_ paddingDp(@Dimension(unit = Dimension.DP) int value) {
        // Selects the dp form and resets the resource and object forms to 0 and null.
        _epoxyData.set(4);
        _epoxyData.clear(3);
        this.paddingRes_Int = 0;
        _epoxyData.clear(5);
        this.padding_Padding = null;
        onMutation();
        this.paddingDp_Int = value;
        return this;
    }

    @Dimension(unit = Dimension.DP)
    public int paddingDpInt() {
        return this.paddingDp_Int;
    }

    /**
     * Sets the padding that will be applied to the edges of the carousel.
     */
    @Override
    public CarouselGravitySnapModel_ padding(@Nullable Carousel.Padding padding) {
        // Selects the object form, which may be null, and resets the resource and dp forms to 0
        // and -1.
        _epoxyData.set(5);
        _epoxyData.clear(3);
        this.paddingRes_Int = 0;
        _epoxyData.clear(4);
        this.paddingDp_Int = -1;
        onMutation();
        this.padding_Padding = padding;
        return this;
    }

    @Nullable
    public Carousel.Padding paddingPadding() {
        return this.padding_Padding;
    }

    @Override
    public CarouselGravitySnapModel_ models(@NonNull List<? extends EpoxyModel<?>> value) {
        // The check makes bit 6 imply a non-null list, since the annotation alone does not stop a
        // null argument.
        if (value == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        _epoxyData.set(6);
        onMutation();
        this.models_List = value;
        return this;
    }

    @NonNull
    public List<? extends EpoxyModel<?>> models() {
        return this.models_List;
    }

    // region Base class methods
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public boolean shouldSaveViewState() {
        // Asks Epoxy to save and restore this view's state across rebinding.
        return true;
    }

    @Override
    public CarouselGravitySnapModel_ layout(@LayoutRes int layoutRes) {
        // Layout resources are rejected here too, because the view is built in code and not
        // inflated.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public CarouselGravitySnapModel_ onBind(OnModelBoundListener<CarouselGravitySnapModel_, CarouselGravitySnap> listener) {
        onMutation();
        this.onBindListener_EpoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CarouselGravitySnapModel_ onUnbind(OnModelUnboundListener<CarouselGravitySnapModel_, CarouselGravitySnap> listener) {
        onMutation();
        this.onUnbindListener_EpoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CarouselGravitySnapModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CarouselGravitySnapModel_, CarouselGravitySnap> listener) {
        onMutation();
        this.onVisibilityChangedListener_EpoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CarouselGravitySnapModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarouselGravitySnapModel_, CarouselGravitySnap> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_EpoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The registered listener sees the event first, then the base class handles it.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CarouselGravitySnap object) {
        OnModelVisibilityChangedListener<CarouselGravitySnapModel_, CarouselGravitySnap> listener = onVisibilityChangedListener_EpoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CarouselGravitySnap object) {
        OnModelVisibilityStateChangedListener<CarouselGravitySnapModel_, CarouselGravitySnap> listener = onVisibilityStateChangedListener_EpoxyGeneratedModel;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void bind(CarouselGravitySnap object) {
        // Applies every setting in a fixed order: padding, then fixed size, then item width or
        // prefetch count, then the child models.
        super.bind(object);
        // Uses the padding form chosen last. If none was chosen, setPaddingDp receives the default
        // -1.
        if (_epoxyData.get(3)) {
            object.setPaddingRes(paddingRes_Int);
        } else if (_epoxyData.get(4)) {
            object.setPaddingDp(paddingDp_Int);
        } else if (_epoxyData.get(5)) {
            object.setPadding(padding_Padding);
        } else {
            object.setPaddingDp(paddingDp_Int);
        }
        object.setHasFixedSize(fixedSize_Boolean);
        // If neither setting was chosen, setNumViewsToShowOnScreen receives the default 0.0.
        if (_epoxyData.get(1)) {
            object.setNumViewsToShowOnScreen(numViewsToShow_Float);
        } else if (_epoxyData.get(2)) {
            object.setInitialPrefetchItemCount(prefetchItemCount_Int);
        } else {
            object.setNumViewsToShowOnScreen(numViewsToShow_Float);
        }
        object.setModels(models_List);
    }

    @Override
    public void bind(CarouselGravitySnap object, EpoxyModel previousModel) {
        // A previous model of another type says nothing about the view's current state, so
        // everything is applied.
        if (!(previousModel instanceof CarouselGravitySnapModel_)) {
            bind(object);
            return;
        }
        CarouselGravitySnapModel_ that = (CarouselGravitySnapModel_) previousModel;
        super.bind(object);
        // Each chosen form is compared with the same field of the previous model, and its setter
        // runs only when the value differs.
        if (_epoxyData.get(3)) {
            int paddingRes_Int = this.paddingRes_Int;
            if (paddingRes_Int != that.paddingRes_Int) {
                object.setPaddingRes(paddingRes_Int);
            }
        } else if (_epoxyData.get(4)) {
            int paddingDp_Int = this.paddingDp_Int;
            if (paddingDp_Int != that.paddingDp_Int) {
                object.setPaddingDp(paddingDp_Int);
            }
        } else if (_epoxyData.get(5)) {
            // A Padding object is compared with equals only when the previous model also used the
            // object form; otherwise it is applied without comparison.
            if (that._epoxyData.get(5)) {
                if (this.padding_Padding != null
                        ? !this.padding_Padding.equals(that.padding_Padding)
                        : that.padding_Padding != null) {
                    object.setPadding(this.padding_Padding);
                }
            } else {
                object.setPadding(this.padding_Padding);
            }
        } else if (that._epoxyData.get(3) || that._epoxyData.get(4) || that._epoxyData.get(5)) {
            object.setPaddingDp(paddingDp_Int);
        }
        boolean fixedSize_Boolean = this.fixedSize_Boolean;
        if (fixedSize_Boolean != that.fixedSize_Boolean) {
            object.setHasFixedSize(fixedSize_Boolean);
        }
        if (_epoxyData.get(1)) {
            // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which == does not.
            if (Float.compare(that.numViewsToShow_Float, this.numViewsToShow_Float) != 0) {
                object.setNumViewsToShowOnScreen(numViewsToShow_Float);
            }
        } else if (_epoxyData.get(2)) {
            int prefetchItemCount_Int = this.prefetchItemCount_Int;
            if (prefetchItemCount_Int != that.prefetchItemCount_Int) {
                object.setInitialPrefetchItemCount(prefetchItemCount_Int);
            }
        } else if (that._epoxyData.get(1) || that._epoxyData.get(2)) {
            object.setNumViewsToShowOnScreen(numViewsToShow_Float);
        }
        List<? extends EpoxyModel<?>> models_List = this.models_List;
        // List.equals compares the child models pairwise, so the carousel gets the new list only
        // when some child or the length differs.
        if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
            object.setModels(models_List);
        }
    }

    @Override
    public void unbind(CarouselGravitySnap object) {
        // The unbind listener runs before clear() is called on the view.
        super.unbind(object);
        if (onUnbindListener_EpoxyGeneratedModel != null) {
            onUnbindListener_EpoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.clear();
    }

    /**
     * This and the other id overloads delegate to EpoxyModel and return this, so chained calls
     * keep the concrete model type.
     */
    @Override
    public CarouselGravitySnapModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CarouselGravitySnapModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CarouselGravitySnapModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public CarouselGravitySnapModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CarouselGravitySnapModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CarouselGravitySnapModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * show and hide only narrow the return type for chaining.
     */
    @Override
    public CarouselGravitySnapModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CarouselGravitySnapModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CarouselGravitySnapModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public CarouselGravitySnapModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the whole row in a grid, whatever the position or item count.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // Returns 0 instead of deriving a type from a layout, which getDefaultLayout refuses to
        // supply.
        return 0;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added first and checked afterwards, so a model without models throws
        // IllegalStateException from here.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!_epoxyData.get(6)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CarouselGravitySnap object, final int position) {
        // Checks that no setter changed the model between being added and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final CarouselGravitySnap object, int position) {
        // The bind listener runs before the second check, so a listener that changes this model is
        // reported with the during-bind message.
        if (onBindListener_EpoxyGeneratedModel != null) {
            onBindListener_EpoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CarouselGravitySnapModel_ reset() {
        // Restores every field to its declared initial value, including -1 for paddingDp, and
        // clears all bits so no earlier choice survives.
        onBindListener_EpoxyGeneratedModel = null;
        onUnbindListener_EpoxyGeneratedModel = null;
        onVisibilityStateChangedListener_EpoxyGeneratedModel = null;
        onVisibilityChangedListener_EpoxyGeneratedModel = null;
        _epoxyData.clear();
        this.fixedSize_Boolean = false;
        this.numViewsToShow_Float = 0;
        this.prefetchItemCount_Int = 0;
        this.paddingRes_Int = 0;
        this.paddingDp_Int = -1;
        this.padding_Padding = null;
        this.models_List = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CarouselGravitySnapModel_)) {
            return false;
        }
        // The bit set is not compared, so a model that called paddingDp(-1) explicitly equals one
        // that never chose padding.
        if (!super.equals(o)) {
            return false;
        }
        CarouselGravitySnapModel_ that = (CarouselGravitySnapModel_) o;
        // Listeners are compared only by presence, so two models holding different non-null
        // listeners can still be equal.
        if ((onBindListener_EpoxyGeneratedModel == null) != (that.onBindListener_EpoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_EpoxyGeneratedModel == null) != (that.onUnbindListener_EpoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_EpoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityChangedListener_EpoxyGeneratedModel == null)) {
            return false;
        }
        if (fixedSize_Boolean != that.fixedSize_Boolean) {
            return false;
        }
        if (Float.compare(that.numViewsToShow_Float, numViewsToShow_Float) != 0) {
            return false;
        }
        if (prefetchItemCount_Int != that.prefetchItemCount_Int) {
            return false;
        }
        if (paddingRes_Int != that.paddingRes_Int) {
            return false;
        }
        if (paddingDp_Int != that.paddingDp_Int) {
            return false;
        }
        if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null) {
            return false;
        }
        if (models_List != null ? !models_List.equals(that.models_List) : that.models_List != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (fixedSize_Boolean ? 1 : 0);
        // 0.0 is mapped straight to 0. Because -0.0F != 0.0F is false, -0.0 also hashes to 0.
        result = 31 * result + (numViewsToShow_Float != 0.0F ? Float.floatToIntBits(numViewsToShow_Float) : 0);
        result = 31 * result + prefetchItemCount_Int;
        result = 31 * result + paddingRes_Int;
        result = 31 * result + paddingDp_Int;
        result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
        result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
        return result;
    }

    // endregion
    @Override
    public String toString() {
        // The labels use the setter names, not the field names, and the listeners are left out.
        return "CarouselGravitySnapModel_{" +
                "hasFixedSize_Boolean=" + fixedSize_Boolean +
                ", numViewsToShowOnScreen_Float=" + numViewsToShow_Float +
                ", initialPrefetchItemCount_Int=" + prefetchItemCount_Int +
                ", paddingRes_Int=" + paddingRes_Int +
                ", paddingDp_Int=" + paddingDp_Int +
                ", padding_Padding=" + padding_Padding +
                ", models_List=" + models_List +
                "}" + super.toString();
    }

    @Override
    public CarouselGravitySnap buildView(ViewGroup parent) {
        // The view is built from the parent's context, spans the parent's width and wraps its
        // content height.
        CarouselGravitySnap view = new CarouselGravitySnap(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
