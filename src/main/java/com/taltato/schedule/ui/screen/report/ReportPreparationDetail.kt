/*
 * Immutable title and status pair, with value equality from the data class.
 */
package com.taltato.schedule.ui.screen.report

internal data class ReportPreparationDetail(
    val title: String,
    val status: ReportPreparationStatus,
)
