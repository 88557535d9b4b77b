/*
 * Builds the references screen on an activity: it looks up the list, progress bar, toolbar and GIF
 * view, and sets up a RecyclerView backed by a ReferenceAdapter. The presenter pushes data and
 * state through the ReferencesUi methods, while registerEventListeners routes action-button clicks
 * and bottom-of-list scrolls back to it. The MenuViewController receives every scroll, and it is
 * hidden before a menu choice is passed on. For load-more, the last adapter item counts as a
 * progress row when its reference is null.
 */
package com.valsatix.android.features.reference.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.RequestManager;
import com.valsatix.android.R;
import com.valsatix.android.app.core.DeprecatedUiBaseActivity;
import com.valsatix.android.features.reference.adapter.ReferenceAdapter;
import com.valsatix.android.features.reference.presenter.ReferencePresenter;
import com.valsatix.android.features.resume.view.MenuView;
import com.valsatix.android.features.resume.view.MenuViewController;
import com.valsatix.android.features.search.view.OnVerticalScrollListener;
import com.valsatix.android.pojos.ProfessionalReference;
import com.valsatix.android.utils.TimestampFormatter;
import com.valsatix.android.utils.interpolator.common.Interpolators;
import com.valsatix.android.utils.recyclerview.WrapContentLinearLayoutManager;
import com.valsatix.android.utils.recyclerview.animator.CardItemAnimator;
import com.valsatix.android.utils.recyclerview.decoration.SpacingItemDecoration;

import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ReferencesUiImpl implements ReferencesUi {

	private final ReferenceAdapter adapter;
	private final DeprecatedUiBaseActivity activity;

	/**
	 * Set once in the constructor; both the scroll listener and the delete menu read it.
	 */
	MenuViewController menuController;
	RequestManager requestManager;

	private final RecyclerView recyclerView;
	private final MaterialProgressBar progressBar;
	private final Toolbar toolbar;
	private final ImageView gifView;

	/**
	 * The activity's layout must already contain recyclerView, progressBar, toolbar and
	 * referenceGifView, because each is found by id here and used without a null check.
	 */
	public ReferencesUiImpl(DeprecatedUiBaseActivity activity, MenuViewController menuController, RequestManager requestManager,
			TimestampFormatter timestampFormatter) {
		this.activity = activity;
		this.menuController = menuController;
		this.requestManager = requestManager;

		recyclerView = activity.findViewById(R.id.recyclerView);
		progressBar = activity.findViewById(R.id.progressBar);
		toolbar = activity.findViewById(R.id.toolbar);
		gifView = activity.findViewById(R.id.referenceGifView);

		adapter = new ReferenceAdapter(activity, timestampFormatter);
		recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(activity));
		recyclerView.setAdapter(adapter);

		recyclerView.setItemAnimator(new CardItemAnimator(Interpolators.ACCELERATE.newInterpolator()));
		recyclerView.addItemDecoration(new SpacingItemDecoration(activity, R.dimen.list_spacing));
		// Passes every scroll delta to the menu controller, whether or not a menu is open.
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				menuController.onScrolled(recyclerView, dx, dy);
			}
		});

		activity.setSupportActionBar(toolbar);
		// getSupportActionBar returns the toolbar only after setSupportActionBar, so these two
		// lines must stay in this order.
		activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * Hides the menu before forwarding the click, so the listener runs with the menu already
	 * dismissed.
	 */
	private void dispatchMenuItemClick(MenuView.OnMenuItemClickListener listener, View view, int position) {
		menuController.hideMenu();
		listener.onItemClick(view, position);
	}

	@Override
	public void addItems(List<ReferenceAdapter.Item> items) {
		// Any arriving items hide the congratulations GIF view.
		gifView.setVisibility(View.GONE);
		adapter.addItems(items);
	}

	@Override
	public void registerEventListeners(final ReferencePresenter presenter) {
		adapter.setOnItemClickListener(new ReferenceAdapter.OnItemClickListener() {

			@Override
			public void onActionButtonClick(View view, int position, ProfessionalReference reference) {
				presenter.onActionButtonClick(view, position, reference);
			}
		});

		// Each call adds another scroll listener alongside the menu listener from the constructor,
		// so repeated calls deliver onScrollToBottom once per registration.
		recyclerView.addOnScrollListener(new OnVerticalScrollListener() {
			@Override
			public void onScrolledToBottom() {
				presenter.onScrollToBottom();
			}
		});
	}

	@Override
	public void showCongratsGif(long duration, final Runnable endAction) {
		gifView.setVisibility(View.VISIBLE);

		requestManager.load(R.drawable.reference).into(gifView);
		recyclerView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);

		gifView.postDelayed(new Runnable() {
			@Override
			public void run() {

				gifView.animate()
						.setStartDelay(250)
						.setDuration(1000)
						.setInterpolator(Interpolators.OVERSHOOT.newInterpolator())
						.scaleX(0)
						.scaleY(0)
						.setListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								super.onAnimationEnd(animation);
								// The progress bar is made visible here whatever its state was
								// before the GIF. The GIF view stays visible at zero scale until
								// addItems sets it to GONE.
								recyclerView.setVisibility(View.VISIBLE);
								progressBar.setVisibility(View.VISIBLE);
								endAction.run();
							}
						})
						.start();
			}
		}, duration);
	}

	@Override
	public void showDeleteReferenceConfirmDialog(MaterialDialog.SingleButtonCallback callback) {
		// Skips the dialog while the activity is finishing; in that case callback never runs.
		if (!activity.isFinishing()) {
			new MaterialDialog.Builder(activity)
					.title(R.string.reference_delete_dialog_title)
					.content(R.string.reference_delete_dialog_body)
					.positiveColorRes(R.color.redText)
					.negativeColorRes(R.color.gray55)
					.positiveText(R.string.reference_delete_dialog_positive)
					.negativeText(android.R.string.cancel)
					.onPositive(callback)
					.show();
		}
	}

	@Override
	public void showDeleteReferenceMenu(View view, MenuView.OnMenuItemClickListener menuListener) {
		// Opens or closes a menu with one delete entry; a click on that entry goes through
		// dispatchMenuItemClick, which closes the menu first.
		menuController.toggle(
				view,
				Arrays.asList(new MenuView.Item(R.string.reference_delete_message, R.drawable.ic_clear_gray_24dp)),
				(view1, position) -> dispatchMenuItemClick(menuListener, view1, position)
		);
	}

	@Override
	public void showLoadMore(boolean loadMore) {
		// True appends a progress item. False removes the last item only when its reference is
		// null, and does nothing on an empty adapter. For example, with five references plus a
		// progress row (count 6), false removes position 5. Two true calls add two progress rows,
		// and one false call removes only the last.
		if (loadMore) {
			adapter.addItem(ReferenceAdapter.Item.newProgress());
		} else if (!adapter.isEmpty() && adapter.getItem(adapter.getItemCount() - 1).reference == null) {
			adapter.removeItemAt(adapter.getItemCount() - 1);
		}
	}

	@Override
	public void showProgress(boolean inProgress) {
		if (inProgress) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void showRejectReferenceConfirmDialog(MaterialDialog.SingleButtonCallback callback) {
		// Same finishing guard and button colours as the delete dialog, but with the reject
		// strings; only the positive button invokes callback.
		if (!activity.isFinishing()) {
			new MaterialDialog.Builder(activity)
					.title(R.string.reference_reject_dialog_title)
					.content(R.string.reference_reject_dialog_body)
					.positiveColorRes(R.color.redText)
					.negativeColorRes(R.color.gray55)
					.positiveText(R.string.reference_reject_dialog_positive)
					.negativeText(android.R.string.cancel)
					.onPositive(callback)
					.show();
		}
	}

	@Override
	public MenuViewController getMenuController() {
		return menuController;
	}

	@Override
	public void notifyDataSetChanged() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void removeItemAt(int adapterPosition) {
		// The position is an adapter position, so it counts a trailing progress row if one is
		// present.
		adapter.removeItemAt(adapterPosition);
	}
}
