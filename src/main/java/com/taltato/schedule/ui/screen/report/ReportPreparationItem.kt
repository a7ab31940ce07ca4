/*
 * Bundles a title, its status, detail rows and a suggestion string.
 */
package com.taltato.schedule.ui.screen.report

internal data class ReportPreparationItem(
    val title: String,
    val status: ReportPreparationStatus,
    val details: List<ReportPreparationDetail>,
    val suggestion: String,
)
