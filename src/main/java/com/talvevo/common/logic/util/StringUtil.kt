package com.talvevo.common.logic.util

/** True for "" and for text of spaces only. */
fun String.isEmptyOrBlank(): Boolean = isEmpty() || isBlank()

/** True for null, "" and text of spaces only. */
fun String?.isNullOrEmptyOrBlank(): Boolean = this == null || isEmptyOrBlank()

/** The text with every occurrence of [text] taken out. */
fun String.remove(text: String): String = replace(text, "")
