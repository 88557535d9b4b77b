/*
 * Draws a fully rounded, clickable pill with text and optional leading or trailing icons, plus a
 * preview of its variants. The selected flag picks both the icon drawable and the spoken state
 * label. The pill measures its own text: onTextLayout writes the line count into state, and a
 * later recomposition switches to tighter padding and line height once more than one line is
 * reported.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/**
 * The icon shows the same drawable on whichever side is enabled, and each side falls back to a
 * plain 24dp spacer when its icon is off.
 */
@Composable
fun DefaultPill(
  text: String,
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
  selected: Boolean = true,
  showStartIcon: Boolean = false,
  showEndIcon: Boolean = false,
) {
  // unselected icon - ic_plus_pill
  // selected icon - ic_x_pill
  val icon = if (selected) R.drawable.ic_x_pill else R.drawable.ic_plus_pill
  // Get the number of lines in the text
  // When more than 1 it's a multi-line pill
  var lineCount by remember { mutableStateOf(1) }
  // lineCount starts at 1, so the first frame always uses the single-line layout. If the text then
  // wraps to, say, 3 lines, the state change recomposes the pill with 8dp vertical padding and
  // 20sp line height instead of 12dp and 24sp.
  val isMultiline = lineCount > 1

  // Both icons use this label, so a screen reader announces the selection state rather than the
  // icon's shape.
  val cd = stringResource(if(selected) R.string.selected else R.string.not_selected)

  // Clip comes before clickable so the ripple stays inside the rounded outline.
  // RoundedCornerShape(100) means 100 percent corners, which gives fully round ends at any height.
  Row(
    modifier = modifier
      .clip(RoundedCornerShape(100))
      .clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(
          color = Colors.gray40
        ),
        onClickLabel = null,
        role = null,
        onClick = onClick
      )
      .border(
        width = 1.dp,
        color = Colors.gray83,
        shape = RoundedCornerShape(100)
      )
      .background(
        color = Colors.white,
        shape = RoundedCornerShape(100)
      )
      .padding(
        vertical = if (isMultiline) 8.dp else 12.dp,
        horizontal = 0.dp,
      ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // With the start icon the leading inset is 22 + 24 + 8 = 54dp; without it, the inset is only
    // 24dp.
    if (showStartIcon) {
      Spacer(modifier = Modifier.width(22.dp))
      Image(
        painter = painterResource(icon),
        contentDescription = cd,
        modifier = Modifier.size(24.dp)
      )
      Spacer(modifier = Modifier.width(8.dp))
    } else {
      Spacer(modifier = Modifier.width(24.dp))
    }

    // Weight applies only when the text is multiline. It then fills the width left over by the
    // spacers and icons, so the trailing side still fits. A single-line pill just wraps its text.
    Text(
      text = text,
      modifier = if(isMultiline) Modifier.weight(1f) else Modifier,
      color = Colors.gray83,
      style = DefaultTypography.paragraph,
      lineHeight = if(isMultiline) 20.sp else 24.sp,
      onTextLayout = { result ->
        lineCount = result.lineCount
      },
    )
    // Mirrors the start side: 8 + 24 + 22 = 54dp with the icon, or 24dp without it.
    if (showEndIcon) {
      Spacer(modifier = Modifier.width(8.dp))
      Image(
        painter = painterResource(icon),
        contentDescription = cd,
        modifier = Modifier.size(24.dp)
      )
      Spacer(modifier = Modifier.width(22.dp))
    } else {
      Spacer(modifier = Modifier.width(24.dp))
    }
  }
}

/**
 * Uses a scrolling column so all the variants stay reachable when the long pill grows tall.
 */
@Composable
@Preview(showBackground = true, device = "id:pixel_5")
fun DefaultPillsPreview() {
  Column(
    modifier = Modifier
      .background(Colors.white)
      .padding(24.dp)
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalAlignment = Alignment.Start
  ) {
    DefaultPill(
      "Unselected",
      selected = false,
      showStartIcon = false,
      showEndIcon = false
    )
    DefaultPill(
      "Selected",
      showStartIcon = false,
      showEndIcon = false
    )
    DefaultPill(
      "Unselected with icon",
      selected = false,
      showStartIcon = true,
      showEndIcon = false
    )
    // selected is not passed here, so it takes its default of true and shows the selected icon at
    // the end.
    DefaultPill(
      "Selected with icon",
      showStartIcon = false,
      showEndIcon = true
    )
    // This text is long enough to wrap, which exercises the multiline padding, line height and
    // weight branch.
    DefaultPill(
      "Longer texts which extends to multiple lines. The padding on the sides and the spaces line height should be shorter",
      selected = false,
      showStartIcon = true,
      showEndIcon = false
    )
  }
}
