/*
 * Requests one page of office hall search results matching the given text.
 */
package com.taltato.schedule.logic.network.repo

fun officeHallSearchRequest(text: String, page: Int) = OthersRepository.hall.search(text = text, page = page)
