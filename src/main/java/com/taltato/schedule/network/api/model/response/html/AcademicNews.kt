package com.taltato.schedule.network.api.model.response.html

/** One notice of a teaching-affairs office's news list: its title, date (yyyy-MM-dd) and page. */
data class AcademicNews(val title: String, val date: String, val url: String)
