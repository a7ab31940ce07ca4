/*
 * Wraps a string resource ID plus format arguments, resolving it through Compose resources or a
 * Context.
 */
package com.talvevo.common.ui.model.text

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

data class StringResText(
    @StringRes val resId: Int,
    val args: List<Any?> = emptyList()
) : UiText {

    @Composable
    override fun asString(): String = stringResource(resId, *args.map { it ?: "null" }.toTypedArray())

    override fun asString(context: Context): String {
        return context.getString(resId, *args.toTypedArray())
    }
}
