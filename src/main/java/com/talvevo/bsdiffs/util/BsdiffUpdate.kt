package com.talvevo.bsdiffs.util

import android.content.Context
import android.os.Environment
import com.talvevo.bsdiffs.model.Patch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.File
import java.io.InputStream

/**
 * Applies a downloaded bsdiff patch to the installed APK to give the new APK.
 */
object BsdiffUpdate {
    /** Where the patch for [patch] is downloaded to. */
    fun patchFile(context: Context, patch: Patch): File =
        File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "${patch.oldVersion}_${patch.newVersion}.patch")

    /** Where the merged APK is written, for installing. */
    fun patchedApkFile(context: Context): File =
        File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "patched.apk")

    /**
     * Merges the downloaded patch with this app's APK into [patchedApkFile] and calls [onSuccess]
     * when that worked. False when the patch is missing or does not fit the installed APK.
     */
    suspend fun mergePatchApk(context: Context, patch: Patch, onSuccess: () -> Unit): Boolean {
        val merged = withContext(Dispatchers.IO) {
            val patchFile = patchFile(context, patch)
            if (!patchFile.exists()) return@withContext false
            runCatching {
                val old = File(context.applicationInfo.sourceDir).readBytes()
                patchedApkFile(context).writeBytes(applyPatch(old, patchFile.readBytes()))
            }.isSuccess
        }
        if (merged) onSuccess()
        return merged
    }

    /**
     * The classic BSDIFF40 format: a 32-byte header (magic, control and diff block lengths, new
     * size), then three bzip2 blocks: control triples, diff bytes and extra bytes.
     */
    fun applyPatch(old: ByteArray, patch: ByteArray): ByteArray {
        require(patch.size >= 32 && String(patch, 0, 8, Charsets.US_ASCII) == "BSDIFF40") { "不是 bsdiff 补丁" }
        val ctrlLen = offtin(patch, 8)
        val diffLen = offtin(patch, 16)
        val newSize = offtin(patch, 24)
        require(ctrlLen >= 0 && diffLen >= 0 && newSize >= 0) { "补丁头损坏" }
        val ctrl = bzip(patch, 32, ctrlLen)
        val diff = bzip(patch, 32 + ctrlLen, diffLen)
        val extra = bzip(patch, 32 + ctrlLen + diffLen, patch.size - 32 - ctrlLen - diffLen)
        val new = ByteArray(newSize.toInt())
        val header = ByteArray(24)
        var oldPos = 0L
        var newPos = 0
        while (newPos < newSize) {
            ctrl.readFully(header)
            val add = offtin(header, 0)
            val copy = offtin(header, 8)
            val seek = offtin(header, 16)
            require(add >= 0 && copy >= 0 && newPos + add + copy <= newSize) { "补丁控制块损坏" }
            diff.readFully(new, newPos, add.toInt())
            for (i in 0 until add.toInt()) {
                val o = oldPos + i
                if (o >= 0 && o < old.size) new[newPos + i] = (new[newPos + i] + old[o.toInt()]).toByte()
            }
            newPos += add.toInt()
            oldPos += add
            extra.readFully(new, newPos, copy.toInt())
            newPos += copy.toInt()
            oldPos += seek
        }
        return new
    }

    private fun bzip(patch: ByteArray, offset: Long, length: Long): DataInputStream =
        DataInputStream(BZip2CompressorInputStream(ByteArrayInputStream(patch, offset.toInt(), length.toInt()) as InputStream))

    /** bsdiff's signed 64-bit number: little-endian magnitude, sign in the top bit. */
    private fun offtin(buf: ByteArray, at: Int): Long {
        var y = (buf[at + 7].toLong() and 0x7F)
        for (i in 6 downTo 0) y = (y shl 8) or (buf[at + i].toLong() and 0xFF)
        return if (buf[at + 7].toInt() and 0x80 != 0) -y else y
    }
}
