/*
 * Draws the review screen's page heading as one item of a lazy list, using the review title string
 * resource, the primary text colour and the page header style, with 60 dp of space below. As a
 * LazyItemScope extension it can only be called inside an item block.
 */
package com.valsatix.android.features.parseprofile.review

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

@Composable
internal fun LazyItemScope.renderTitle() {
    Text(
        text = stringResource(id = R.string.resume_builder_review_title),
        modifier = Modifier.padding(bottom = 60.dp),
        color = Colors.textPrimary,
        style = DefaultTypography.mobilePageHeader
    )
}
