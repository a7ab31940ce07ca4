/*
 * Keeps one RuntimeShader per key for the whole life of this instance.
 */
package com.kyant.backdrop

import android.graphics.RuntimeShader

class RuntimeShaderCacheScopeImpl : RuntimeShaderCacheScope {
    private val runtimeShaders = mutableMapOf<String, RuntimeShader>()

    override fun obtainRuntimeShader(key: String, string: String): RuntimeShader {
        // Once a key is cached, the source string passed for it is ignored.
        return runtimeShaders.getOrPut(key) { RuntimeShader(string) }
    }
}
