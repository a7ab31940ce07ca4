package com.taltato.schedule.network.api.model.response.json.huixin

/**
 * The campus card (GlobalUiStateHolder.cardValue): amounts in yuan as the platform writes them;
 * [balance] is [now] plus [settle], the top-ups not yet on the card.
 */
data class HuiXinCard(
    val name: String,
    val balance: String,
    val now: String,
    val settle: String,
    val autoTransLimit: Int,
    val autoTransAmt: Int,
)
