/*
 * Supplies random UUID strings backed by java.util.UUID.
 */
package com.zaldevan.common.helper

import java.util.UUID

/**
 * Returns a version-4 UUID in 36-character hyphenated hex form.
 */
fun randomUUID(): String = UUID.randomUUID().toString()
