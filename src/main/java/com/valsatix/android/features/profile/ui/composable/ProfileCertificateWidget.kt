/*
 * Draws one profile certificate as a card: its name, then its authority, period and description
 * when each is present, an optional show more/less toggle and an optional add-certificate action.
 * Taps on the card body and on each text line all call onClick with item.index. They share one
 * interaction source, so the ripple drawn on the outer column answers to any of them. The toggle
 * and the add action use their own callbacks. The widget keeps no state of its own beyond
 * remembered interaction sources, and the expanded state is read from item.
 */
package com.valsatix.android.features.profile.ui.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.design.ui.DefaultTextButton
import com.valsatix.android.design.ui.SecondaryButton
import com.valsatix.android.features.profile.ui.ProfileItem

@Composable
fun ProfileCertificateWidget(
    item: ProfileItem.Certificate,
    onClick: (Int) -> Unit,
    onExpandClick: (Int) -> Unit,
    onAddCertificateClick: () -> Unit
) {
    // remember keeps the same source across recompositions, so press events from the column and
    // from every text line reach a single ripple; a fresh source on each recomposition would lose
    // a press that is in progress.
    val interactionSource = remember { MutableInteractionSource() }
    // The ripple is drawn by the surrounding column, so the click itself has no indication
    val clickable = Modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        role = Role.Button
    ) { onClick(item.index) }
    Card(modifier = Modifier.fillMaxWidth(), backgroundColor = Colors.white, elevation = 2.dp) {
        // This column both takes the click and draws the ripple through indication on the shared
        // source, so the ripple covers the whole card body wherever the press started.
        Column(
            modifier = clickable
                .fillMaxSize()
                .indication(
                    interactionSource, rememberRipple(
                        color = Colors.gray40
                    )
                )
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                // Each text line has its own clickable with the shared source and no indication;
                // the innermost clickable handles the tap, and because it emits to the shared
                // source the column's ripple still shows.
                Text(
                    text = item.name.get(LocalContext.current),
                    color = Colors.gray83,
                    style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium),
                    modifier = Modifier.clickable(
                        role = Role.Button,
                        indication = null,
                        interactionSource = interactionSource
                    ) { onClick(item.index) })
                // Lines whose value is null are left out entirely, so the card shrinks instead of
                // keeping blank space.
                if (item.authority != null) {
                    Text(
                        text = item.authority.get(LocalContext.current),
                        color = Colors.gray55,
                        style = DefaultTypography.paragraph,
                        modifier = Modifier.clickable(
                            role = Role.Button,
                            indication = null,
                            interactionSource = interactionSource
                        ) { onClick(item.index) })
                }
                if (item.period != null) {
                    Text(
                        text = item.period.get(LocalContext.current),
                        color = Colors.gray55,
                        style = DefaultTypography.microcopy,
                        modifier = Modifier.clickable(
                            role = Role.Button,
                            indication = null,
                            interactionSource = interactionSource
                        ) { onClick(item.index) })
                }
                if (item.description != null) {
                    // The 16 dp gap is added only together with the description, so a card without
                    // one gets no trailing space under the period.
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = item.description.get(LocalContext.current),
                        color = Colors.gray55,
                        style = DefaultTypography.paragraph,
                        modifier = Modifier.clickable(
                            role = Role.Button,
                            indication = null,
                            interactionSource = interactionSource
                        ) { onClick(item.index) })
                }
            }
            if (item.isExpandable) {
                // Aligning the box to End inside the column puts the toggle at the right edge.
                Box(modifier = Modifier.align(Alignment.End)) {
                    // The label follows isExpanded: an expanded item offers show less and a
                    // collapsed one offers show more.
                    val actionTextId = if (item.isExpanded) {
                        R.string.action_show_less
                    } else {
                        R.string.action_show_more
                    }
                    // Tapping only reports the index; the caller must supply an item with
                    // isExpanded flipped, because the widget never changes it.
                    DefaultTextButton(stringResource(id = actionTextId), {
                        onExpandClick(item.index)
                    })
                }
            }

            if (item.isAddButtonEnabled) {
                Divider(color = Colors.gray10, thickness = 1.dp)
                // The row uses a separate, visible ripple and its own interaction source, so
                // pressing it does not ripple the certificate body above.
                Row(
                    modifier = Modifier
                        .clickable(
                            role = Role.Button,
                            indication = rememberRipple(
                                color = Colors.gray40
                            ),
                            interactionSource = remember { MutableInteractionSource() }
                        ) {
                            onAddCertificateClick()
                        }
                        .fillMaxSize()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The button gets the same callback as the row, so a tap on the button or on
                    // the row padding around it both call onAddCertificateClick.
                    SecondaryButton(
                        stringResource(id = R.string.profile_add_certificates_or_licenses),
                        Modifier.fillMaxWidth(),
                        onAddCertificateClick
                    )
                }
            }
        }
    }
}
