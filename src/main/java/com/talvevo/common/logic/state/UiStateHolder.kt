/*
 * Map-style access on a holder whose state holds a map. Reads see entries only while the state is
 * Success; set copies the map, adds the entry and passes the copy to emitData.
 */
package com.talvevo.common.logic.state

fun <K, V> UiStateHolder<Map<K, V>>.containsKey(key: K): Boolean {
    return (state.value as? NetworkUiState.Success<Map<K, V>>)
        ?.data
        ?.containsKey(key) == true
}

fun <K, V> UiStateHolder<Map<K, V>>.get(key: K): V? {
    return (state.value as? NetworkUiState.Success<Map<K, V>>)
        ?.data
        ?.get(key)
}

fun <K, V> UiStateHolder<Map<K, V>>.set(key: K, value: V) {
    // Outside Success the write starts from an empty map, so the emitted map holds only the new
    // entry.
    val map = (state.value as? NetworkUiState.Success<Map<K, V>>)
        ?.data
        ?.toMutableMap()
        ?: mutableMapOf()

    map[key] = value

    emitData(map)
}
