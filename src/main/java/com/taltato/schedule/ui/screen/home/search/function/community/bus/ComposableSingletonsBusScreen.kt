/*
 * Holds composable lambdas for the bus screen as fields of one object, so each value is built
 * once, on the object's first access, and then reused. Each field is filled by its matching
 * busScreenLambda factory, in declaration order.
 */
package com.taltato.schedule.ui.screen.home.search.function.community.bus

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$BusScreenKt` {
    internal val `lambda$345278150`: @Composable () -> Unit = busScreenLambda345278150()

    internal val `lambda$1641733064`: @Composable () -> Unit = busScreenLambda1641733064()

    /**
     * This field and the one at 24 take a RowScope receiver, so they can run only inside such a
     * scope.
     */
    internal val `lambda$1729011751`: @Composable RowScope.() -> Unit = busScreenLambda1729011751()

    /**
     * The factory name drops the minus sign, so lambda$-2055887827 comes from
     * busScreenLambda2055887827.
     */
    internal val `lambda$-2055887827`: @Composable () -> Unit = busScreenLambda2055887827()

    internal val `lambda$-1613709802`: @Composable () -> Unit = busScreenLambda1613709802()

    internal val `lambda$350285549`: @Composable () -> Unit = busScreenLambda350285549()

    internal val `lambda$486717034`: @Composable () -> Unit = busScreenLambda486717034()

    internal val `lambda$839373548`: @Composable () -> Unit = busScreenLambda839373548()

    internal val `lambda$1786144166`: @Composable RowScope.() -> Unit = busScreenLambda1786144166()

    internal val `lambda$-557915258`: @Composable () -> Unit = busScreenLambda557915258()

    internal val `lambda$-1163780769`: @Composable () -> Unit = busScreenLambda1163780769()

    internal val `lambda$-363431207`: @Composable () -> Unit = busScreenLambda363431207()

    internal val `lambda$212657670`: @Composable () -> Unit = busScreenLambda212657670()
}
