/*
 * Declares a bare object with no key, title or content.
 */
package com.taltato.schedule.ui.destination

object SettingsFixDestination
