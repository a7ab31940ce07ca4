/*
 * Text that can be resolved either inside composition or from a plain Android Context.
 */
package com.talvevo.common.ui.model.text

import android.content.Context
import androidx.compose.runtime.Composable

interface UiText {
    /**
     * [asString]你可以有不同的实现方式
     * 以便根据业务场景进行选择
     */
    fun asString(context: Context): String

    @Composable
    fun asString(): String
}
