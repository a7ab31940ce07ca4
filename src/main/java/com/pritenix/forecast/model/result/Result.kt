/*
 * Pairs one forecaster's prediction with its analysis, as built by getResult.
 */
package com.pritenix.forecast.model.result

data class Result(
    val predictData: PredictResult,
    val analyzeData: AnalyzeResult,
)
