/*
 * Sealed base for program responses arranged as a tree, where each node can nest more nodes of the
 * same base type.
 */
package com.taltato.schedule.network.api.model.response.json.shared

internal sealed class ProgramBaseResponse {
    abstract val type: MultiLanguageBaseData

    abstract val requireInfo: Any
    /**
     * Recursive, so reaching every node means visiting each child's children as well.
     */
    abstract val children: List<ProgramBaseResponse>

    abstract val remark: String
    abstract val reference: Boolean

    abstract val planCourses: List<Any>
}
