package com.taltato.schedule.network.api.model.response.json.jxglstu.transfer

/** One of the student's applications in a batch: the major applied for and its status ("ACCEPTED" once admitted). */
data class JxglstuTransferMajorMyApply(
    val changeMajorSubmit: JxglstuTransferMajorData?,
    val applyStatus: String?
)
