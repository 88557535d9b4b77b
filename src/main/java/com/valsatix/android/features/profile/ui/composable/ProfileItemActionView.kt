/*
 * Shows one profile action as an elevated white card in which any tap reports the same item to the
 * caller's onClick. Optional title and description text sit above a full-width secondary button,
 * and each text is resolved against the current Android context. A divider separates that text
 * from the button only when at least one of the two is present. The card keeps a remembered
 * interaction source that drives the ripple shown on its surface.
 */
package com.valsatix.android.features.profile.ui.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valsatix.android.design.Colors
import com.valsatix.android.design.ui.SecondaryButton
import com.valsatix.android.features.profile.ui.ProfileItem

@Composable
fun ProfileItemActionView(item: ProfileItem.Action, onClick: (ProfileItem.Action) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth(),
        backgroundColor = Colors.white,
        elevation = 2.dp) {
        // remember keeps one MutableInteractionSource across recompositions, so the press state
        // behind the ripple is not lost when the card redraws.
        val interactionSource = remember {
            MutableInteractionSource()
        }

        // Press feedback for the card surface, drawn in gray40.
        val rippleIndication = ripple(color = Colors.gray40)

        // The whole box is clickable, so a tap outside the button still calls onClick with this
        // item.
        Box(
            modifier = Modifier.clickable(
                interactionSource,
                rippleIndication,
                onClick = { onClick(item) }).fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Column {
                // Title and description are each optional; a missing one adds no text and no
                // padding.
                if (item.title != null) {
                    Text(
                        text = item.title!!.get(LocalContext.current),
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
                        color = Colors.gray83,
                        fontSize = 24.sp
                    )
                }

                if (item.description != null) {
                    Text(
                        text = item.description!!.get(LocalContext.current),
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 16.dp),
                        color = Colors.gray55,
                        fontSize = 14.sp
                    )
                }

                // With neither title nor description there is nothing to separate, so the button
                // becomes the only content.
                if (item.title != null || item.description != null) {
                    Divider(color = Colors.gray10, thickness = 1.dp)
                }

                Row(modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top) {
                    // The button passes the same item as the card surface does, so the caller
                    // cannot tell which of the two was tapped.
                    SecondaryButton(
                        text = item.actionText.get(LocalContext.current),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onClick(item) }
                    )
                }
            }
        }
    }
}
