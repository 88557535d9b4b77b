/*
 * Registers each feature view model's assisted factory in the map that HiltMavericksEntryPoint
 * exposes, keyed by the view model's class. HiltMavericksViewModelFactory builds a
 * MavericksViewModelComponent, reads this map and looks up the class it was given, so a view model
 * without an entry here has no factory to find. Each factory is resolved inside that component,
 * which means it can depend on MavericksViewModelScoped bindings as well as singleton ones.
 */
package com.valsatix.android.app.core.mavericks

import com.valsatix.android.features.appliedjobs.AppliedJobsViewModel
import com.valsatix.android.features.ccpa.datarequest.download.DownloadViewModel
import com.valsatix.android.features.ccpa.datarequest.newrequest.NewRequestViewModel
import com.valsatix.android.features.ccpa.datarequest.pending.PendingRequestViewModel
import com.valsatix.android.features.ccpa.datarequest.status.StatusViewModel
import com.valsatix.android.features.ccpa.delete.confirmation.DeletionConfirmationDialogViewModel
import com.valsatix.android.features.ccpa.delete.pending.DeletionPendingViewModel
import com.valsatix.android.features.ccpa.delete.status.DeletionStatusViewModel
import com.valsatix.android.features.externaljob.ExternalJobViewModel
import com.valsatix.android.features.jobdetails.JobDetailsViewModel
import com.valsatix.android.features.savedjobs.SavedJobsViewModel
import com.valsatix.android.features.suggestedjobs.SuggestedJobsViewModel
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.multibindings.IntoMap

/**
 * Installed in MavericksViewModelComponent instead of the singleton component, so the map exists
 * only within that component and is built fresh for each component instance.
 */
@Module
@InstallIn(MavericksViewModelComponent::class)
interface MavericksViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(AppliedJobsViewModel::class)
    fun appliedJobsViewModelFactory(factory: AppliedJobsViewModel.Factory): AssistedViewModelFactory<*, *>

    /**
     * The method name plays no part in the lookup; only the key class does, so this entry is found
     * under DeletionConfirmationDialogViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DeletionConfirmationDialogViewModel::class)
    fun deletionConfirmationViewModelFactory(factory: DeletionConfirmationDialogViewModel.Factory):
        AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(DeletionPendingViewModel::class)
    fun deletionPendingViewModelFactory(factory: DeletionPendingViewModel.Factory):
        AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(DeletionStatusViewModel::class)
    fun deletionStatusViewModelFactory(factory: DeletionStatusViewModel.Factory):
        AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(DownloadViewModel::class)
    fun downloadViewModelFactory(factory: DownloadViewModel.Factory):
        AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(ExternalJobViewModel::class)
    fun externalJobViewModelFactory(factory: ExternalJobViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(JobDetailsViewModel::class)
    fun jobDetailsViewModelFactory(factory: JobDetailsViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(NewRequestViewModel::class)
    fun newRequestViewModelFactory(factory: NewRequestViewModel.Factory):
        AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(PendingRequestViewModel::class)
    fun pendingRequestViewModelFactory(factory: PendingRequestViewModel.Factory):
        AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(SavedJobsViewModel::class)
    fun savedJobsViewModelFactory(factory: SavedJobsViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(StatusViewModel::class)
    fun statusViewModelFactory(factory: StatusViewModel.Factory):
        AssistedViewModelFactory<*, *>

    /**
     * A new view model is registered by adding another entry of this same form; nothing else in
     * this module needs to change.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SuggestedJobsViewModel::class)
    fun suggestedJobsViewModelFactory(factory: SuggestedJobsViewModel.Factory): AssistedViewModelFactory<*, *>
}
