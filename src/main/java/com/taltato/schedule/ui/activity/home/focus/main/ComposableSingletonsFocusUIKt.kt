package com.taltato.schedule.ui.activity.home.focus.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.taltato.schedule.ui.activity.home.focus.funictions.TimeStampItem

/**
 * Built once on first access, so every focus list shares this time stamp lambda; changing the key
 * changes its composition group identity.
 */
object ComposableSingletonsFocusUIKt {
    // Content of the time stamp row in the focus list
    private val timeStampItemContent: @Composable LazyItemScope.() -> Unit = { TimeStampItem() }

    // Single shared, untracked lambda instance so the list item is not recreated on recomposition
    @Suppress("UNCHECKED_CAST")
    internal val focusUiTimeStampItemLambda: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(
            key = -339231486,
            tracked = false,
            block = timeStampItemContent,
        ) as @Composable LazyItemScope.() -> Unit
}
