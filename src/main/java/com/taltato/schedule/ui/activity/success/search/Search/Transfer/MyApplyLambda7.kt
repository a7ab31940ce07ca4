/*
 * Shows personInfo.department through ScrollText, and emits nothing when department is null.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.taltato.schedule.ui.Activity.success.search.Search.Person.personInfo
import com.taltato.schedule.ui.UIUtils.ScrollText
import kotlin.jvm.functions.Function2

internal object MyApplyLambda7 : Function2<Composer, Int, Unit> {
                /**
                 * The body runs unless changed and 0b1011 equals 0b0010 with a skipping composer;
                 * for example, changed 0b1000 masks to 0b1000 and reads department again.
                 */
                @Composable
                override fun invoke(composer: Composer, changed: Int){if (changed and 0b1011 != 0b0010 || !composer.skipping) {personInfo.department?.let {
                                            ScrollText(it)
                                        }
                                    }else{ composer.skipToGroupEnd()}}
            }
