package com.taltato.schedule.functions

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logic.util.parse.SemesterParser
import com.taltato.schedule.openFunction
import com.taltato.schedule.screenText
import com.taltato.schedule.waitFor
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class GradeTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    /**
     * The card 成绩 opens the uni-app grades of data.json: over all terms 10 credits, scores
     * (88·2.5 + 92·3 + 58·4) / 9.5 = 76.63 (优 has no number: its term shows —) and GPA 23.5 / 10 = 2.35; the failed
     * 大学物理 leads its term.
     */
    @Test
    fun gradeCardShowsTheTermsAndTheirAverages() {
        rule.openFunction("成绩")
        rule.waitFor("均分 76.63  GPA 2.35")
        val texts = rule.screenText()
        println("GRADE SCREEN: $texts")
        assertTrue(texts.contains("GPA 2.35") && texts.contains("2025-2026-1  均分 76.63  GPA 2.26"))
        assertTrue(texts.indexOf("2026-2027-1  均分 —  GPA 4.00") in 0 until texts.indexOf("大学物理"))
        assertTrue(texts.indexOf("大学物理") < texts.indexOf("线性代数"))
        // The community page asks for this term's average grade: data.json has term 1054's (GPA
        // (3.5·4 + 3·2.7 + 0.5·4) / 7 = 3.44); another term has none, and the community says so
        rule.onNodeWithText("智慧社区").performClick()
        rule.waitFor(if (SemesterParser.getSemester() == 1054) "GPA 3.44" else "本学期暂无成绩")
        println("COMMUNITY PAGE: ${rule.screenText()}")
    }
}
