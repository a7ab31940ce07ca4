/*
 * Wraps a single ProgramSearchItemBean under a data property and adds no fields.
 */
package com.taltato.schedule.ui.activity.home.search.functions.program

data class ProgramSearchItem(
    val data: ProgramSearchItemBean
)
