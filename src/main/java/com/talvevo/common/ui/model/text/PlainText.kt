/*
 * Wraps a literal string as UiText; both asString overloads return it unchanged.
 */
package com.talvevo.common.ui.model.text

import android.content.Context
import androidx.compose.runtime.Composable

data class PlainText(val value: String) : UiText {
    @Composable
    override fun asString(): String = value

    override fun asString(context: Context): String {
        return value
    }

}
