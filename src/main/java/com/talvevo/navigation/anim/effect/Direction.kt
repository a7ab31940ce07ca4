/*
 * Four directional values: top, bottom, start and end.
 */
package com.talvevo.navigation.anim.effect

enum class Direction {
    TOP, BOTTOM, START, END
}
