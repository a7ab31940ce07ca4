/*
 * Builds three composable icon lambdas once, as values of a singleton object, so callers can pass
 * them as icon content. Two draw the edit_off drawable and one draws article, all with the same
 * fixed content description.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.FailRate

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

/**
 * Each lambda is cast to Function2 of Composer and Int, a generic type the runtime cannot check.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$FailRateUIKt` {
    internal val lambda_1 = composableLambdaInstance(-539404216, false, @Composable {
        Icon(painter = painterResource(id = R.drawable.edit_off), contentDescription = "Localized description")
    }) as Function2<Composer, Int, Unit>

    /**
     * Renders exactly the same icon as lambda_1 but under its own key.
     */
    internal val lambda_2 = composableLambdaInstance(-1809020407, false, @Composable {
        Icon(painter = painterResource(id = R.drawable.edit_off), contentDescription = "Localized description")
    }) as Function2<Composer, Int, Unit>

    internal val articleIcon = composableLambdaInstance(1704024071, false, @Composable {
        Icon(painter = painterResource(id = R.drawable.article), contentDescription = "Localized description")
    }) as Function2<Composer, Int, Unit>
}
