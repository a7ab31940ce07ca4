package com.taltato.schedule.logic.network.repo.hfut

import com.taltato.schedule.logic.network.repo.JxglstuRepository

import okhttp3.Headers

/**
 * Headers are ignored, and the bizTypeId is parsed from the body text alone.
 */
fun parseBizTypeIdResult(headers: Headers, body: String): Int{
    return JxglstuRepository.parseBizTypeId(body)
}
