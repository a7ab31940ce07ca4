/*
 * Ranks effect intensity from NONE to HIGH, each with a numeric level.
 */
package com.talvevo.navigation.model.anim

enum class EffectLevel(val levelNum: Int) {
    HIGH(3),MEDIUM(2),LOW(1),NONE(0)
}
