/*
 * Groups JxglstuGrade entries under the term string they belong to.
 */
package com.taltato.schedule.network.api.model.response.html

data class JxglstuTermGrade(
    val term: String,
    val list: List<JxglstuGrade>
)
