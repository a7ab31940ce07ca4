/*
 * Enumerates four expansion states: NONE alongside CAMPUS, BUILDING and TYPE.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.electric

enum class ExpandState{
    NONE,
    CAMPUS,
    BUILDING,
    TYPE
}
