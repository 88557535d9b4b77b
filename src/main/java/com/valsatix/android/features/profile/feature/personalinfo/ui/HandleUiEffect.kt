/*
 * Turns each one-shot effect from the personal-info view model into fragment-level work: launching
 * the image cropper, navigating back, or opening location autocomplete. The fragment supplies the
 * context, navigation controller, activity-result launcher and view model that the branches use.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import android.content.Intent
import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.valsatix.android.features.profile.feature.personalinfo.PersonalInfoUiEffect
import com.valsatix.android.utils.cropper.CropImageActivity
import com.valsatix.android.utils.cropper.CropImageOptions
import com.valsatix.android.utils.navigation.ext.safeNavigate

/**
 * Handles a one-shot UI effect and then reports it to the view model as consumed.
 */
internal suspend fun handleUiEffect(fragment: PersonalInfoFragment, effect: PersonalInfoUiEffect) {
    when (effect) {
        is PersonalInfoUiEffect.GoToPickAvatar -> {
            val intent = Intent(fragment.requireContext(), CropImageActivity::class.java)
            val bundle = Bundle().apply {
                // The default CropImageOptions are stored in a nested Bundle, and that Bundle is
                // attached under the "bundle" extra rather than placed directly on the intent.
                putParcelable("CROP_IMAGE_EXTRA_OPTIONS", CropImageOptions())
            }
            intent.putExtra("bundle", bundle)
            fragment.cropImageLauncher.launch(intent)
        }

        is PersonalInfoUiEffect.GoBack -> {
            // navigateUp returns false when there is nothing to pop, so the host activity is
            // finished instead and the screen is left either way.
            if (!fragment.findNavController().navigateUp()) {
                fragment.requireActivity().finish()
            }
        }

        is PersonalInfoUiEffect.OpenLocationAutoComplete -> {
            fragment.findNavController().safeNavigate(
                PersonalInfoFragmentDirections
                    .actionPersonalInfoFragmentToAutoCompleteFragment(
                        type = effect.type,
                        initialText = effect.initialText,
                    )
            )
        }
    }
    // This runs after whichever branch was taken, including the finish path, but it is skipped if
    // a branch throws.
    fragment.viewModel.onUiEffectConsumed(effect)
}
