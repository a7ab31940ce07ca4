/*
 * Three strategy values; this enum defines no behavior.
 */
package com.talvevo.navigation.model.action

enum class AliveStrategy {
    KEEP_ALIVE,
    SAVE_STATE,
    NONE
}
