/*
 * Two export choices for a term report: save to gallery, or share.
 */
package com.taltato.schedule.ui.screen.report

internal enum class TermReportExportAction {
    SAVE_TO_GALLERY,
    SHARE,
}
