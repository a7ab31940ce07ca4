/*
 * Builds per-date spending totals from a bill at construction and averages them; subclasses supply
 * predict.
 */
package com.pritenix.forecast.inf

import com.pritenix.forecast.helper.toDto
import com.pritenix.forecast.model.ForecastDto
import com.pritenix.forecast.model.result.AnalyzeResult
import com.pritenix.forecast.model.result.Result
import com.talvevo.common.logic.model.HuiXinBill

abstract class ConsumptionForecastBase(val bean: HuiXinBill) : ConsumptionForecast {

    lateinit var map: Map<String, Double>

    init {
        // Runs in the constructor, so map is filled before analyze or getResult is called.
        wash()
    }

    // Drops bills whose merchant contains "电", then sums the amounts per date
    override fun wash() {
        map = bean.toDto()
            .filter { !it.merchant.contains("电") }
            .groupBy { it.date }
            .mapValues { it.value.sumOf { dto: ForecastDto -> dto.amount.toDouble() } }
    }

    /**
     * Daily totals of 30 and 5 average to 17.5; an empty map gives 0.0.
     */
    override fun analyze(): AnalyzeResult = if (!this::map.isInitialized || map.isEmpty()) {
        AnalyzeResult(0.0, emptyMap())
    } else {
        AnalyzeResult(map.values.average(), map)
    }

    override fun getResult(): Result = Result(predict(), analyze())
}
