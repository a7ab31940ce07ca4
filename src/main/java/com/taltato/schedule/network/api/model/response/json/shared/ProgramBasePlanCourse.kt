/*
 * Sealed base that gives plan-course models shared fields, so code can handle them through one
 * type.
 */
package com.taltato.schedule.network.api.model.response.json.shared

internal sealed class ProgramBasePlanCourse {
    abstract val remark: String?
    abstract val compulsory: Boolean

    abstract val openDepartment: MultiLanguageBaseData
    /**
     * Typed as Any here; ProgramSearchPlanCourse overrides it with a concrete type.
     */
    abstract val course: Any
}
