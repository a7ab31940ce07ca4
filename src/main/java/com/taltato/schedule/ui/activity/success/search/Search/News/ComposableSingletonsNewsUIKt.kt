/*
 * Keeps five composable lambdas as vals of one object, so each is built once and the same instance
 * is reused by every caller. Each lambda only calls invoke on the matching
 * ComposableSingletonsNewsUIKt object; the last three draw the close, newspaper and forward-arrow
 * icons.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.News

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable

@Suppress("NAME_SHADOWING")
internal object ComposableSingletonsNewsUIKt {
internal val lambda_1: @Composable @UiComposable () -> Unit = { ComposableSingletonsNewsUIKt1.invoke() }

internal val lambda_2: @Composable @UiComposable () -> Unit = { ComposableSingletonsNewsUIKt2.invoke() }

internal val closeIcon: @Composable @UiComposable () -> Unit = { ComposableSingletonsNewsUIKt3.invoke() }

internal val newspaperIcon: @Composable @UiComposable () -> Unit = { ComposableSingletonsNewsUIKt4.invoke() }

internal val forwardArrowIcon: @Composable @UiComposable () -> Unit = { ComposableSingletonsNewsUIKt5.invoke() }
}
