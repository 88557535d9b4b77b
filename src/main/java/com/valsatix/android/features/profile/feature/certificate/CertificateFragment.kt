package com.valsatix.android.features.profile.feature.certificate

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valsatix.android.design.ui.DefaultUserMessagesHandler
import com.valsatix.android.features.autocomplete.AutoCompleteData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CertificateFragment : Hilt_CertificateFragment() {

    /**
     * Scoped to this fragment, so the state survives configuration changes but not leaving the
     * screen.
     */
    val viewModel by viewModels<CertificateViewModel>()

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            // System back goes through the view model like the toolbar back button, so both paths
            // share the same discard handling.
            BackHandler(onBack = viewModel::onBackPressed)

            CertificateScreen(
                uiState = viewModel.uiState,
                onBackClick = viewModel::onBackPressed,
                onSaveClick = viewModel::onSave,
                onRemoveClick = viewModel::onRemoveClick,
                onCertificateSearchClick = viewModel::onCertificateSearchClick,
                onAuthorityChange = viewModel::onAuthorityChange,
                onYearChange = viewModel::onYearChange,
                onYearClick = viewModel::onYearClick,
                onDescriptionChange = viewModel::onDescriptionChange,
                onCloseSuccess = viewModel::refreshProfile,
                onCloseModal = viewModel::onCloseModal,
                onDiscardClick = viewModel::onDiscardClick,
                onConfirmRemoval = viewModel::onRemoveConfirmed,
            )

            // Effects arrive as a StateFlow value; consumeUiEffect reports each one as handled, so
            // it is not run again on recomposition.
            UiEffectsHandler(
                effect = viewModel.uiEffectsFlow.collectAsState().value,
                navController = findNavController(),
                consumeUiEffect = viewModel::onUiEffectConsumed,
                onCertificateYearSelect = viewModel::onYearChange,
                isFragmentVisible = requireActivity().isFinishing.not(),
                context = context,
            )

            DefaultUserMessagesHandler(
                viewModel = viewModel,
            )
        }

        // Result is not used
        requireActivity().isFinishing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is registered per view lifecycle; a result sent under "AUTO_COMPLETE_KEY"
        // while this fragment is stopped is delivered once it is started again.
        setFragmentResultListener("AUTO_COMPLETE_KEY") { _, bundle ->
            // The typed getParcelable overload is only available from API 33
            val autoCompleteData = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("DATA_KEY", AutoCompleteData::class.java)
            } else {
                // Before API 33 only the untyped overload exists; the safe cast yields null
                // instead of throwing when the stored value is not AutoCompleteData, so
                // onCertificateReceived must accept null.
                bundle.getParcelable<Parcelable>("DATA_KEY") as? AutoCompleteData
            }
            viewModel.onCertificateReceived(autoCompleteData)
        }
    }
}
