/*
 * Three campuses; description is the substring that getCampus searches for.
 */
package com.taltato.schedule.logic.enumeration

enum class Campus(val description: String) {
    TXL("屯溪路"),
    FCH("翡翠湖"),
    XC("宣城")
}
