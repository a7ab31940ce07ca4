package com.talvevo.common.ui.util

import com.talvevo.common.ui.model.text.PlainText
import com.talvevo.common.ui.model.text.StringResText

/**
 * The vararg args are copied into a List, keeping their order.
 */
fun res(id: Int, vararg args: Any?): StringResText {
    return StringResText(id, args.toList())
}

/** The same as [res], called on the string's id. */
@JvmName("resOf")
fun Int.res(vararg args: Any?): StringResText = StringResText(this, args.toList())

fun text(value: String): PlainText {
    return PlainText(value)
}
