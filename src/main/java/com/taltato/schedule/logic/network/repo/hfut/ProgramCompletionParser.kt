package com.taltato.schedule.logic.network.repo.hfut

import com.taltato.schedule.logic.model.jxglstu.ProgramCompletionResponse
import okhttp3.Headers

/**
 * Turns a response body into a ProgramCompletionResponse via
 * JxglstuRepository.parseProgramCompletion and ignores the response headers.
 */
internal val programCompletionParser: suspend (Headers, String) -> ProgramCompletionResponse = { _: Headers, body: String ->
    JxglstuRepository.parseProgramCompletion(body)
}
