/*
 * Draws the fixed string "XX 第X名" in bold; it reads no data, so its output is the same on every
 * composition.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Transfer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.functions.Function2

internal object MyApplyLambda11 : Function2<Composer, Int, Unit> {
                /**
                 * Skips only for a masked changed of 0b0010 together with a skipping composer.
                 */
                @Composable
                override fun invoke(composer: Composer, changed: Int){if (changed and 0b1011 != 0b0010 || !composer.skipping) {Text("XX 第X名", fontWeight = FontWeight.Bold)}else{ composer.skipToGroupEnd()}}
            }
