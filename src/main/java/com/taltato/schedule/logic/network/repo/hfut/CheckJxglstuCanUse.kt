package com.taltato.schedule.logic.network.repo.hfut

/**
 * Thin wrapper that passes through whatever jxglstu.checkCanUse returns.
 */
fun checkJxglstuCanUse() = JxglstuRepository.jxglstu.checkCanUse()
