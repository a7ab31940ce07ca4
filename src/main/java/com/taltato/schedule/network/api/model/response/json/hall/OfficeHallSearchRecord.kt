package com.taltato.schedule.network.api.model.response.json.hall

/** One matter of the office hall's search: its name, the department that handles it, its serviceMode code. */
data class OfficeHallSearchRecord(val id: String, val name: String, val department: String, val serviceMode: String)
