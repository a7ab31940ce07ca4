/*
 * Draws the fixed label "考核成绩" through ScrollText.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.taltato.schedule.ui.UIUtils.ScrollText
import kotlin.jvm.functions.Function2

internal object MyApplyLambda12 : Function2<Composer, Int, Unit> {
                /**
                 * With changed 0b0010 and a skipping composer the group is skipped; changed 0b0000
                 * masks to 0b0000 and redraws.
                 */
                @Composable
                override fun invoke(composer: Composer, changed: Int){if (changed and 0b1011 != 0b0010 || !composer.skipping) {ScrollText("考核成绩")}else{ composer.skipToGroupEnd()}}
            }
