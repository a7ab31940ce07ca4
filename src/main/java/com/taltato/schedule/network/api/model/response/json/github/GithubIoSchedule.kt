package com.taltato.schedule.network.api.model.response.json.github

/**
 * An entry of the developer API JSON's "Lessons" lists (net courses under "MyList", schedules
 * under "Schedule"): its title, its day as MM-dd and a note.
 */
data class GithubIoSchedule(
    val title: String,
    val time: String,
    val info: String?
)
