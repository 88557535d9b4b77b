/*
 * Contract for the view side of the references screen. The presenter drives the list contents, the
 * progress and load-more indicators, the delete and reject confirmation dialogs, the per-item
 * delete menu and a timed congratulations animation. registerEventListeners is how UI events reach
 * the presenter.
 */
package com.valsatix.android.features.reference.ui;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valsatix.android.features.reference.adapter.ReferenceAdapter;
import com.valsatix.android.features.reference.presenter.ReferencePresenter;
import com.valsatix.android.features.resume.view.MenuView;
import com.valsatix.android.features.resume.view.MenuViewController;

import java.util.List;

public interface ReferencesUi {

	void addItems(List<ReferenceAdapter.Item> items);

	void registerEventListeners(ReferencePresenter presenter);

	void showCongratsGif(long millis, Runnable listener);

	void showDeleteReferenceConfirmDialog(MaterialDialog.SingleButtonCallback callback);

	void showDeleteReferenceMenu(View view, MenuView.OnMenuItemClickListener menuListener);

	void showLoadMore(boolean isLoadMore);

	void showProgress(boolean inProgress);

	void showRejectReferenceConfirmDialog(MaterialDialog.SingleButtonCallback callback);

	MenuViewController getMenuController();

	void notifyDataSetChanged();

	void removeItemAt(int adapterPosition);
}
