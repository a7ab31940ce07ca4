/*
 * Draws an Icon painted from R.drawable.filter_vintage and nothing else.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Transfer

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import kotlin.jvm.functions.Function2

internal object MyApplyLambda6 : Function2<Composer, Int, Unit> {
                /**
                 * If composer.skipping is false the icon is drawn regardless of changed; if it is
                 * true, only a masked value of 0b0010 skips it.
                 */
                @Composable
                override fun invoke(composer: Composer, changed: Int){if (changed and 0b1011 != 0b0010 || !composer.skipping) {Icon(painter = painterResource(id = R.drawable.filter_vintage), contentDescription = "")}else{ composer.skipToGroupEnd()}}
            }
