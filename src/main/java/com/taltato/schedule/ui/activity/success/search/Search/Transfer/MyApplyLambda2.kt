/*
 * Draws the fixed label "绩点" through ScrollText.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.taltato.schedule.ui.UIUtils.ScrollText
import kotlin.jvm.functions.Function2

internal object MyApplyLambda2 : Function2<Composer, Int, Unit> {
                /**
                 * Skips only when changed and 0b1011 is 0b0010 and the composer is skipping; for
                 * example, changed 0b1010 masks to 0b1010 and draws.
                 */
                @Composable
                override fun invoke(composer: Composer, changed: Int){if (changed and 0b1011 != 0b0010 || !composer.skipping) {ScrollText("绩点")}else{ composer.skipToGroupEnd()}}
            }
