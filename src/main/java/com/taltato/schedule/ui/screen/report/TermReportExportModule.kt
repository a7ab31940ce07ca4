/*
 * Enumerates report export modules, each carrying a fixed Chinese title string for display.
 */
package com.taltato.schedule.ui.screen.report

internal enum class TermReportExportModule(val title: String) {
    ACADEMIC_REPORT("学业报表"),
    ACADEMIC_ANALYSIS("学业分析"),
    EXPENSE_ANALYSIS("消费分析"),
    LIBRARY("图书馆报告"),
    LIFE("生活报告"),
}
