/*
 * Draws the fixed label "均分" through ScrollText.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.taltato.schedule.ui.UIUtils.ScrollText
import kotlin.jvm.functions.Function2

internal object MyApplyLambda5 : Function2<Composer, Int, Unit> {
                /**
                 * Skips only for a masked changed of 0b0010 while composer.skipping is true;
                 * changed 0b0001 masks to 0b0001 and draws.
                 */
                @Composable
                override fun invoke(composer: Composer, changed: Int){if (changed and 0b1011 != 0b0010 || !composer.skipping) {ScrollText("均分")}else{ composer.skipToGroupEnd()}}
            }
