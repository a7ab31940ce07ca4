/*
 * Holds a term grade record alongside a separate list of boolean pass flags.
 */
package com.taltato.schedule.ui.screen.report

import com.taltato.schedule.network.api.model.response.html.JxglstuTermGrade

internal data class ReportTermGrade(
    val dto: JxglstuTermGrade,
    val passFlags: List<Boolean>,
)
