/*
 * Maps a list index to a key by applying key to items[index].
 */
package com.taltato.schedule.ui.activity.home.search.functions.exam

class ExamItemKeyFunction(private val key: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
