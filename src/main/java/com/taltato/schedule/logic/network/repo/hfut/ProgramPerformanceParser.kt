package com.taltato.schedule.logic.network.repo.hfut

import com.taltato.schedule.logic.model.jxglstu.ProgramBean
import okhttp3.Headers

/**
 * Parses a response body into a ProgramBean with JxglstuRepository.parseProgramPerformance and
 * does not use the headers.
 */
internal val programPerformanceParser: suspend (Headers, String) -> ProgramBean = { _: Headers, body: String ->
    JxglstuRepository.parseProgramPerformance(body)
}
