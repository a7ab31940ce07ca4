/*
 * Pairs the top-level requirement totals with the first level of program nodes.
 */
package com.taltato.schedule.ui.activity.home.search.functions.program

data class ProgramSearchItemBean(
    val requireInfo: SearchRequireInfo,
    val children: List<ProgramResponseSearch>
)
