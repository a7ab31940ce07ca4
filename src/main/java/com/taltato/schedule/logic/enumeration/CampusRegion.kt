/*
 * Campus regions with display names; getCampusRegion picks one of them.
 */
package com.taltato.schedule.logic.enumeration

enum class CampusRegion(val description: String) {
    HEFEI("合肥"),
    XUANCHENG("宣城"),
}
