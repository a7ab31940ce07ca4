package com.kyant.backdrop

import android.graphics.RuntimeShader

/**
 * Hands out RuntimeShaders by key, so a shader is compiled once and reused. The backdrop library on
 * the class path seals its own RuntimeShaderCache, so this tree keeps its own interface.
 */
interface RuntimeShaderCacheScope {
    fun obtainRuntimeShader(key: String, string: String): RuntimeShader
}
