/*
 * Pairs a string id with a Window; instances fill the view model's stack.
 */
package com.talvevo.floating.model

class WindowEntry(val id: String, val window: Window)
