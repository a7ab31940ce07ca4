/*
 * Keeps a parameterless composable lambda whose sole call is the WebVpn composable.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.school.webvpn.WebVpn

internal val searchUILambda18: @Composable (() -> Unit) = {
    WebVpn()
}
