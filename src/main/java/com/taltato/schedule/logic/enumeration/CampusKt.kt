/*
 * Derives the user's campus and region by matching substrings in the free-text personInfo.campus.
 * A null or unmatched campus gives HEFEI and a null Campus.
 */
@file:JvmName("CampusKt")

package com.taltato.schedule.logic.enumeration

import com.taltato.schedule.ui.screen.home.search.function.jxglstu.person.personInfo

fun getCampusRegion(): CampusRegion {
    return if (personInfo.campus?.contains("宣城") == true) CampusRegion.XUANCHENG
    else CampusRegion.HEFEI
}

fun getCampus(): Campus? {
    return when {
        // XC is checked first, so text containing several campus names resolves to XC.
        personInfo.campus?.contains(Campus.XC.description) == true -> Campus.XC
        personInfo.campus?.contains(Campus.FCH.description) == true -> Campus.FCH
        personInfo.campus?.contains(Campus.TXL.description) == true -> Campus.TXL
        else -> null
    }
}
