/*
 * Holds whether a captcha is needed, paired with a jSession string.
 */
package com.taltato.schedule.logic.model

data class CasGetFlavorBean(
    val needCaptcha: Boolean,
    val jSession: String
)
