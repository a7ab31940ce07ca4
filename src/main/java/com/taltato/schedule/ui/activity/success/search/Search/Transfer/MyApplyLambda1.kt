/*
 * Shows personInfo.major through ScrollText, and emits nothing when major is null.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.taltato.schedule.ui.Activity.success.search.Search.Person.personInfo
import com.taltato.schedule.ui.UIUtils.ScrollText
import kotlin.jvm.functions.Function2

internal object MyApplyLambda1 : Function2<Composer, Int, Unit> {
                /**
                 * The body runs unless changed masked with 0b1011 is exactly 0b0010 while the
                 * composer is skipping; for example, changed 0b0011 masks to 0b0011 and redraws.
                 */
                @Composable
                override fun invoke(composer: Composer, changed: Int){if (changed and 0b1011 != 0b0010 || !composer.skipping) {personInfo.major?.let {
                                            ScrollText(it)
                                        }
                                    }else{ composer.skipToGroupEnd()}}
            }
