/*
 * Starts a Xuancheng dormitory search for the given code through OthersRepository.
 */
package com.taltato.schedule.logic.network.repo

fun dormitoryXuanChengRequest(code: String) = OthersRepository.xuanChengDormitory.search(code)
