package com.taltato.schedule.ui.screen.home.search.function.jxglstu.person

/** The contact part of the teaching system's student info page; a field the page lacks is null. */
data class PersonInfo(
    val gender: String?,
    val politicalStatus: String?,
    val mobile: String?,
    val phone: String?,
    val email: String?,
    val address: String?,
    val postalCode: String?
) {
    companion object {
        /** From the page's label → value pairs (getInfo). */
        fun of(info: Map<String, String>) = PersonInfo(
            info["性别"], info["政治面貌"], info["手机"], info["电话"], info["邮箱"], info["地址"], info["邮编"]
        )
    }
}
