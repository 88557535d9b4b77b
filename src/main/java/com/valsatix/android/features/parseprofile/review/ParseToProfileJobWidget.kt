/*
 * A stateless composable row showing a job. The logo sits on the left, resolved by painterResolver
 * from the job's logo wrapper. On the right the job name sits above the company name, and a
 * missing value simply drops its line.
 */
package com.valsatix.android.features.parseprofile.review

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valsatix.android.core.PainterResolver
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography
import com.valsatix.android.pojos.Job

/**
 * The job the candidate is applying to, shown in the top bar of the flow: the company logo, the
 * job's name and its company.
 */
@Composable
fun ParseToProfileJobWidget(
    job: Job,
    painterResolver: PainterResolver,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(horizontal = 24.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No content description, because the logo is decorative next to the texts beside it.
        Image(
            painter = painterResolver.getPainter(job.companyLogoWrapper),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
        )
        Column {
            // A null name, or a company without a name, leaves out that line, so the column may
            // hold one line or none.
            job.name?.let { Text(text = it, color = Colors.textPrimary, style = DefaultTypography.paragraphBold) }
            job.hiringCompany?.name?.let { Text(text = it, color = Colors.textSecondary, style = DefaultTypography.paragraph) }
        }
    }
}
