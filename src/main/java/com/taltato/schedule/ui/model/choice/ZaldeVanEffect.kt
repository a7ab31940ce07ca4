package com.taltato.schedule.ui.model.choice

import com.talvevo.common.ui.model.BaseChoice
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.text

/**
 * The default transition used when no shared element is present; the code is what the settings store.
 */
enum class ZaldeVanEffect(
    override val label: UiText,
    override val code: Int
) : BaseChoice {
    DEFAULT(text("默认"), 0),
    SLIDE(text("滑动"), 1),
    ROLL(text("翻转"), 2),
    WINDOW(text("窗口"), 3)
}
