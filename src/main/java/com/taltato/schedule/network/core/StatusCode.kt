package com.taltato.schedule.network.core

/** HTTP status codes the screens give their errors. */
enum class StatusCode(val code: Int) {
    UNAUTHORIZED(401),
}
