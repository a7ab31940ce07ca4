package com.talvevo.common.logic.model

/** The campus enum the shared code imports from here; the app's own stands in logic.enumeration. */
typealias CampusRegion = com.taltato.schedule.logic.enumeration.CampusRegion
