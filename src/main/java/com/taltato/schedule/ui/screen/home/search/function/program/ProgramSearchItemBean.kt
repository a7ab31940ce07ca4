/*
 * Pairs the top-level requirement totals with the first layer of module nodes.
 */
package com.taltato.schedule.ui.screen.home.search.function.program

data class ProgramSearchItemBean(
    val requireInfo: SearchRequireInfo,
    val children: List<ProgramResponseSearch>
)
