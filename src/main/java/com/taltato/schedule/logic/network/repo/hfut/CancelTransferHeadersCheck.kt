/*
 * Header check that accepts any response, whatever headers it carries.
 */
package com.taltato.schedule.logic.network.repo.hfut

import okhttp3.Headers

val cancelTransferHeadersCheck: (Headers) -> Boolean = {
    true
}
