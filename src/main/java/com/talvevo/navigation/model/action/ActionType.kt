/*
 * Two directions in which a navigation action moves the stack.
 */
package com.talvevo.navigation.model.action

enum class ActionType {
    PUSH,
    POP
}
