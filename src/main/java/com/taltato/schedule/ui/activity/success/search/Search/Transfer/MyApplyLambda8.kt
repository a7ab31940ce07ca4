/*
 * Draws the Material Icons.Default.ArrowForward vector as an Icon, with no resource lookup.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Transfer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

internal object MyApplyLambda8 : Function2<Composer, Int, Unit> {
                /**
                 * skipToGroupEnd runs only when the masked changed is 0b0010 and composer.skipping
                 * holds; changed 0b0011 masks to 0b0011 and draws.
                 */
                @Composable
                override fun invoke(composer: Composer, changed: Int){if (changed and 0b1011 != 0b0010 || !composer.skipping) {Icon(Icons.Default.ArrowForward, contentDescription = "")}else{ composer.skipToGroupEnd()}}
            }
