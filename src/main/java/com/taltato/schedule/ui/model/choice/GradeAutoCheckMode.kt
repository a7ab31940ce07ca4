package com.taltato.schedule.ui.model.choice

import com.talvevo.common.ui.model.BaseChoice
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.text

/**
 * When the grade count is checked on refresh; the code is what the settings store.
 */
enum class GradeAutoCheckMode(
    override val label: UiText,
    override val code: Int
) : BaseChoice {
    ONLY_VACATION(text("仅假期"), 0),
    ALWAYS(text("总是"), 1),
    NEVER(text("关闭"), 2)
}
