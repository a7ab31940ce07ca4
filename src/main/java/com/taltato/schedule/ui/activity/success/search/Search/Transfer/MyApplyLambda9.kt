/*
 * Draws the fixed label "已申请/计划录取" through ScrollText.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.taltato.schedule.ui.UIUtils.ScrollText
import kotlin.jvm.functions.Function2

internal object MyApplyLambda9 : Function2<Composer, Int, Unit> {
                /**
                 * Skips only for a masked changed of 0b0010 with a skipping composer; otherwise
                 * the label is drawn again.
                 */
                @Composable
                override fun invoke(composer: Composer, changed: Int){if (changed and 0b1011 != 0b0010 || !composer.skipping) {ScrollText("已申请/计划录取")}else{ composer.skipToGroupEnd()}}
            }
