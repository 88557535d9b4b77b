/*
 * Builds a Compose screen saying a sign-in link was emailed, and shows the address from its
 * navigation arguments. The texts come from ConfirmationType.MAGIC_LINK. Two buttons lead on. One
 * tries to open a mail app and shows a toast when none opens. The other navigates to the password
 * step, carrying the same email.
 */
package com.valsatix.android.features.magiclinkconfirmation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.features.externalnavigation.email.OpenEmailAppUtil

/**
 * Tells the user that a sign-in link went to their email; from here they open their mail app or
 * type their password instead.
 */
class MagicLinkConfirmationFragment : Fragment() {

    /**
     * Resolved lazily from the fragment's arguments on first access, which happens during
     * composition. The email is required, so a missing one throws there.
     */
    private val navArgs: MagicLinkConfirmationFragmentArgs by navArgs()

    /**
     * Returns a ComposeView instead of inflating a layout, so the whole screen is the setContent
     * block below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Fixed to the magic-link type; its title and description are string resource ids
                // read with stringResource.
                val type = ConfirmationType.MAGIC_LINK
                // A centred column filling the screen on the primary green, padded by the
                // onboarding padding dimension.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Colors.greenPrimary)
                        .padding(dimensionResource(R.dimen.phil_onboarding_padding)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    // A 96 dp illustration whose content description is read out by screen
                    // readers.
                    Image(
                        painter = painterResource(R.drawable.ic_email_sent_illustration),
                        contentDescription = stringResource(R.string.magiclink_sent_image_description),
                        modifier = Modifier.size(96.dp),
                    )
                    Spacer(Modifier.height(24.dp))
                    Text(text = stringResource(type.title), color = Colors.white)
                    Spacer(Modifier.height(12.dp))
                    Text(text = stringResource(type.description), color = Colors.white)
                    // The address sits directly under the description with no spacer, so the two
                    // read as one sentence block.
                    Text(text = navArgs.email, color = Colors.white)
                    Spacer(Modifier.height(dimensionResource(R.dimen.phil_onboarding_medium_top_spacer)))
                    // onClick is a function reference, so a tap runs openEmailApp on this
                    // fragment.
                    Button(
                        onClick = ::openEmailApp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.phil_onboarding_button_height)),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Colors.white),
                        content = openMailAppButtonContent,
                    )
                    Spacer(Modifier.height(12.dp))
                    // The secondary action, outlined on the same green as the background, leads to
                    // the password step.
                    OutlinedButton(
                        onClick = ::openTypePassword,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.phil_onboarding_button_height)),
                        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Colors.greenPrimary),
                        content = typePasswordButtonContent,
                    )
                }
            }
        }

    private fun openEmailApp() {
        // attemptToOpenEmailApp reports whether something opened. On false a short toast shows and
        // the user stays on this screen.
        if (!OpenEmailAppUtil.attemptToOpenEmailApp(requireContext())) {
            Toast.makeText(requireContext(), R.string.magiclink_open_email_error, Toast.LENGTH_SHORT).show()
        }
    }

    private fun openTypePassword() {
        // Passes a plain bundle under the key email, so that key has to match the argument name
        // the destination reads.
        findNavController().navigate(
            R.id.action_magicLinkConfirmationFragment_to_typePasswordFragment,
            bundleOf("email" to navArgs.email),
        )
    }
}
