package com.taltato.schedule.ui.screen.home.calendar.jxglstu

import com.taltato.schedule.logic.network.repo.OneRepository
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

/** Logs in to the one-stop portal on the CAS session; the token lands under pref "bearer". */
@Suppress("UNUSED_PARAMETER")
suspend fun loginOne(cookies: String, vm: NetWorkViewModel) {
    OneRepository.login()
}
