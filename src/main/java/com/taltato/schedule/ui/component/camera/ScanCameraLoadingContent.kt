/*
 * Renders the scan camera's loading placeholder as a single status icon with a loading label,
 * tinted with the theme's surface colour.
 */
package com.taltato.schedule.ui.component.camera

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.status.StatusIcon

@Composable
fun ScanCameraLoadingContent() {
    StatusIcon(
        R.drawable.monochrome_photos,
        "加载中",
        color = MaterialTheme.colorScheme.surface
    )
}
