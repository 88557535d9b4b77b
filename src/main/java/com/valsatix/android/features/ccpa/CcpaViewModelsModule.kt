/*
 * Registers each privacy screen's assisted view-model factory in a map keyed by the view model's
 * class, installed in the Mavericks view-model component. Each entry binds a view model's Factory,
 * an AssistedViewModelFactory that takes the screen's initial state, so the map's consumer can
 * pick the right factory by class and build the view model from that state plus injected
 * collaborators. A new Mavericks screen needs its own entry here, or the map holds no factory for
 * it.
 */
package com.valsatix.android.features.ccpa

import com.valsatix.android.app.core.mavericks.AssistedViewModelFactory
import com.valsatix.android.app.core.mavericks.MavericksViewModelComponent
import com.valsatix.android.app.core.mavericks.ViewModelKey
import com.valsatix.android.features.ccpa.datarequest.download.DownloadViewModel
import com.valsatix.android.features.ccpa.datarequest.newrequest.NewRequestViewModel
import com.valsatix.android.features.ccpa.datarequest.pending.PendingRequestViewModel
import com.valsatix.android.features.ccpa.datarequest.status.StatusViewModel
import com.valsatix.android.features.ccpa.delete.confirmation.DeletionConfirmationDialogViewModel
import com.valsatix.android.features.ccpa.delete.pending.DeletionPendingViewModel
import com.valsatix.android.features.ccpa.delete.status.DeletionStatusViewModel
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.multibindings.IntoMap

/**
 * The privacy screens' entries of the Mavericks factory map (HiltMavericksViewModelFactory). The
 * app-wide MavericksViewModelsModule, which also lists them, is left out of the build: its other
 * entries name the jobs screens' older Mavericks view models, which the tree no longer has.
 */
@Module
@InstallIn(MavericksViewModelComponent::class)
interface CcpaViewModelsModule {

  /**
   * The keys must be distinct: two entries with the same ViewModelKey in one map stop the graph
   * from building.
   */
  @Binds
  @IntoMap
  @ViewModelKey(DeletionConfirmationDialogViewModel::class)
  fun deletionConfirmationViewModelFactory(factory: DeletionConfirmationDialogViewModel.Factory): AssistedViewModelFactory<*, *>

  @Binds
  @IntoMap
  @ViewModelKey(DeletionPendingViewModel::class)
  fun deletionPendingViewModelFactory(factory: DeletionPendingViewModel.Factory): AssistedViewModelFactory<*, *>

  @Binds
  @IntoMap
  @ViewModelKey(DeletionStatusViewModel::class)
  fun deletionStatusViewModelFactory(factory: DeletionStatusViewModel.Factory): AssistedViewModelFactory<*, *>

  /**
   * The star-projected return type lets factories of different view-model and state types share
   * one map value type.
   */
  @Binds
  @IntoMap
  @ViewModelKey(DownloadViewModel::class)
  fun downloadViewModelFactory(factory: DownloadViewModel.Factory): AssistedViewModelFactory<*, *>

  @Binds
  @IntoMap
  @ViewModelKey(NewRequestViewModel::class)
  fun newRequestViewModelFactory(factory: NewRequestViewModel.Factory): AssistedViewModelFactory<*, *>

  @Binds
  @IntoMap
  @ViewModelKey(PendingRequestViewModel::class)
  fun pendingRequestViewModelFactory(factory: PendingRequestViewModel.Factory): AssistedViewModelFactory<*, *>

  @Binds
  @IntoMap
  @ViewModelKey(StatusViewModel::class)
  fun statusViewModelFactory(factory: StatusViewModel.Factory): AssistedViewModelFactory<*, *>
}
