/*
 * Shows a recruiter skills check-in as a bottom sheet, with body text and one tappable row that
 * opens the skills editor. The check-in resolution token comes from the navigation arguments and
 * is used on both exits. Tapping the row navigates to the skills screen with that token.
 * Cancelling the sheet instead stores a SKIP resolution with the same token in the previous
 * back-stack entry's saved state, under the key "skills_check_in_result", where the screen below
 * can read it. The title and an empty action list are supplied by overriding members of the base
 * dialog fragment.
 */
package com.valsatix.android.features.checkin.ui.skills

import android.content.DialogInterface

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.valsatix.android.R
import com.valsatix.android.core.dialog.BaseRecruiterCheckInBottomDialogFragment
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.pojos.checkin.Resolution
import com.valsatix.android.pojos.checkin.ResolutionInfo
import com.valsatix.android.utils.navigation.ext.safeNavigate

@ExperimentalFoundationApi
class SkillsRecruiterCheckInBottomSheetFragment :
    BaseRecruiterCheckInBottomDialogFragment() {

    /**
     * Resolved lazily from the navigation arguments; both the row's click handler and onCancel
     * read resolutionToken, so the fragment must be opened through a destination that supplies it.
     */
    private val args: SkillsRecruiterCheckInBottomSheetFragmentArgs by navArgs()

    override val title: StringWrapper
        get() = StringWrapper.Resource(R.string.recruiter_checkins_skills_dialog_title)

    /**
     * No action callbacks are passed to the base class, so the only choices are tapping the row or
     * cancelling.
     */
    override val actions: List<() -> Unit>
        get() = emptyList()

    /**
     * The navigation controller and arguments are touched only inside the click handler, so
     * rendering the content for a preview does not read them.
     */
    @Preview
    @Composable
    private fun contentViewPreview() {
        ContentView()
    }

    @Composable
    override fun ContentView() {

        Column(
            modifier = Modifier
                .padding(start = 24.dp, top = 24.dp, end = 24.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.recruiter_checkins_skills_dialog_body),
                color = Colors.gray83,
                style = DefaultTypography.paragraph
            )

            Spacer(modifier = Modifier.height(24.dp))

            // remembered so the same interaction source survives recomposition and the ripple
            // state is not reset on each redraw.
            val interactionSource = remember { MutableInteractionSource() }
            // Modifier order matters: clickable comes first so the ripple and hit area span the
            // whole box, the background is drawn beneath the border, and the padding sits inside
            // the border. The click opens the skills screen in EDIT mode, outside the profile
            // builder flow, and passes the check-in token along.
            Box(modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(
                        color = Colors.gray40
                    ),
                    enabled = true,
                    onClick = {
                        findNavController().safeNavigate(
                            SkillsRecruiterCheckInBottomSheetFragmentDirections
                                .actionSkillsRecruiterCheckInBottomSheetFragmentToSkillsFragment(
                                    mode = ProfileViewMode.EDIT,
                                    isPartOfProfileBuilderFlow = false,
                                    checkInResolutionToken = args.resolutionToken
                                )
                        )
                    }
                )
                .background(color = Colors.white)
                .border(
                    1.dp,
                    color = Colors.bordersAndDividers,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(all = 16.dp)
                .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // SpaceBetween pushes the label to the start edge and the link-coloured button
                // text to the end edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.profile_skills_add_skill_label),
                        color = Colors.grayText,
                        style = DefaultTypography.paragraph
                    )
                    Text(
                        text = stringResource(R.string.profile_skills_add_skill_button),
                        color = Colors.linkText,
                        style = DefaultTypography.paragraph
                    )
                }
            }
        }
    }

    /**
     * super.onCancel runs first so the base dialog handles the cancel before the result is
     * recorded.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // If there is no previous back-stack entry, the safe-call chain skips the write and no
        // result is stored.
        val resolutionInfo = ResolutionInfo(
            resolutionToken = args.resolutionToken,
            resolution = Resolution.SKIP
        )

        // Report the skipped check-in back to the previous screen
        findNavController().previousBackStackEntry?.savedStateHandle?.set("skills_check_in_result", resolutionInfo)
    }
}
