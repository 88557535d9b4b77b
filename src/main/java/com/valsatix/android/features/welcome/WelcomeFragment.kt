/*
 * Shows the welcome screen at the end of sign-up as a Compose layout built in onCreateView, and
 * picks its title from the newUser navigation argument. Its single button calls openMain, which
 * gets the activity's navigator, opens the main screen and then calls close on that same
 * navigator. The fragment keeps no state of its own beyond the arguments it reads.
 */
package com.valsatix.android.features.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.features.common.getNavigator

/**
 * The last step of signing up: greets the user and opens the main screen.
 */
class WelcomeFragment : Fragment() {

    /**
     * Read lazily from the fragment's arguments on first use, which happens when the composition
     * first reads newUser.
     */
    private val navArgs: WelcomeFragmentArgs by navArgs()

    /**
     * Each call builds a new ComposeView. requireContext throws IllegalStateException if the
     * fragment is not attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Fills the screen with the primary green and centres everything both ways inside
                // the onboarding padding.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Colors.greenPrimary)
                        .padding(dimensionResource(R.dimen.phil_onboarding_padding)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    Image(
                        painter = painterResource(R.drawable.phil),
                        contentDescription = stringResource(R.string.login_phil_logo_description),
                        modifier = Modifier.size(96.dp),
                    )
                    Spacer(Modifier.height(24.dp))
                    // newUser true picks the new-user title; false picks the returning-user one.
                    Text(
                        text = stringResource(if (navArgs.newUser) R.string.welcome_title_new_user else R.string.welcome_title_returning_user),
                        color = Colors.white,
                    )
                    // The gap above the button comes from a dimension resource, unlike the fixed
                    // 24 dp gap under the logo.
                    Spacer(Modifier.height(dimensionResource(R.dimen.phil_onboarding_big_top_spacer)))
                    // Full width with a height taken from resources. The white fill and green text
                    // invert the screen's colours so the button stands out on the green
                    // background.
                    Button(
                        onClick = ::openMain,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimensionResource(R.dimen.phil_onboarding_button_height)),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Colors.white),
                    ) {
                        Text(text = stringResource(R.string.action_continue), color = Colors.greenPrimary)
                    }
                }
            }
        }

    /**
     * goToMain is called before close on the same navigator instance. requireActivity throws
     * IllegalStateException if the fragment is detached when the button is clicked.
     */
    private fun openMain() {
        val navigator = requireActivity().getNavigator()
        navigator.goToMain()
        navigator.close()
    }
}
