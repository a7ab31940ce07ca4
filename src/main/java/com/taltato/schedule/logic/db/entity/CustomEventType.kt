/*
 * Event categories; Kotlin's name property gives each constant's string form.
 */
package com.taltato.schedule.logic.db.entity

enum class CustomEventType {
    NET_COURSE,
    SCHEDULE
}
