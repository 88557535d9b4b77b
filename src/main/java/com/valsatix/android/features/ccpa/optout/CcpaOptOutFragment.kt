/*
 * Draws a CCPA opt-out panel in Compose entirely from a CcpaOptOutState and three callbacks, so it
 * keeps no state of its own beyond interaction and scroll objects. A tappable header reports
 * expansion requests through onExpand. When state.expanded is set, the body shows either a
 * saved-preferences confirmation or an allow/deny switch with an explanation, chosen by
 * state.optedOut. A full-width call-to-action button follows in both cases. Two private previews
 * render the view with fixed states and no-op callbacks.
 */
package com.valsatix.android.features.ccpa.optout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.EvergreenInfoWidget
import com.valsatix.android.design.ui.EvergreenSwitch
import com.valsatix.android.design.ui.PrimaryButton

/**
 * Callers own every change. A tap or toggle only invokes a callback, and the panel changes only
 * when a new state is passed in.
 */
@Composable
internal fun CcpaOptOutView(
  state: CcpaOptOutState,
  onExpand: () -> Unit,
  onToggle: (Boolean) -> Unit,
  onOptOutClick: () -> Unit,
) {
  // Only the top corners are rounded
  val shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
  // Clip comes before the colored background so the fill follows the rounded top corners. If the
  // two were swapped, the square background would show past the curve.
  Column(
    modifier = Modifier
      .background(Color.Transparent)
      .clip(shape)
      .background(Colors.backgroundPrimary)
      .shadow(elevation = 2.dp, shape = shape),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The whole header width is the tap target. Setting indication to null removes the press
    // ripple, and remember keeps a single interaction source across recompositions.
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = null,
          onClick = onExpand
        )
        .padding(horizontal = 24.dp, vertical = 12.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center,
    ) {
      Text(
        text = stringResource(state.optOutTitleRes),
        color = Colors.textPrimary,
        style = DefaultTypography.contentHeader,
      )
      Spacer(modifier = Modifier.width(8.dp))
      // A null contentDescription treats the chevron as decorative, leaving the title text as the
      // header's only spoken label.
      Image(
        painter = painterResource(R.drawable.ic_chevron_down),
        contentDescription = null
      )
    }
    // The body is composed only while expanded. Collapsing drops it from composition, so the
    // scroll state created inside starts again at the top on the next expand.
    if (state.expanded) {
      Divider(
        color = Colors.borderDividerGray,
      )
      Column(
        modifier = Modifier
          .verticalScroll(rememberScrollState())
          .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // The optedOut flag picks the confirmation layout over the switch form, so the two never
        // appear together.
        if (state.optedOut) {
          Text(
            text = stringResource(R.string.ccpa_preferences_saved),
            color = Colors.textPrimary,
            style = DefaultTypography.mobileSectionHeader,
          )
          Spacer(modifier = Modifier.height(12.dp))
          Text(
            text = stringResource(R.string.ccpa_confirmation),
            color = Colors.textPrimary,
            style = DefaultTypography.paragraph,
          )
          // This block runs only when a confirmation code is present, and inside it `this` is the
          // code string. With a null code, the confirmation ends after the paragraph with no label
          // or number.
          state.optOutConfirmationCode?.run {
            Spacer(modifier = Modifier.height((24.dp)))
            Text(
              text = stringResource(R.string.ccpa_confirmation_number),
              color = Colors.textSecondary,
              style = DefaultTypography.paragraph,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
              text = this,
              color = Colors.textPrimary,
              style = DefaultTypography.contentHeader,
            )
          }
        } else {
          Text(
            text = stringResource(R.string.ccpa_allow_selling_personal_information),
            color = Colors.textPrimary,
            style = DefaultTypography.paragraph,
          )
          Spacer(modifier = Modifier.height(24.dp))
          Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
          ) {
            Text(
              text = stringResource(state.toggleRes),
              color = Colors.textPrimary,
              style = DefaultTypography.paragraphBold,
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The switch shows state.allowResellingInformation and passes the requested new value
            // to onToggle. It stays unchanged until the caller supplies an updated state.
            EvergreenSwitch(
              checked = state.allowResellingInformation,
              onCheckedChange = onToggle,
            )
          }
          Spacer(modifier = Modifier.height(24.dp))
          EvergreenInfoWidget(R.string.ccpa_opt_out_explanation)
        }
        // The button appears under either branch. Its label comes from state.ctaRes and whether it
        // can be pressed comes from state.enableCta, both derived by the state.
        Spacer(modifier = Modifier.height(24.dp))
        PrimaryButton(
          stringResource(state.ctaRes),
          modifier = Modifier.fillMaxWidth(),
          onClick = onOptOutClick,
          enabled = state.enableCta
        )
      }
    }
  }
}

/**
 * This preview shows whichever branch the state's defaults select for a panel built with a single
 * true argument.
 */
@Composable
private fun CcpaOptOutPreview() {
  CcpaOptOutView(
    state = CcpaOptOutState(true),
    onExpand = {},
    onToggle = {},
    onOptOutClick = {},
  )
}

/**
 * This preview adds a confirmation code, so the label and number render whenever that state
 * reports optedOut.
 */
@Composable
private fun CcpaOptedOutPreview() {
  CcpaOptOutView(
    state = CcpaOptOutState(true, optOutConfirmationCode = "ABCD-EFGH-IJKL-MNOP"),
    onExpand = {},
    onToggle = {},
    onOptOutClick = {},
  )
}
