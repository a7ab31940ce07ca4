package com.talvevo.bsdiffs.model

/**
 * A bsdiff patch that turns the installed [oldVersion] into [newVersion].
 */
data class Patch(
    val oldVersion: String,
    val newVersion: String,
)
