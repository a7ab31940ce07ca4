/*
 * Contract for a bill-based spending forecast: wash prepares data, predict and analyze compute
 * results, and getResult combines both.
 */
package com.pritenix.forecast.inf

import com.pritenix.forecast.model.result.AnalyzeResult
import com.pritenix.forecast.model.result.PredictResult
import com.pritenix.forecast.model.result.Result

interface ConsumptionForecast {

    fun wash()

    fun predict(): PredictResult

    fun analyze(): AnalyzeResult

    fun getResult(): Result
}
