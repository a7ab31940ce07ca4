package com.taltato.schedule.logic.model.jxglstu

/** The answer to a choice posted: whether it was taken, and the teaching system's message when not. */
data class SelectPostResponse(val success: Boolean, val errorMessage: SelectPostErrorMessage?)

data class SelectPostErrorMessage(val textZh: String?)
