/*
 * Enumerates the six states that preparation items and their details can report.
 */
package com.taltato.schedule.ui.screen.report

internal enum class ReportPreparationStatus {
    LOADING,
    COMPLETED,
    PARTIAL,
    FAILED,
    UNAVAILABLE,
    TIMED_OUT,
}
