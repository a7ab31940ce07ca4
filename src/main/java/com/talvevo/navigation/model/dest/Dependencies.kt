package com.talvevo.navigation.model.dest

import kotlin.reflect.KClass

/**
 * 页面依赖，以 (类型, 限定名) 为键
 */
class Dependencies(val map: Map<Pair<KClass<*>, String?>, Any?> = emptyMap())
