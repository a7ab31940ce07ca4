/*
 * Contract for a selectable option: a displayable label plus an integer code.
 */
package com.talvevo.common.ui.model

import com.talvevo.common.ui.model.text.UiText

/**
 * @Description 选择项
 */
interface BaseChoice {
    val label: UiText
    val code: Int
}
