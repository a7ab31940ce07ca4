package com.taltato.schedule.logic.util.parse

import java.math.BigDecimal
import java.math.RoundingMode

/** The number rounded half up to [digits] decimals, as plain text (2.5 → "2.50"). */
fun Number.roundOffString(digits: Int): String =
    BigDecimal(toString()).setScale(digits, RoundingMode.HALF_UP).toPlainString()
