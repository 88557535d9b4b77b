package com.valsatix.android.features.profile.ui

import androidx.compose.ui.tooling.preview.Preview

/** Previews a screen at the normal and at a large font scale. */
@Preview(name = "Default", showBackground = true)
@Preview(name = "Large font", fontScale = 1.5f, showBackground = true)
annotation class MultiPreview
