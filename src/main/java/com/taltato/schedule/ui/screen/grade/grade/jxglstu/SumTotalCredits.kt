/*
 * Adds up getTotalCredits for each term grade, then publishes the sum as the produced state value
 * after the loop.
 */
package com.taltato.schedule.ui.screen.grade.grade.jxglstu

import androidx.compose.runtime.ProduceStateScope
import com.taltato.schedule.network.api.model.response.html.JxglstuTermGrade

suspend fun ProduceStateScope<Float>.sumTotalCredits(
    safelyList: List<JxglstuTermGrade>
) {
    var sum = 0.0f
    val iterator: Iterator<JxglstuTermGrade> = safelyList.iterator()
    while (iterator.hasNext()) {
        sum += getTotalCredits(
            iterator.next()
        )
    }
    // Set only once, so observers never see a partial sum, and an empty list publishes 0.
    value = sum
}
