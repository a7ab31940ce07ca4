/*
 * Draws the fixed string "XX 第X名" in bold, with the same output as MyApplyLambda11.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Transfer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.functions.Function2

internal object MyApplyLambda4 : Function2<Composer, Int, Unit> {
                /**
                 * Bit 0b0100 lies outside the mask, so changed 0b0110 still masks to 0b0010 and
                 * can skip.
                 */
                @Composable
                override fun invoke(composer: Composer, changed: Int){if (changed and 0b1011 != 0b0010 || !composer.skipping) {Text("XX 第X名", fontWeight = FontWeight.Bold)}else{ composer.skipToGroupEnd()}}
            }
