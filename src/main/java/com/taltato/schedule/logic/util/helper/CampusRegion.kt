package com.taltato.schedule.logic.util.helper

import com.taltato.schedule.logic.enumeration.CampusRegion
import com.taltato.schedule.logic.enumeration.getCampusRegion

/** The student's campus region, from the info page's 校区 once it has loaded (HEFEI before). */
val campusRegion: CampusRegion
    get() = getCampusRegion()
