package com.taltato.schedule.ui.model.choice

import com.talvevo.common.ui.model.BaseChoice
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.text

/**
 * The tilt offered for shared containers, one per TiltEffect; the code is what the settings store.
 */
enum class ZaldeVanTilt(
    override val label: UiText,
    override val code: Int
) : BaseChoice {
    NONE(text("无"), 0),
    NORMAL(text("旋转"), 1),
    SHADER_2(text("两边扭曲"), 2),
    SHADER_4(text("四边扭曲"), 3)
}
