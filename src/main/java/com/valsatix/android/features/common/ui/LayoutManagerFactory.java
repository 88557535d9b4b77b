/*
 * Chooses a RecyclerView layout manager from the screen width. The display width in pixels is
 * divided by an item's minimum width, read from a dimension resource, and the quotient is clamped
 * to column bounds. A count at the minimum gives a linear list, and a higher count gives a grid in
 * which header rows span the whole width. checkBounds runs first, so the bounds are valid before
 * any column count is worked out.
 */
package com.valsatix.android.features.common.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

/**
 * Creates an opinionated layout manager.
 */
public interface LayoutManagerFactory {

	ColumnBounds getColumnBounds();

	RecyclerView.LayoutManager create(@NonNull AdapterPredicate predicate);

	RecyclerView.LayoutManager create(@NonNull AdapterPredicate predicate, @NonNull ColumnBounds bounds);

	interface ColumnBounds {

		/**
		 * DEFAULT allows one to three columns. getColumnBounds returns it, and the one-argument
		 * create uses it.
		 */
		ColumnBounds DEFAULT = new ColumnBounds() {
			@Override public int getMaxColumn() {
				return 3;
			}
			@Override public int getMinColumn() {
				return 1;
			}
		};

		int getMinColumn();
		int getMaxColumn();
	}

	interface AdapterPredicate {

		/** minimum width of a single item, used to work out how many columns fit */
		@DimenRes int getMinWidthDimen();
		/** should it span the whole row like a header */
		boolean isHeader(int position);
	}

	class Impl implements LayoutManagerFactory {

		private Context appContext;
		private WindowManager windowManager;
		private Resources resources;

		public Impl(Context context) {
			// The layout managers built here get the application context, not the context that was
			// passed in.
			this.appContext = context.getApplicationContext();
			this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			this.resources = context.getResources();
		}

		static void checkBounds(ColumnBounds bounds) {
			if (bounds.getMinColumn() < 1) {
				throw new IllegalArgumentException("min column must be at least 1." );
			}
			if (bounds.getMinColumn() > bounds.getMaxColumn()) {
				throw new IllegalArgumentException("min column > max column" );
			}
		}

		int calculateColumnCount(int columnSize, ColumnBounds bounds) {
			DisplayMetrics metrics = getDisplayMetrics();
			Timber.i("display width=" + metrics.widthPixels + ", column size=" + columnSize);
			// Integer division rounds down, so a 1080 px width with a 320 px cell gives 3 columns.
			// With DEFAULT bounds, a result of 0 is raised to 1 and a result of 5 is cut to 3. A
			// cell width of 0 throws ArithmeticException.
			int columns = (metrics.widthPixels / columnSize);
			return Math.min(bounds.getMaxColumn(), Math.max(columns, bounds.getMinColumn()));
		}

		DisplayMetrics getDisplayMetrics() {
			DisplayMetrics metrics = new DisplayMetrics();
			windowManager.getDefaultDisplay().getMetrics(metrics);
			return  metrics;
		}

		@Override
		public RecyclerView.LayoutManager create(@NonNull AdapterPredicate predicate) {
			return create(predicate, ColumnBounds.DEFAULT);
		}

		@Override
		public ColumnBounds getColumnBounds() {
			return ColumnBounds.DEFAULT;
		}

		@Override
		public RecyclerView.LayoutManager create(@NonNull final AdapterPredicate predicate, @NonNull final ColumnBounds bounds) {
			checkBounds(bounds);
			int cellWidth = resources.getDimensionPixelSize(predicate.getMinWidthDimen());
			int columnCount = calculateColumnCount(cellWidth, bounds);

			// A count equal to the minimum, such as 1 with DEFAULT bounds on a narrow screen,
			// gives a linear list. With a minimum of 2, a count of 2 also gives a linear list.
			if (columnCount <= bounds.getMinColumn()) {
				return new LinearLayoutManager(appContext);
			} else {
				final GridLayoutManager gridLayoutManager = new GridLayoutManager(appContext, columnCount);
				gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
					@Override
					public int getSpanSize(int position) {
						// NO_POSITION and non-header items span minColumn cells, while headers
						// span columnCount and so fill the row. With DEFAULT bounds and 3 columns,
						// three items sit side by side and a header takes a row to itself.
						if (position == RecyclerView.NO_POSITION || !predicate.isHeader(position)) {
							return bounds.getMinColumn(); }
						else {
							return columnCount;
						}
					}
				});
				return gridLayoutManager;
			}
		}
	}
}
