/*
 * Route names for XwxActivity's navigation graph, taken from each entry's name.
 */
package com.taltato.schedule.logic.enumeration

enum class XwxScreen {
    LOGIN,
    HOME
}
