/*
 * Shows one reference entry from the profile as a raised white card, with the name above the
 * employer. The whole card body is a single click target that sends the entry's index back through
 * onClick, so the caller decides what a tap does. Both strings are resolved through the current
 * Android context each time the widget is composed.
 */
package com.valsatix.android.features.profile.ui.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valsatix.android.design.Colors
import com.valsatix.android.features.profile.ui.ProfileItem

@Composable
fun ProfileReferenceWidget(
    item: ProfileItem.Reference,
    onClick: (Int) -> Unit
) {
    // The Card supplies only the shape, shadow and background, while the click handling sits on
    // the inner Column.
    Card(
        modifier = Modifier.fillMaxWidth(),
        elevation = 2.dp,
        backgroundColor = Colors.white,
    ) {
        // The interaction source is remembered so it survives recomposition, and the ripple is not
        // bounded to the column's own size.
        Column(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = false, color = Colors.gray40)
                ) {
                    // Only the index is passed up, so the caller must map it back to its own list
                    // of references.
                    onClick(item.index)
                }
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The padding is on this inner column, inside the clickable one, so the 16 dp margin
            // also responds to taps.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.name.get(LocalContext.current),
                    style = TextStyle(
                        color = Colors.gray83,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                    )
                )
                // The employer line is smaller and lighter than the name, which marks it as
                // secondary text.
                Text(
                    text = item.employer.get(LocalContext.current),
                    color = Colors.gray55,
                    fontSize = 12.sp
                )
            }
        }
    }
}
