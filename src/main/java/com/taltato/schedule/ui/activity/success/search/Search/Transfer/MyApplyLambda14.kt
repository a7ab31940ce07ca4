/*
 * Draws the fixed bold string "X.X 第X名" and reads no state.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Transfer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.functions.Function2

internal object MyApplyLambda14 : Function2<Composer, Int, Unit> {
                /**
                 * Because of the or-condition, a composer that is not skipping always draws,
                 * whatever changed holds; only 0b0010 with a skipping composer skips.
                 */
                @Composable
                override fun invoke(composer: Composer, changed: Int){if (changed and 0b1011 != 0b0010 || !composer.skipping) {Text("X.X 第X名", fontWeight = FontWeight.Bold)}else{ composer.skipToGroupEnd()}}
            }
