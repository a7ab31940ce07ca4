/*
 * Immutable record of a title, batch id and two dates kept as text.
 */
package com.taltato.schedule.network.api.model.response.html

data class JxglstuTransferMajorDetail(
    val title: String,
    val batchId: String,
    val applicationDate: String,
    val admissionDate: String
)
