/*
 * Carries a boolean result together with a list of ErrorText entries.
 */
package com.taltato.schedule.ui.screen.home.search.function.transfer

data class TransferPostResponse(
    val result: Boolean,
    val errors: List<ErrorText>
)
