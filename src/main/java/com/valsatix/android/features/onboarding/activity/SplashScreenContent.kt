/*
 * Draws the splash screen on a white, full-size constraint layout with three images stacked upward
 * from the bottom. The bottom artwork is pinned to the screen bottom. The recruiter image sits
 * above it and the logo above that, each centred horizontally. Vertical positions come from the
 * bottom image's drawn height and the two dimension resources, not from fixed offsets.
 */
package com.valsatix.android.features.onboarding.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.valsatix.android.R
import com.valsatix.android.design.Colors

object SplashScreenContent {

    @Composable
    operator fun invoke() {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(Colors.white)
        ) {
            // References are created up front because each image's constraint names the next
            // image's reference before that image is declared.
            val logoRef = createRef()
            val personalRecruiterRef = createRef()
            val bottomImageRef = createRef()

            // Defined in resources so gaps can change without touching this code.
            val defaultPadding = dimensionResource(id = R.dimen.phil_onboarding_padding)
            val defaultBigTopSpacer = dimensionResource(id = R.dimen.phil_onboarding_big_top_spacer)

            Image(
                modifier = Modifier
                .width(158.dp)
                .height(35.dp)
                .constrainAs(logoRef) {
                    // The logo's bottom sits defaultPadding above the recruiter image, so it moves
                    // whenever that image moves.
                    bottom.linkTo(personalRecruiterRef.top, margin = defaultPadding)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                , painter = painterResource(id = R.drawable.ic_zip_logo)
                , contentDescription = stringResource(id = R.string.splash_logo_description)
            )

            Image(
                modifier = Modifier
                    .width(290.dp)
                    .height(59.dp)
                    .constrainAs(personalRecruiterRef) {
                        // Its bottom is defaultBigTopSpacer above the bottom image's top. For
                        // example, a 300dp-tall artwork on an 800dp screen puts that top at 500dp,
                        // and this image ends at 500dp minus the spacer.
                        bottom.linkTo(bottomImageRef.top, margin = defaultBigTopSpacer)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                , painter = painterResource(id = R.drawable.ai_personal_recruiter)
                , contentDescription = stringResource(id = R.string.splash_ai_description)
            )

            // Only the bottom edge is constrained; fillMaxWidth spans it across the screen, and
            // its height follows the drawable's proportions.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(bottomImageRef) {
                        bottom.linkTo(parent.bottom)
                    }
                , painter = painterResource(id = R.drawable.phil_splash_bottom)
                , contentDescription = stringResource(id = R.string.splash_logo_description)
            )
        }
    }
}
