/*
 * Supplies ready-made composable item bodies with a LazyItemScope receiver, meant to be passed as
 * item content in a lazy list. Each property is built on first read through lazy and then hands
 * back that same lambda instance. The Int argument is passed on unchanged as num, and it is the
 * only value that varies between calls to the same property.
 */
package com.taltato.schedule.ui.Activity.success.focus.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.Activity.success.focus.Focus.AddItem
import com.taltato.schedule.ui.Activity.success.focus.Focus.AddedItems
import com.taltato.schedule.ui.Activity.success.focus.Focus.MySchedule
import com.taltato.schedule.ui.Activity.success.focus.Focus.MyScheuleItem
import com.taltato.schedule.ui.Activity.success.focus.Focus.MyWangKe
import com.taltato.schedule.ui.Activity.success.focus.Focus.TimeStampItem
import com.taltato.schedule.ui.Activity.success.focus.Focus.TodayCourseItem
import com.taltato.schedule.ui.Activity.success.focus.Focus.TomorrowCourseItem
import com.taltato.schedule.ui.Activity.success.focus.Focus.WangkeItem
import com.taltato.schedule.ui.Activity.success.focus.getResult
import com.taltato.schedule.ui.Activity.success.focus.newScheduleItems
import com.taltato.schedule.ui.Activity.success.focus.newWangkeItem

object FocusUIKt {
    //动态函数
    val timeStampItem : @Composable LazyItemScope.() -> Unit by lazy{
        { TimeStampItem() }
    }
    /**
     * AddedItems() is evaluated inside the lambda, so it runs each time the item is composed
     * rather than once when the property is built.
     */
    val addItem : @Composable LazyItemScope.(Int)->Unit by lazy{
        {i: Int, ->  AddItem(num = i, items=AddedItems())}
    }
    val tomorrowCourseItem : @Composable LazyItemScope.(Int)->Unit by lazy{
        {i: Int, ->  TomorrowCourseItem(num = i)}
    }
    val todayCourseItem : @Composable LazyItemScope.(Int)->Unit by lazy{
        {i: Int, ->  TodayCourseItem(num = i)}
    }
    /**
     * Passes false as the third positional argument; myScheduleChecked below differs only by
     * passing true there.
     */
    val mySchedule : @Composable LazyItemScope.(Int)->Unit by lazy{
        {i: Int, ->  MyScheuleItem(num = i, items=MySchedule(),false)}
    }
    val myScheduleChecked : @Composable LazyItemScope.(Int)->Unit by lazy{
        {i: Int, ->  MyScheuleItem(num = i, items=MySchedule(),true)}
    }
    /**
     * Same false/true split as the schedule pair, with MyWangKe() evaluated on every composition.
     */
    val wangkeItem : @Composable LazyItemScope.(Int)->Unit by lazy{
        {i: Int, ->  WangkeItem(num = i, items=MyWangKe(),false)}
    }
    val wangkeChecked : @Composable LazyItemScope.(Int)->Unit by lazy{
        {i: Int, ->  WangkeItem(num = i, items=MyWangKe(),true)}
    }
    val newScheduleItems : @Composable LazyItemScope.(Int)->Unit by lazy{
        {i: Int, -> newScheduleItems(result = getResult(true), num = i,checked = false)}
    }
    /**
     * Makes the same call as newScheduleItems, with getResult(true) and checked false, but is held
     * as a separate lazily built lambda.
     */
    val newScheduleItemsAlt : @Composable LazyItemScope.(Int)->Unit by lazy{
        {i: Int, -> newScheduleItems(result = getResult(true), num = i,checked = false)}
    }
    /**
     * Passes getResult(false) where the schedule variants pass true; the checked variant below
     * differs only in checked.
     */
    val newWangkeItem : @Composable LazyItemScope.(Int)->Unit by lazy{
        {i: Int, ->  newWangkeItem(num = i, result = getResult(false),checked = false)}
    }
    val newWangkeItemChecked : @Composable LazyItemScope.(Int)->Unit by lazy{
        {i: Int, ->  newWangkeItem(num = i, result = getResult(false),checked = true)}
    }
    /**
     * Makes the same call as tomorrowCourseItem, as its own lambda instance.
     */
    val tomorrowCourseItemAlt : @Composable LazyItemScope.(Int)->Unit by lazy{{ i: Int ->  TomorrowCourseItem(num = i) }}
}
