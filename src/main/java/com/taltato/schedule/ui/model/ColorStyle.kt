/*
 * Gives each palette style offered for a custom seed colour a label and a stored code, so a saved
 * code maps back to a PaletteStyle.
 */
package com.taltato.schedule.ui.model

import com.materialkolor.PaletteStyle
import com.talvevo.common.ui.model.BaseChoice
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.util.text

/**
 * The palette styles offered for a custom seed colour; the code is what the settings store.
 */
enum class ColorStyle(
    override val label: UiText,
    override val code: Int,
    val style: PaletteStyle
) : BaseChoice {
    /**
     * Codes run 0 to 8 in declaration order, the same as each entry's ordinal; a saved setting
     * keeps pointing at its entry only while each code stays with it.
     */
    DEFAULT(text("默认"), 0, PaletteStyle.TonalSpot),
    NEUTRAL(text("中性"), 1, PaletteStyle.Neutral),
    VIBRANT(text("鲜艳"), 2, PaletteStyle.Vibrant),
    EXPRESSIVE(text("表现"), 3, PaletteStyle.Expressive),
    RAINBOW(text("彩虹"), 4, PaletteStyle.Rainbow),
    FRUIT_SALAD(text("缤纷"), 5, PaletteStyle.FruitSalad),
    BLACK(text("黑白"), 6, PaletteStyle.Monochrome),
    FIDELITY(text("保真"), 7, PaletteStyle.Fidelity),
    CONTENT(text("内容"), 8, PaletteStyle.Content)
}
