/*
 * Defines one shared row-content slot that draws the fixed label "支付" as a single Text.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.electric

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val payLabel: @Composable RowScope.() -> Unit = {
    Text("支付")
}
