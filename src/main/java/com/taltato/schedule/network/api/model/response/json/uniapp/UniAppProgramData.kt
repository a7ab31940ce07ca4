package com.taltato.schedule.network.api.model.response.json.uniapp

import com.taltato.schedule.network.api.model.response.json.shared.MultiLanguageBaseData
import com.taltato.schedule.network.api.model.response.json.shared.ProgramSearchPlanCourse

/** A node of a study programme: its type (the module's name), requirements, sub-modules and courses. */
internal data class UniAppProgramData(
    val type: MultiLanguageBaseData,
    val requireInfo: UniAppProgramRequireInfo?,
    val children: List<UniAppProgramData>,
    val remark: String?,
    val planCourses: List<ProgramSearchPlanCourse>
)
