/*
 * Wraps a single ProgramSearchItemBean under the data field.
 */
package com.taltato.schedule.ui.screen.home.search.function.program

data class ProgramSearchItem(
    val data: ProgramSearchItemBean
)
