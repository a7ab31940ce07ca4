package com.taltato.schedule.ui.model.choice

import com.talvevo.common.ui.model.BaseChoice
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.text
import com.talvevo.container.model.ContainerFilledStrategy

/**
 * The fill modes offered for shared containers; the code is what the settings store.
 */
enum class SharedContainerFilledStrategy(
    override val label: UiText,
    override val code: Int,
    val strategy: ContainerFilledStrategy
) : BaseChoice {
    CLIP(text("裁剪"), 0, ContainerFilledStrategy.Clip),
    STRETCH(text("拉伸"), 1, ContainerFilledStrategy.Stretch),
    ELEMENT(text("元素居中"), 2, ContainerFilledStrategy.Element),
    PIXEL(text("像素延伸"), 3, ContainerFilledStrategy.Pixel())
}
