package com.talvevo.common.ui.util

import com.talvevo.common.ui.model.text.PlainText
import com.talvevo.common.ui.model.text.StringResText

/**
 * The vararg args are copied into a List, keeping their order.
 */
fun res(id: Int, vararg args: Any?): StringResText {
    return StringResText(id, args.toList())
}

fun text(value: String): PlainText {
    return PlainText(value)
}

/** The same as res(id, args), called on the id. */
@JvmName("resOf")
fun Int.res(vararg args: Any?): StringResText = StringResText(this, args.toList())

/** The same as text(value), called on the string. */
@JvmName("textOf")
fun String.text(): PlainText = PlainText(this)
