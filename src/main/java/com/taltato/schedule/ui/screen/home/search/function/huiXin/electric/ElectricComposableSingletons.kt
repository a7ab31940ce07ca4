/*
 * Holds composable lambdas at package level, each created once and reused wherever it is passed as
 * a content slot. Every body here is empty, so invoking any of them emits no UI and reads no
 * state. The ones that take a HuiXinHefeiBuilding, Campus or Type argument ignore it. The ones
 * with a RowScope or LazyItemScope receiver can only be passed where a slot declares that same
 * receiver.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.electric

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.taltato.schedule.network.api.model.response.json.huixin.HuiXinHefeiBuilding
import com.talvevo.common.logic.model.Campus

val lambda7489691: @Composable () -> Unit = {
}

val lambdaNeg1308220551: @Composable () -> Unit = {
}

val lambdaNeg555372517: @Composable () -> Unit = {
}

val lambdaNeg652582251: @Composable () -> Unit = {
}

val lambdaNeg272250178: @Composable () -> Unit = {
}

val lambdaNeg1426788869: @Composable () -> Unit = {
}

val lambdaNeg1668321759: @Composable () -> Unit = {
}

val lambdaNeg984873507: @Composable () -> Unit = {
}

val lambdaNeg361838439: @Composable () -> Unit = {
}

val lambdaNeg1673599484: @Composable () -> Unit = {
}

val lambdaNeg1317012352: @Composable () -> Unit = {
}

val lambda1142571015: @Composable () -> Unit = {
}

val lambdaNeg1653638122: @Composable () -> Unit = {
}

val lambdaNeg1368806596: @Composable () -> Unit = {
}

val lambda999852889: @Composable () -> Unit = {
}

val lambdaNeg2024908891: @Composable () -> Unit = {
}

val lambdaNeg1846615325: @Composable () -> Unit = {
}

val lambdaNeg190049098: @Composable (Type) -> Unit = { it: Type ->
}

/**
 * This lambda is called with one HuiXinHefeiBuilding per call, but nothing from the building is
 * read, so changing its fields changes nothing on screen.
 */
val lambdaNeg1156517152: @Composable (HuiXinHefeiBuilding) -> Unit = { building: HuiXinHefeiBuilding ->
}

val lambda2097042564: @Composable () -> Unit = {
}

val lambdaNeg1920466223: @Composable () -> Unit = {
}

val lambdaNeg300068637: @Composable () -> Unit = {
}

val lambdaNeg1944381934: @Composable () -> Unit = {
}

val lambda1640273303: @Composable () -> Unit = {
}

/**
 * Because this is a top-level val, all callers share one lambda instance, so Compose can treat
 * this slot as unchanged across recompositions.
 */
val lambdaNeg1182615008: @Composable (Campus) -> Unit = { campus: Campus ->
}

val lambdaNeg2019631166: @Composable () -> Unit = {
}

val lambda231633371: @Composable () -> Unit = {
}

val lambdaNeg1310824323: @Composable () -> Unit = {
}

val lambda1019262310: @Composable () -> Unit = {
}

val lambdaNeg1450063553: @Composable RowScope.() -> Unit = {
}

val lambda1615679992: @Composable () -> Unit = {
}

val lambda596710682: @Composable () -> Unit = {
}

val lambda1918748998: @Composable () -> Unit = {
}

val lambda1971399108: @Composable () -> Unit = {
}

val lambda1795750124: @Composable RowScope.() -> Unit = {
}

val lambda1988545744: @Composable () -> Unit = {
}

/**
 * This lambda needs a LazyItemScope receiver, so it can only be invoked from inside a lazy list's
 * item content.
 */
val lambdaNeg1074834903: @Composable LazyItemScope.() -> Unit = {
}

val lambda348473620: @Composable () -> Unit = {
}

val lambda639217432: @Composable () -> Unit = {
}

val lambdaNeg1362894310: @Composable () -> Unit = {
}

val lambda1689874835: @Composable () -> Unit = {
}

val lambda21748636: @Composable RowScope.() -> Unit = {
}

val lambda1349529491: @Composable () -> Unit = {
}
