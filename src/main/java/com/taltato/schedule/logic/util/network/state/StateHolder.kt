package com.taltato.schedule.logic.util.network.state

/** The older name of the request state holder. */
typealias StateHolder<T> = com.talvevo.common.logic.state.UiStateHolder<T>
