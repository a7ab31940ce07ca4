/*
 * Reports the highest CPU frequency across cores from sysfs cpufreq files: either each core's
 * hardware maximum or its current scaling frequency. Cores 0 through availableProcessors minus one
 * are tried. A core whose file cannot be read or parsed is logged and skipped, and the result is
 * null when no core yields a value.
 */
package com.talvevo.common.logic.util

import java.io.File

object CpuFreqUtil {

    private const val CPUINFO_MAX_FREQ = "cpuinfo_max_freq"
    private const val SCALING_CUR_FREQ = "scaling_cur_freq"

    /**
     * CPU 理论最大频率（静态能力）
     */
    fun getCpuMaxFreq(): Long? {
        return allCores()
            .mapNotNull { readFreq(it, CPUINFO_MAX_FREQ) }
            .maxOrNull()
    }

    /**
     * CPU 当前运行时最大频率（动态）
     */
    fun getCurrentCpuMaxFreq(): Long? {
        return allCores()
            .mapNotNull { readFreq(it, SCALING_CUR_FREQ) }
            .maxOrNull()
    }

    // ========== private ==========

    private fun allCores(): List<Int> =
        (0 until Runtime.getRuntime().availableProcessors()).toList()

    /**
     * Each file holds a single integer in kHz, returned without unit conversion.
     */
    private fun readFreq(coreIndex: Int, fileName: String): Long? {
        return try {
            File("/sys/devices/system/cpu/cpu$coreIndex/cpufreq/$fileName")
                .readText()
                .trim()
                .toLong()
        } catch (e: Exception) {
            LogUtil.error(e)
            null
        }
    }
}
