/*
 * Declares the catalogue of the search tab's functions and the order used to show them. Each entry
 * is built by one helper that stamps the same id on two objects: a full card, carrying search
 * keywords and the composable to draw, and a light descriptor, carrying a string resource and an
 * icon for the sort screen. sortedSearchApps takes the saved id order and ranks each card by its
 * position in that list, pushing unknown ids to the end. Because sortedBy is stable, those unknown
 * ids keep their declaration order. Callers read the card from first and the descriptor from
 * second.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.huiXin.washing.Washing
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.courseSearch.CourseSearch
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.grade.Grade
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.program.ProgramConfirmation
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.program.ProgramSearch
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.selectCourse.SelectCourses
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.totalCourse.TermCourses
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer.Transfer

/**
 * The functions of the 查询中心 tab, one line each: the card (SearchAppBean) and the name and icon the
 * sort screen shows (SearchAppBeanLite) share one id, the key the saved order keeps, so an id never
 * changes. A card joins the list with its line once its wrapper compiles. Ids of the cards still
 * out of the build: 11 Repair, 14 Life, 15 Alumni, 18 WebVpn, 29 Supabase
 * (searchUILambdaN takes id N).
 */
val searchApps: List<Pair<SearchAppBean, SearchAppBeanLite>> = listOf(
    searchApp(6, "考试", R.string.navigation_label_exam, R.drawable.exam, searchUILambda6),
    searchApp(8, "个人信息 同班同学", R.string.navigation_label_person_info, R.drawable.person, searchUILambda8),
    searchApp(34, "成绩 绩点", R.string.navigation_label_grade, R.drawable.article) { Grade() },
    searchApp(28, "学费", R.string.navigation_label_fee, R.drawable.paid) { SearchUIPay() },
    searchApp(7, "挂科率", R.string.navigation_label_fail_rate, R.drawable.school, searchUILambda7),
    searchApp(10, "校车", R.string.navigation_label_bus, R.drawable.bus_front, searchUILambda10),
    searchApp(12, "空教室", R.string.navigation_label_classroom, R.drawable.meeting_room, searchUILambda12),
    searchApp(13, "作息", R.string.navigation_label_work_and_rest, R.drawable.schedule, searchUILambda13),
    searchApp(20, "预约", R.string.navigation_label_community_appointment, R.drawable.coffee) { SearchUIAppointment() },
    searchApp(1, "办事大厅", R.string.item_office, R.drawable.jiangli, searchUILambda1),
    searchApp(30, "教师检索", R.string.navigation_label_teacher_search, R.drawable.group_search, { SearchUITeacherSearch() }),
    searchApp(32, "就业 招聘", R.string.navigation_label_work, R.drawable.azm, { SearchUIWork() }),
    searchApp(19, "招生", R.string.navigation_label_admission, R.drawable.publics, { SearchUIAdmission() }),
    searchApp(17, "假期 调休 放假", R.string.navigation_label_holiday, R.drawable.beach_access, searchUILambda17),
    searchApp(16, "大创 创新创业", R.string.navigation_label_ietp, R.drawable.groups, searchUILambda16),
    searchApp(33, "学信网 学籍", R.string.navigation_label_chsi, R.drawable.school) { SearchUIXueXin() },
    searchApp(2, "第二课堂 活动", R.string.navigation_label_second_class, R.drawable.kid_star, searchUILambda2),
    searchApp(27, "新闻 教务 学院", R.string.navigation_label_news, R.drawable.stream) { SearchUINews() },
    searchApp(31, "今日校园 学工 应用", R.string.navigation_label_stu, R.drawable.handshake) { SearchUITodayCampus() },
    searchApp(36, "全校课程表 课程检索", R.string.navigation_label_course_search_table, R.drawable.calendar) { CourseSearch() },
    searchApp(37, "学期课程 课程汇总", R.string.navigation_label_term_courses, R.drawable.category) { TermCourses() },
    searchApp(35, "转专业", R.string.navigation_label_transfer_major, R.drawable.compare_arrows) { Transfer(loginExpired = false) },
    searchApp(21, "寝室 宿舍 卫生", R.string.navigation_label_dormitory, R.drawable.bed) { SearchUIDormitoryScore() },
    searchApp(26, "图书馆 借阅 座位 索书号", R.string.navigation_label_library, R.drawable.book_5) { SearchUILibrary() },
    searchApp(38, "选课", R.string.navigation_label_select_courses, R.drawable.ads_click) { SelectCourses() },
    searchApp(39, "培养方案确认 培养方案", R.string.navigation_label_program_confirmation, R.drawable.check_circle) { ProgramConfirmation() },
    searchApp(40, "培养方案 专业 课程", R.string.navigation_label_program, R.drawable.book_2_fill) { ProgramSearch() },
    searchApp(24, "一卡通 校园卡 电费 网费 洗浴", R.string.navigation_label_card, R.drawable.credit_card) { SearchUIHuiXin() },
    searchApp(23, "热水 洗澡", R.string.navigation_label_hot_water, R.drawable.water_voc) { SearchUIHotWater() },
    searchApp(41, "洗衣 洗衣机 烘干 洗鞋", R.string.navigation_label_washing, R.drawable.local_laundry_service) { Washing() },
    searchApp(22, "快递 取件码", R.string.navigation_label_express, R.drawable.ci_package_open) { SearchUIExpress() },
    searchApp(25, "体育 云运动 体测", R.string.navigation_label_lepao, R.drawable.mode_of_travel) { SearchUILePaoYun() },
    searchApp(3, "追踪 问题 反馈 AI", R.string.navigation_label_track, R.drawable.target, searchUILambda3),
    searchApp(5, "扫码 二维码 WiFi", R.string.navigation_label_scan_qr_code, R.drawable.qr_code_scanner, searchUILambda5),
    searchApp(4, "反馈 问题反馈 邮箱", R.string.navigation_label_feedback, R.drawable.mail, searchUILambda4),
)

/**
 * Pairs the two views of one function so their ids cannot drift apart. keyWord is a
 * space-separated string that the search field matches as a substring, and name and icon are
 * resource ids. ui is passed as a lambda and runs only when the grid invokes it. Example:
 * searchApp(34, ...) yields a card and a descriptor that both carry id 34. A saved order [34, 6]
 * then puts the grade card first, the exam card second, and every other card after them in list
 * order.
 */
private fun searchApp(id: Int, keyWord: String, name: Int, icon: Int, ui: @Composable () -> Unit) =
    SearchAppBean(id, keyWord, ui) to SearchAppBeanLite(id, name, icon)

/** The functions in the saved order of their ids; those the order doesn't name follow in list order. */
fun sortedSearchApps(order: List<Int>): List<Pair<SearchAppBean, SearchAppBeanLite>> =
    searchApps.sortedBy { (app, _) -> order.indexOf(app.id).let { if (it < 0) Int.MAX_VALUE else it } }
