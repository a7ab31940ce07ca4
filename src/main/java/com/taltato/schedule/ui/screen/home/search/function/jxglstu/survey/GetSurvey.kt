/*
 * Reads choice questions, blank questions, an association number and a question's options from a
 * parsed survey response. Any exception during a read gives an empty list or zero instead, so
 * callers always get a usable value.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.survey

import com.taltato.schedule.logic.model.jxglstu.SurveyResponse
import com.taltato.schedule.logic.model.jxglstu.blankQuestions
import com.taltato.schedule.logic.model.jxglstu.options
import com.taltato.schedule.logic.model.jxglstu.radioQuestions
import com.talvevo.uicommon.util.LogUtil

fun getSurveyChoice(bean: SurveyResponse): List<radioQuestions> {
    try {
        return bean.survey.radioQuestions
    }catch (e: Exception){
        // Only the two question-list readers log the exception before falling back to an empty
        // list.
        LogUtil.error(e)
    }
    return emptyList()
}
fun getSurveyInput(bean: SurveyResponse): List<blankQuestions> {
    try {
        return bean.survey.blankQuestions
    }catch (e: Exception){
        LogUtil.error(e)
    }
    return emptyList()
}
fun getSurveyAssoc(bean: SurveyResponse): Int {
    try {
        return bean.lessonSurveyLesson.surveyAssoc
    }catch (e: Exception){
        // Failures return 0 without being logged.
        return 0
    }
}
fun getOption(choiceList: radioQuestions): List<options> {
    try {
        return choiceList.options
    }catch (e: Exception){
        return emptyList()
    }
}
