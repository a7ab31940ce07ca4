package com.taltato.schedule.logic.util.sys.datetime

/**
 * What the home screen celebrates today; [str] becomes the main screen's title, and an empty
 * [str] leaves the page's own title in place.
 */
data class Celebration(val str: String)
