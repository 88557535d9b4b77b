package com.valsatix.android.features.common.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base RecyclerView adapter that allows us to maintain all common data and methods
 * for all of our adapters. It uses generics so it can be used with different data types.
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * The context of whatever is using this class.
	 */
	protected Context context;

	/**
	 * The data the RecyclerView is representing. We store it as a list of items of type T,
	 * which will be whatever item we're working with.
	 */
	protected List<T> items;

	/**
	 * An interface for listening for when items are clicked.
	 *
	 * @param <T> The item of the adapter.
	 */
	public interface OnItemClickListener<T>
	{
		/**
		 * Called when an item within the adapter is clicked.
		 * @param view The viewed clicked.
		 * @param position The position of the clicked item.
		 * @param item The item data that was clicked.
		 */
		void onItemClick(View view, int position, T item);
	}

	/**
	 * A class that listens for and is notified about an item's click event.
	 */
	protected OnItemClickListener<T> itemClickListener;

	/**
	 * Create an adapter with a list of empty items.
	 *
	 * @param context The context of whatever is using this class.
	 */
	public RecyclerViewAdapter(Context context)
	{
		// The list is a fresh ArrayList, so the add and remove methods work on it; a list passed
		// to the other constructor must also be modifiable.
		this(context, new ArrayList<T>());
	}

	/**
	 * Create an adapter with existing items, given to the adapter on creation.
	 *
	 * @param context The context of whatever is using this class.
	 * @param items   The items this adapter will be showing.
	 */
	public RecyclerViewAdapter(Context context, List<T> items)
	{
		this.context = context;
		// The caller's list is kept as is, so changes made through the adapter also show in that
		// list, and later changes to that list show in the adapter.
		this.items = items;
	}

	/**
	 * Add an item to the dataset and notify the adapter. <p>
	 *
	 * To avoid updating the entire list and flashing the view all over again, we're instead
	 * using <code>notifyItemInserted</code> so we can just add the one item and be done.
	 *
	 * @param item The item to add.
	 */
	public void addItem(T item)
	{
		items.add(item);
		notifyItemInserted(items.size() - 1);
	}

	/**
	 * Add a group of items to the dataset and notify the adapter. <p>
	 *
	 * To avoid updating the entire list and flashing the view all over again, we're instead
	 * using <code>notifyItemRangeInserted</code> so we can just update those that were added.
	 *
	 * @param newItems The items we're adding.
	 */
	public void addItems(List<T> newItems)
	{
		int currentCount = items.size();
		items.addAll(newItems);
		notifyItemRangeInserted(currentCount, newItems.size());
	}

	/**
	 * Clear and refresh all items in the list.
	 */
	public void clearItems()
	{
		items.clear();
		// Without per-item changes to report, the whole list has to be redrawn.
		notifyDataSetChanged();
	}

	/**
	 * Get the list items from the adapter.
	 *
	 * @return A list of the items being represented.
	 */
	public List<T> getItems()
	{
		return items;
	}

	/**
	 * Get the specific item in the list.
	 *
	 * @param position The position of the item to retrieve.
	 * @return The item in the dataset at that position
	 */
	public T getItem(int position)
	{
		return items.get(position);
	}

	/**
	 * Get the current context of whatever is using this adapter.
	 *
	 * @return The context.
	 */
	public Context getContext()
	{
		return context;
	}

	/**
	 * Insert an item at the given position, appending it when the list is empty
	 * or the position is past the end.
	 */
	public void insertItemAt(int position, T item) {
		// An empty list takes the item at the end whatever the position, even a negative one.
		if (isEmpty()) {
			addItem(item);
			return;
		}
		// A position at or past the end appends the item, so only a negative position reaches the
		// check below and throws.
		if (position >= getItemCount()) {
			addItem(item);
			return;
		}
		validatePosition(position);
		items.add(position, item);
		notifyItemInserted(position);
	}

	/**
	 * This allows us to respond to item interaction enabling us to do things like call onClick, onItemLongClick
	 * and more. Since we're using generics here, whenever an item is clicked we'll get the object that was clicked
	 * inside the <code>onItemClick(...)</code> method. <p>
	 *
	 * This is basically the same as: <p>
	 *
	 * <pre>
	 * {@code
	 * myView.setOnClickListener(new View.OnClickListener() {
	 *          onClick(View v) {
	 *              // do something with data
	 *              int currentPosition = v.getTag();
	 *
	 *              // get object from data array using position value
	 *          }
	 * }
	 * </pre>
	 *
	 * except here instead of having to create an anonymous <code>OnItemClickListener</code> and get the data
	 * yourself, it's passed to you in the <code>onItemClick</code> method.
	 *
	 * @param itemClickListener The listener that will be called when an item in the adapter is clicked.
	 */
	public void setOnItemClickListener(final OnItemClickListener<T> itemClickListener)
	{
		this.itemClickListener = itemClickListener;
	}

	/**
	 * Check if the dataset being managed by the adapter is empty.
	 *
	 * @return <code>true</code> if there are no data items; <code>false</code> if at least one item.
	 */
	public boolean isEmpty()
	{
		return items.isEmpty();
	}

	/**
	 * Checks if the dataset is not empty. This is just a readable alternative to <code>!isEmpty()</code>.
	 *
	 * @return <code>true</code> if there is at least one item; <code>false</code> if no items.
	 * @see #isEmpty()
	 */
	public boolean isNotEmpty()
	{
		return !isEmpty();
	}

	/**
	 * The highest position that has already played its enter animation.
	 */
	protected int lastAnimatedPosition = -1;

	/**
	 * Whether the animations should stop running after a specific one. This is because we don't want
	 * (most of the time) a specific animation to run for every new item added to the list. Having this
	 * as <code>true</code> would mean only the current items will animate once.
	 */
	protected boolean animationsLocked = false;

	/**
	 * When items are created from the view holder, we can use this to specify the animation we'd like
	 * to show for it.
	 *
	 * @param viewToAnimate The view corresponding to the item that is animating in the view.
	 * @param position      The current position of the item that is animating in the view.
	 */
	protected void playEnterAnimation(View viewToAnimate, int position)
	{
		// If locked, we shouldn't be animating any of the views.
		if (animationsLocked)
		{
			return;
		}

		// Only animate items past the last animated position.
		if (position > lastAnimatedPosition)
		{
			lastAnimatedPosition = position;

			// Each item starts 100 pixels lower and fully transparent, then slides up and fades
			// in.
			viewToAnimate.setTranslationY(100);
			viewToAnimate.setAlpha(0);

			// Each position waits 20 ms more than the one before, so item 5 starts 100 ms in and
			// the rows appear in a stagger. Running on the view's own animator replaces any
			// animation already on that view.
			viewToAnimate
				.animate()
				.translationY(0)
				.alpha(1)
				.setStartDelay(position * 20)
				.setInterpolator(new DecelerateInterpolator(2.f))
				.setDuration(200)
				.setListener(new AnimatorListenerAdapter()
				{
					// The first animation to end locks everything, so rows that first bind after
					// that point never animate.
					@Override
					public void onAnimationEnd(Animator animation)
					{
						// Once an animation finishes, lock all further animations.
						animationsLocked = true;
					}
				})
				.start();
		}
	}

	/**
	 * When removing an item, the adapter needs to be notified that it happened. Since we don't know whatever position
	 * the item is in, we've looked through the item list and got the index based on the current object. This allows
	 * us to use <code>notifyItemRemoved</code> to not worry about needing to reset the entire view.
	 *
	 * @param item The item to be removed from the adatpers list.
	 */
	public void removeItem(T item)
	{
		if (!items.isEmpty())
		{
			// Get the index of the item in the current list.
			int position = items.indexOf(item);

			// Remove it from the list.
			items.remove(item);

			// This allows us to remove only the item being changed, rather than having the entire list flash when we don't need it to.
			notifyItemRemoved(position);
		}
	}

	/**
	 * Remove an item from the adapter, based on the position of the item instead of what object it is. In cases
	 * of managing multiple items of the same type, this will be helpful when you want to delete an item.
	 *
	 * @param position The index of the item to remove.
	 */
	public void removeItemAt(int position) {

		// An index outside the list is ignored quietly, while setItem and updateItem throw
		// instead.
		boolean isWithinAcceptableRange = (position >= 0 && position < items.size());
		if (isWithinAcceptableRange)
		{
			// Remove it from the list.
			items.remove(position);

			// This allows us to remove only the item being changed, rather than having the entire list flash when we don't need it to.
			notifyItemRemoved(position);
		}
	}

	/**
	 * Replace all items from the adatpers list.
	 *
	 * @param newItems The list of items that will take its place.
	 */
	public void replaceItems(List<T> newItems)
	{
		// If newItems is this same list, clearing it first empties both and leaves the adapter
		// empty.
		items.clear();
		items.addAll(newItems);
		notifyDataSetChanged();
	}

	/**
	 * Set the specific item within the list. replaces the item object with the data that was passed.
	 *
	 * @param position The position of the item to set.
	 * @param item     The object that will be set at the position supplied.
	 */
	public void setItem(int position, T item)
	{
		// setItem and updateItem are the same. Both throw for a position outside the list and
		// redraw only that row.
		validatePosition(position);
		items.set(position, item);
		notifyItemChanged(position);
	}

	/**
	 * Set all of the items from the adapter.
	 *
	 * @param newItems The items to set in the adapter.
	 */
	public void setItems(List<T> newItems)
	{
		// Unlike replaceItems, this shares the caller's list and does not copy it, so that list
		// must be modifiable if add or remove is called later.
		this.items = newItems;
		this.notifyDataSetChanged();
	}

	/**
	 * Update the item at an index.
	 * @param position The position of the item to update.
	 * @param item     The new item.
	 */
	public void updateItem(int position, T item){
		validatePosition(position);
		items.set(position, item);
		notifyItemChanged(position);
	}

	/**
	 * Asserts that the positioned specified falls within the item list's range.
	 * @param position the blind position in the list.
	 * @throws ArrayIndexOutOfBoundsException if we specify a position outside of our list range.
	 */
	public void validatePosition(int position) {
		if (position < 0 || position >= items.size()) {
			// The upper bound in the message is size - 1. It reads -1 for an empty list.
			throw new ArrayIndexOutOfBoundsException(
				String.format("position=%d , where range[0, %d]", position, items.size() - 1));
		}
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	@Override
	public long getItemId(int position)
	{
		// Every row has the same id, 0, so stable ids must not be turned on for this adapter.
		return 0;
	}
}
