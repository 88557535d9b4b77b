package com.valsatix.android.features.profile.feature.skills.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valsatix.android.R

// Hint row with a lightbulb icon and the empty-skills message.
internal val emptySkillsContent: @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
    ) {
        // The icon is decorative, so a null content description keeps screen readers on the
        // message text only.
        Image(
            painter = painterResource(R.drawable.ic_lightbulb_green),
            contentDescription = null
        )
        // Weight 1f lets the message fill the space left after the icon and wrap there.
        Text(
            text = stringResource(R.string.profile_skills_empty),
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp)
        )
    }
}
