/*
 * Forwards to the repository's checkCanUse request unchanged, with no arguments or parsing.
 */
package com.taltato.schedule.logic.network.repo.hfut

import com.taltato.schedule.logic.network.repo.JxglstuRepository

fun checkJxglstuCanUse() = JxglstuRepository.jxglstu.checkCanUse()
