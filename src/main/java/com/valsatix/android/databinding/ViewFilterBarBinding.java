/*
 * Gives typed access to the view_filter_bar layout, whose root is a ChipGroup holding four Chip
 * children for date, distance, employment and salary. bind looks up the chips in that order and
 * builds the binding only when all four are found; otherwise it throws with the resource name of
 * the first missing chip. inflate builds the view tree and delegates to bind.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.valsatix.android.R;

public final class ViewFilterBarBinding implements ViewBinding {
  @NonNull
  private final ChipGroup rootView;

  @NonNull
  public final Chip dateFilter;

  @NonNull
  public final Chip distanceFilter;

  @NonNull
  public final Chip employmentFilter;

  @NonNull
  public final Chip salaryFilter;

  private ViewFilterBarBinding(@NonNull ChipGroup rootView, @NonNull Chip dateFilter,
      @NonNull Chip distanceFilter, @NonNull Chip employmentFilter, @NonNull Chip salaryFilter) {
    this.rootView = rootView;
    this.dateFilter = dateFilter;
    this.distanceFilter = distanceFilter;
    this.employmentFilter = employmentFilter;
    this.salaryFilter = salaryFilter;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is a separate addView below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_filter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterBarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Example: if dateFilter and distanceFilter are found but employmentFilter is not, id is
    // R.id.employmentFilter at the break, and salaryFilter is never looked up.
    missingId: {
      id = R.id.dateFilter;
      Chip dateFilter = ViewBindings.findChildViewById(rootView, id);
      if (dateFilter == null) {
        break missingId;
      }

      id = R.id.distanceFilter;
      Chip distanceFilter = ViewBindings.findChildViewById(rootView, id);
      if (distanceFilter == null) {
        break missingId;
      }

      id = R.id.employmentFilter;
      Chip employmentFilter = ViewBindings.findChildViewById(rootView, id);
      if (employmentFilter == null) {
        break missingId;
      }

      id = R.id.salaryFilter;
      Chip salaryFilter = ViewBindings.findChildViewById(rootView, id);
      if (salaryFilter == null) {
        break missingId;
      }

      // The root itself is the ChipGroup, so a layout whose root is another type throws
      // ClassCastException here.
      return new ViewFilterBarBinding((ChipGroup) rootView, dateFilter, distanceFilter,
          employmentFilter, salaryFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
