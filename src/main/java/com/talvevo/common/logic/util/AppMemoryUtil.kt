/*
 * Reads this process's resident memory from /proc/self/status and converts kB to MB by integer
 * division; failures are logged and give null.
 */
package com.talvevo.common.logic.util

import java.io.File

object AppMemoryUtil {

    /**
     * 获取当前进程实际内存占用（MB）
     */
    fun getRssMb(): Long? =
        getProcStatus("VmRSS")?.div(1024)

    /**
     * A line such as "VmRSS:  204800 kB" is split on whitespace; token 1 gives 204800, which
     * getRssMb turns into 200.
     */
    private fun getProcStatus(field: String): Long? {
        return try {
            File("/proc/self/status").bufferedReader().use { reader ->
                reader.lineSequence()
                    .firstOrNull { it.startsWith("$field:") }
                    ?.trim()
                    ?.split(Regex("\\s+"))
                    ?.getOrNull(1)
                    ?.toLong()
            }
        } catch (e: Exception) {
            LogUtil.error(e)
            null
        }
    }
}
