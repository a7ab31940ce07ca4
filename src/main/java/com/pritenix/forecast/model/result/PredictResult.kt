/*
 * Predicted value with its r2 score, as returned by predict.
 */
package com.pritenix.forecast.model.result

data class PredictResult(
    val predict: Double,
    val r2: Double
)
