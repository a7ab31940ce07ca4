/*
 * Sorts Pair items by their nullable String first value in descending order.
 */
package com.taltato.schedule.ui.screen.grade.grade.jxglstu

class DescendingPairFirstComparator<T>() : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int {
        // Swapping b and a reverses the natural order, and since compareValues ranks null lowest,
        // null keys go last.
        return compareValues(
            (b as Pair<String?, *>).first,
            (a as Pair<String?, *>).first
        )
    }
}
