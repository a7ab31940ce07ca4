package com.taltato.schedule.ui.component.status

/** Which way progressEffect fills: from the left edge, or up from the bottom edge. */
enum class ProgressDirection {
    LEFT_TO_RIGHT,
    BOTTOM_TO_TOP
}
