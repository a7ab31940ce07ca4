package com.taltato.schedule.network.api.model.response.json.jxglstu.transfer

import com.taltato.schedule.network.api.model.response.json.shared.MultiLanguageBaseData

/**
 * A major open to transfer in a batch: its conditions, how many have applied, its contact, the
 * major and its department, the places planned, and its id.
 */
data class JxglstuTransferMajorData(
    val registrationConditions: String?,
    val applyStdCount: Int,
    val contact: String?,
    val major: MultiLanguageBaseData,
    val department: MultiLanguageBaseData,
    val preparedStdCount: Int,
    val id: Int
)
