package com.taltato.schedule.ui.screen.grade.grade.jxglstu

import com.taltato.schedule.network.api.model.response.html.JxglstuTermGrade

// A term's sums, weighted by credits: divided by getTotalCredits they give its average GPA and
// score. A grade whose figure is no number (未知, 优) counts 0 in its sum.

fun JxglstuTermGrade.getTotalCredits(): Float = list.sumOf { it.credits.toDoubleOrNull() ?: 0.0 }.toFloat()

@JvmName("totalCreditsOf")
fun getTotalCredits(term: JxglstuTermGrade): Float = term.getTotalCredits()

fun JxglstuTermGrade.getTotalGpa(): Float =
    list.sumOf { (it.gpa.toDoubleOrNull() ?: 0.0) * (it.credits.toDoubleOrNull() ?: 0.0) }.toFloat()

fun JxglstuTermGrade.getTotalScore(): Float =
    list.sumOf { (it.score.toDoubleOrNull() ?: 0.0) * (it.credits.toDoubleOrNull() ?: 0.0) }.toFloat()
