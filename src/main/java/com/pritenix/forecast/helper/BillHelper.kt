package com.pritenix.forecast.helper

import com.pritenix.forecast.model.ForecastDto
import com.talvevo.common.logic.model.HuiXinBill

/**
 * One ForecastDto per bill: the date part of its time, its amount in yuan (tranamt 1234 gives
 * "12.34") and its description as merchant.
 */
fun HuiXinBill.toDto(): List<ForecastDto> = records.map {
    ForecastDto(
        date = it.jndatetimeStr.substringBefore(" "),
        amount = (it.tranamt / 100.0).toString(),
        merchant = it.resume,
    )
}
