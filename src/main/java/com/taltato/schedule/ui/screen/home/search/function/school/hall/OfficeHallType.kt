package com.taltato.schedule.ui.screen.home.search.function.school.hall

/**
 * serviceMode codes are strings, and the declaration order does not follow their numbers.
 */
private enum class OfficeHallType(val serviceMode:String,val description: String){
    GUIDANCE(serviceMode = "13",description = "指南"),
    SEARCH(serviceMode = "11",description = "查找"),
    HANDLE(serviceMode = "12",description = "办理"),
}

/** What a record's serviceMode code stands for; an unknown code shows as it is. */
internal fun officeHallModeName(serviceMode: String) =
    OfficeHallType.entries.firstOrNull { it.serviceMode == serviceMode }?.description ?: serviceMode
