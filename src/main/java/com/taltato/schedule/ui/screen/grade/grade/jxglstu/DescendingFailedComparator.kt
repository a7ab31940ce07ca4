/*
 * Comparator that casts both items to UniAppGrade and ranks them by their passed flag alone.
 */
package com.taltato.schedule.ui.screen.grade.grade.jxglstu

import com.taltato.schedule.network.api.model.response.json.uniapp.UniAppGrade

// Orders failed grades before passed ones
class DescendingFailedComparator<T>() : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int {
        // Example: a failed and b passed gives compareValues(false, true), which is negative, so a
        // sorts first.
        return compareValues(
            !(b as UniAppGrade).passed,
            !(a as UniAppGrade).passed
        )
    }
}
