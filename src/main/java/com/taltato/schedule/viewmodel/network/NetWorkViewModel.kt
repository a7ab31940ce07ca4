package com.taltato.schedule.viewmodel.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.taltato.schedule.logic.network.repo.JxglstuRepository
import com.taltato.schedule.logic.network.repo.avgGradeParser
import com.taltato.schedule.logic.network.repo.getExamInto
import com.taltato.schedule.logic.network.repo.getDatumInto
import com.taltato.schedule.logic.network.repo.getFormCookieInto
import com.taltato.schedule.logic.network.repo.getDepartmentsCall
import com.taltato.schedule.logic.network.repo.getDepartmentsParse
import com.taltato.schedule.logic.network.repo.getHaiLDeviceDetailCall
import com.taltato.schedule.logic.network.repo.getHaiLDeviceDetailParse
import com.taltato.schedule.logic.network.repo.getHaiLeNearCall
import com.taltato.schedule.logic.network.repo.getHaiLeNearParse
import com.taltato.schedule.logic.network.repo.checkStuLoginCall
import com.taltato.schedule.logic.network.repo.checkStuLoginParse
import com.taltato.schedule.logic.network.repo.checkSecondClassLoginCall
import com.taltato.schedule.logic.network.repo.checkSecondClassLoginParse
import com.taltato.schedule.logic.network.repo.hfut.getBizTypeIdCall
import com.taltato.schedule.logic.network.repo.hfut.parseBizTypeIdResult
import com.taltato.schedule.logic.util.network.launchRequestState
import com.taltato.schedule.logic.util.parse.SemesterParser
import com.talvevo.common.logic.state.NetworkUiState
import java.util.Base64
import com.taltato.schedule.logic.network.interceptor.CasCookies
import com.taltato.schedule.logic.network.repo.CasLoginRepository
import com.taltato.schedule.logic.network.servicecreator.JxglstuServiceCreator
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.network.api.JxglstuLoginService
import com.taltato.schedule.ui.util.state.GlobalUiStateHolder
import com.talvevo.common.logic.state.UiStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.IOException

/** Study programmes asked for a page at a time. */
private const val PROGRAM_PAGE_SIZE = 20

/**
 * The view model of the app's network jobs: each member runs one request through the repositories
 * and holds its result for the screens.
 */
class NetWorkViewModel : ViewModel() {
    /** The teaching system's session cookie ("SESSION=..."), set by [jxglstuLogin]. */
    val jxglstuCookie = UiStateHolder<String>()

    /**
     * Signs on to the teaching system: follows [redirect] (the CAS answer with its ticket) hop by
     * hop, sending the CAS cookies to CAS (a used ticket is renewed there with the ticket-granting
     * cookie) and keeping the cookie the teaching system sets.
     */
    suspend fun jxglstuLogin(redirect: String) = withContext(Dispatchers.IO) {
        jxglstuCookie.setLoading()
        try {
            if (redirect.isEmpty()) throw IOException("not logged in")
            if (CasCookies.get("TGC") == null) SharedPrefs.prefs.getString("TGC", null)?.let { CasCookies.put("TGC", it) }
            val service = JxglstuServiceCreator.create<JxglstuLoginService>(GlobalUiStateHolder.webVpn)
            val webVpnTicket = SharedPrefs.prefs.getString("webvpn_ticket", null)
            var url = redirect.toHttpUrl()
            var cookie: String? = null
            repeat(8) {
                val cookieHeader = when {
                    url.host == CasLoginRepository.CAS_HOST -> CasCookies.header()
                    GlobalUiStateHolder.webVpn -> listOfNotNull(cookie, webVpnTicket?.let { "webvpn_ticket=$it" }).joinToString("; ")
                    else -> cookie
                }
                val response = service.step(url.toString(), cookieHeader).execute()
                response.body()?.close()
                if (url.host == CasLoginRepository.CAS_HOST) CasCookies.save(response.headers())
                else CasLoginRepository.cookieOf(response.headers(), "SESSION")?.let { cookie = "SESSION=$it" }
                val location = response.headers()["Location"]
                if (response.code() !in 300..399 || location == null) {
                    val result = cookie
                    if (response.isSuccessful && result != null) jxglstuCookie.emitData(result)
                    else jxglstuCookie.emitError(IOException("HTTP ${response.code()}"), response.code())
                    return@withContext
                }
                url = url.resolve(location) ?: throw IOException("bad redirect $location")
            }
            jxglstuCookie.emitError(IOException("too many redirects"))
        } catch (e: Exception) {
            jxglstuCookie.emitError(e)
        }
    }

    suspend fun getMyApi() {
        try {
            withContext(Dispatchers.IO) { CasLoginRepository.fetchMyApi() }
        } catch (_: Exception) {
            // the stored "my" JSON stays as it was
        }
    }

    /** The latest release on Gitee, set by [getUpdate]. */
    val giteeUpdatesResp = UiStateHolder<com.taltato.schedule.network.api.model.response.json.gitee.GiteeReleaseResponse>()

    suspend fun getUpdate() = withContext(Dispatchers.IO) {
        giteeUpdatesResp.setLoading()
        try {
            val response = com.taltato.schedule.logic.network.servicecreator.GiteeServiceCreator
                .create<com.taltato.schedule.network.api.GiteeService>().getLatestRelease().execute()
            val body = response.body()
            if (response.isSuccessful && body != null) giteeUpdatesResp.emitData(body)
            else giteeUpdatesResp.emitError(IOException("HTTP ${response.code()}"), response.code())
        } catch (e: Exception) {
            giteeUpdatesResp.emitError(e, null)
        }
    }

    // --- calendar: the teaching system's timetable (student id, bizTypeId, lesson ids, datum, info, photo) ---
    val studentId = UiStateHolder<Int>()
    val bizTypeIdResponse = UiStateHolder<Int>()
    val lessonIds = MutableLiveData<List<Int>>()
    val datumData = UiStateHolder<String>()
    val studentInfo = UiStateHolder<Map<String, String>>()

    /** The student id, read from the timetable's redirect once per session. */
    private suspend fun studentIdOf(cookie: String): Int? = withContext(Dispatchers.IO) {
        (studentId.state.value as? NetworkUiState.Success)?.data?.let { return@withContext it }
        try {
            val response = JxglstuRepository.jxglstu.getStudentId(cookie).execute()
            response.body()?.close()
            val id = JxglstuRepository.parseStudentId(response.headers()["Location"])
            SharedPrefs.saveString("studentId", id.toString())
            studentId.emitData(id)
            id
        } catch (e: Exception) {
            e.printStackTrace();             studentId.emitError(e)
            null
        }
    }

    suspend fun getBizTypeId(cookie: String) {
        val id = studentIdOf(cookie) ?: return bizTypeIdResponse.emitError(IOException("no student id"))
        launchRequestState(bizTypeIdResponse, { getBizTypeIdCall(cookie, id) }, ::parseBizTypeIdResult)
    }

    suspend fun getInfo(cookie: String) {
        val id = studentIdOf(cookie) ?: return studentInfo.emitError(IOException("no student id"))
        launchRequestState(studentInfo, { JxglstuRepository.jxglstu.getInfo(cookie, id) }) { _, body ->
            JxglstuRepository.parseInfo(body).also {
                com.taltato.schedule.ui.screen.home.search.function.jxglstu.person.personInfo.nameFinally = it["姓名"]
                com.taltato.schedule.ui.screen.home.search.function.jxglstu.person.personInfo.campus = it["校区"]
                com.taltato.schedule.ui.screen.home.search.function.jxglstu.person.personInfo.status = it["学籍状态"]
            }
        }
    }

    /** Keeps the student's photo, Base64, under "photo". */
    suspend fun getPhoto(cookie: String) = withContext(Dispatchers.IO) {
        val id = studentIdOf(cookie) ?: return@withContext
        try {
            val response = JxglstuRepository.jxglstu.getPhoto(cookie, id).execute()
            val bytes = response.body()?.bytes()
            if (response.isSuccessful && bytes != null && bytes.isNotEmpty())
                SharedPrefs.saveString("photo", Base64.getEncoder().encodeToString(bytes))
        } catch (_: Exception) {
            // the photo stays unknown
        }
    }

    /** This term's lesson ids into [lessonIds]; keeps the term's first day as "termStartDate". */
    suspend fun getLessonIds() = withContext(Dispatchers.IO) {
        val cookie = (jxglstuCookie.state.value as? NetworkUiState.Success)?.data ?: return@withContext
        val bizTypeId = (bizTypeIdResponse.state.value as? NetworkUiState.Success)?.data ?: return@withContext
        val id = studentIdOf(cookie) ?: return@withContext
        try {
            val response = JxglstuRepository.jxglstu.getLessonIds(cookie, bizTypeId, SemesterParser.getSemester(), id).execute()
            val result = JxglstuRepository.parseLessonIds(response.body()?.string() ?: return@withContext)
            result.semester?.let { SharedPrefs.saveString("termStartDate", it.startDate) }
            lessonIds.postValue(result.lessonIds)
        } catch (e: Exception) {
            datumData.emitError(e)
        }
    }

    /** The lessons and meetings of [ids] into [datumData]. */
    suspend fun getDatum(ids: List<Int>) {
        val cookie = (jxglstuCookie.state.value as? NetworkUiState.Success)?.data ?: return
        val id = studentIdOf(cookie) ?: return datumData.emitError(IOException("no student id"))
        JxglstuRepository.getDatumInto(ids, datumData, cookie, id)
    }

    // --- grades: the teaching system's grade sheet and the community's average grade ---
    val jxglstuGrades = UiStateHolder<List<com.taltato.schedule.network.api.model.response.html.JxglstuTermGrade>>()

    suspend fun getGrade(cookie: String) {
        val id = studentIdOf(cookie) ?: return jxglstuGrades.emitError(IOException("no student id"))
        launchRequestState(jxglstuGrades, { JxglstuRepository.jxglstu.getGrade(cookie, id) }) { _, body ->
            JxglstuRepository.parseGrade(body)
        }
    }

    /** The teaching system's exam arrangement, set by [getExam]. */
    val jxglstuExamData = UiStateHolder<List<com.taltato.schedule.network.api.model.response.html.JxglstuExam>>()

    suspend fun getExam(cookie: String) {
        val id = studentIdOf(cookie) ?: return jxglstuExamData.emitError(IOException("no student id"))
        JxglstuRepository.getExamInto(jxglstuExamData, cookie, id)
    }

    val communityGradeResp = UiStateHolder<com.taltato.schedule.network.api.model.response.json.community.CommunityGrade>()

    suspend fun getAvgGrade(token: String, semester: Int) =
        launchRequestState(communityGradeResp, { com.taltato.schedule.logic.network.repo.CommunityRepository.community.getAvgGrade(token, semester) },
            ::avgGradeParser)

    // --- classmates, from the WeChat portal ---
    val wxClassmatesResponse = UiStateHolder<com.taltato.schedule.logic.model.wx.WXClassmatesBean>()

    suspend fun wxGetClassmates(auth: String) = withContext(Dispatchers.IO) {
        wxClassmatesResponse.setLoading()
        try {
            val response = com.taltato.schedule.logic.network.servicecreator.WXServiceCreator
                .create<com.taltato.schedule.network.api.WXService>().getClassmates(auth).execute()
            val body = response.body() ?: throw IOException("HTTP ${response.code()}")
            wxClassmatesResponse.emitData(body.data)
        } catch (e: Exception) {
            wxClassmatesResponse.emitError(e, null)
        }
    }

    /** The uni-app grades by semester, set by [getUniAppGrades]. */
    val uniAppGradesResp = UiStateHolder<Map<String, List<com.taltato.schedule.network.api.model.response.json.uniapp.UniAppGrade>>>()

    suspend fun getUniAppGrades(jwt: String) {
        uniAppGradesResp.setLoading()
        try {
            uniAppGradesResp.emitData(com.taltato.schedule.logic.network.repo.UniAppRepository.getGrades(jwt))
        } catch (e: Exception) {
            uniAppGradesResp.emitError(e, null)
        }
    }

    /** The community "today" form (notices and exams of the day), set by [getToday]. */
    val todayFormCommunityResponse = UiStateHolder<com.google.gson.JsonObject>()

    suspend fun getToday(communityToken: String) = withContext(Dispatchers.IO) {
        todayFormCommunityResponse.setLoading()
        try {
            val response = com.taltato.schedule.logic.network.repo.CommunityRepository.community.getToday(communityToken).execute()
            val text = response.body()?.string() ?: throw IOException("HTTP ${response.code()}")
            todayFormCommunityResponse.emitData(com.taltato.schedule.logic.network.repo.CommunityRepository.parseResult(text))
        } catch (e: Exception) {
            todayFormCommunityResponse.emitError(e, null)
        }
    }

    /** Downloads this year's holidays into special_work_day; on failure the stored days stay. */
    suspend fun downloadHoliday() = withContext(Dispatchers.IO) {
        try {
            com.taltato.schedule.logic.network.repo.HolidayRepository.download(java.time.LocalDate.now().year.toString())
        } catch (_: Exception) {
            null
        }
    }

    // --- ZhiJian: its login from the CAS session (token under pref "ZhiJian") and its week table ---
    val zhiJianCheckLoginResp = UiStateHolder<Boolean>()
    val zhiJianCourses = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.zhijian.ZhiJianCourseTableDto>>()

    suspend fun zhiJianCheckLogin(token: String) =
        launchRequestState(zhiJianCheckLoginResp, { com.taltato.schedule.logic.network.repo.zhiJianCheckLoginRequest(token) }) { _, body ->
            com.taltato.schedule.logic.network.repo.OthersRepository.parseZhiJianCheckLogin(body)
        }

    /**
     * Asks CAS, with its session [cookies], for a ticket to ZhiJian and keeps the token ZhiJian gives
     * for it under pref "ZhiJian"; on failure the pref stays as it was.
     */
    suspend fun gotoZhiJian(cookies: String) = withContext(Dispatchers.IO) {
        try {
            val ticket = com.taltato.schedule.logic.network.repo.casServiceTicket(com.taltato.schedule.logic.network.repo.OthersRepository.ZHI_JIAN_SERVICE, cookies) ?: return@withContext
            val login = com.taltato.schedule.logic.network.repo.OthersRepository.zhiJian.login(ticket).execute()
            val body = login.body()?.string() ?: return@withContext
            SharedPrefs.saveString("ZhiJian", com.taltato.schedule.logic.network.repo.OthersRepository.parseZhiJianToken(body))
        } catch (_: Exception) {
            // no token: the table shows its error
        }
    }

    /** The ZhiJian lessons of the week from [mondayDate] (yyyy-MM-dd) into [zhiJianCourses]. */
    suspend fun getZhiJianCourses(token: String, mondayDate: String, studentId: String) =
        launchRequestState(zhiJianCourses, { com.taltato.schedule.logic.network.repo.zhiJianCoursesRequest(token, mondayDate, studentId) }) { headers, body ->
            com.taltato.schedule.logic.network.repo.zhiJianCoursesParser(headers, body, mondayDate)
        }

    // --- one-stop portal: its login check (token under pref "bearer") and the tuition owed ---
    val checkOneLoginResp = UiStateHolder<Boolean>()

    suspend fun checkOneLogin(token: String) {
        checkOneLoginResp.setLoading()
        try {
            checkOneLoginResp.emitData(com.taltato.schedule.logic.network.repo.OneRepository.checkLogin(token))
        } catch (e: Exception) {
            checkOneLoginResp.emitError(e, null)
        }
    }

    /** The fees owed this term, set by [getPay] (it logs in to the portal first where needed). */
    val payFeeResponse = UiStateHolder<com.taltato.schedule.network.api.model.response.json.one.OneFeeData>()

    suspend fun getPay() {
        payFeeResponse.setLoading()
        try {
            com.taltato.schedule.ui.screen.home.calendar.jxglstu.ensureOneLogin(false, CasCookies.header() ?: "", this)
            val token = SharedPrefs.prefs.getString("bearer", "") ?: ""
            payFeeResponse.emitData(com.taltato.schedule.logic.network.repo.OneRepository.getPay(token))
        } catch (e: Exception) {
            payFeeResponse.emitError(e, null)
        }
    }
    // --- 查询中心, school and community functions: bus, fail rates, library, dormitory, classrooms ---
    val busData = UiStateHolder<Map<String, List<com.taltato.schedule.network.api.model.response.html.Bus>>>()

    /** The school bus timetable by campus into [busData]. */
    suspend fun getBus(token: String) =
        launchRequestState(busData, { com.taltato.schedule.logic.network.repo.busRequest(token) }, { headers, body -> com.taltato.schedule.logic.network.repo.busParser(headers, body) })

    /** The lesson code asked for (null: a search) and the page found, null when it holds no course. */
    val failRateData = UiStateHolder<Pair<String?, com.taltato.schedule.network.api.model.response.json.community.CommunityFailRate?>>()

    suspend fun searchFailRate(token: String, input: String, page: Int, lessionCode: String?) =
        launchRequestState(failRateData, { com.taltato.schedule.logic.network.repo.CommunityRepository.community.searchFailRate(token, input, page, lessionCode) }) { _, body ->
            lessionCode to com.taltato.schedule.logic.network.repo.CommunityRepository.parseFailRate(body).takeIf { it.records.isNotEmpty() }
        }

    val appointmentData = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.community.CommunityAppointment>>()

    suspend fun getAppointments(token: String) =
        launchRequestState(appointmentData, { com.taltato.schedule.logic.network.repo.CommunityRepository.community.getAppointments(token) }) { _, body ->
            com.taltato.schedule.logic.network.repo.CommunityRepository.parseAppointments(body)
        }

    /** The student's dormitory, its residents ([dormitoryInfoLauncher]) and its hygiene checks. */
    val dormitoryFromCommunityResp = UiStateHolder<com.taltato.schedule.network.api.model.response.json.community.CommunityDormitory>()
    val dormitoryInfoFromCommunityResp = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.community.CommunityDormitoryUser>>()
    val dormitoryScoreFromCommunityResp = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.community.CommunityDormitoryScore>>()

    suspend fun getDormitory(token: String) =
        launchRequestState(dormitoryFromCommunityResp, { com.taltato.schedule.logic.network.repo.dormitoryRequest(token) }) { headers, body -> com.taltato.schedule.logic.network.repo.dormitoryParser(headers, body) }

    suspend fun getDormitoryInfo(token: String, dormitory: com.taltato.schedule.network.api.model.response.json.community.CommunityDormitory) =
        com.taltato.schedule.logic.network.repo.dormitoryInfoLauncher(dormitoryInfoFromCommunityResp, token)(dormitory)

    suspend fun getDormitoryScore(token: String, week: Int?, semester: String) =
        launchRequestState(dormitoryScoreFromCommunityResp, { com.taltato.schedule.logic.network.repo.dormitoryScoreRequest(token, week, semester) }) { headers, body -> com.taltato.schedule.logic.network.repo.dormitoryScoreParser(headers, body) }

    // --- library: its login from the CAS session (token under pref "LibraryToken"), the student's loans ---
    val checkLibraryLoginResp = UiStateHolder<Boolean>()

    suspend fun checkLibraryLogin(token: String) =
        launchRequestState(checkLibraryLoginResp, { com.taltato.schedule.logic.network.repo.OthersRepository.library.checkLogin(token) }) { _, body ->
            com.taltato.schedule.logic.network.repo.OthersRepository.parseLibraryCheckLogin(body)
        }

    /**
     * Asks CAS, with its session [cookies], for a ticket to the library and keeps the token the
     * library gives for it under pref "LibraryToken"; on failure the pref stays as it was.
     */
    suspend fun gotoLibrary(cookies: String) = withContext(Dispatchers.IO) {
        try {
            val ticket = com.taltato.schedule.logic.network.repo.casServiceTicket(com.taltato.schedule.logic.network.repo.OthersRepository.LIBRARY_SERVICE, cookies) ?: return@withContext
            val login = com.taltato.schedule.logic.network.repo.OthersRepository.library.login(ticket).execute()
            val body = login.body()?.string() ?: return@withContext
            SharedPrefs.saveString("LibraryToken", com.taltato.schedule.logic.network.repo.OthersRepository.parseLibraryToken(body))
        } catch (_: Exception) {
            // no token: the library screen shows its error
        }
    }

    val libraryStatusResp = UiStateHolder<com.taltato.schedule.network.api.model.response.json.library.LibraryStatusDto>()
    val libraryBorrowResp = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.library.LibraryBorrowRecord>>()

    suspend fun getLibraryStatus(token: String) =
        launchRequestState(libraryStatusResp, { com.taltato.schedule.logic.network.repo.OthersRepository.library.getStatus(token) }) { _, body ->
            com.taltato.schedule.logic.network.repo.OthersRepository.parseLibraryStatus(body)
        }

    suspend fun getLibraryBorrowRecords(token: String) =
        launchRequestState(libraryBorrowResp, { com.taltato.schedule.logic.network.repo.OthersRepository.library.getBorrowRecords(token) }) { _, body ->
            com.taltato.schedule.logic.network.repo.OthersRepository.parseLibraryBorrowRecords(body)
        }

    /** The copies of a call number's books, from the community (its token). */
    val bookPositionResp = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.community.CommunityBookPosition>>()

    suspend fun getBookPosition(token: String, callNo: String) =
        launchRequestState(bookPositionResp, { com.taltato.schedule.logic.network.repo.bookPositionRequest(token, callNo) }) { headers, body -> com.taltato.schedule.logic.network.repo.bookPositionParser(headers, body) }

    /** The rooms with their occupations of the day asked for. */
    val emptyClassroomData = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.uniapp.UniAppEmptyClassroom>>()

    suspend fun getEmptyClassrooms(jwt: String, date: String) =
        launchRequestState(emptyClassroomData, { com.taltato.schedule.logic.network.repo.UniAppRepository.uniApp.getEmptyClassrooms(jwt, date) }) { _, body ->
            com.google.gson.Gson().fromJson(body, com.taltato.schedule.network.api.model.response.json.uniapp.UniAppEmptyClassroomResponse::class.java).data.data
        }

    /** A page of the study programmes found by name, set by [searchPrograms]. */
    internal val searchProgramsResp = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.uniapp.UniAppProgramSearchData>>()

    suspend fun searchPrograms(jwt: String, page: Int, name: String) =
        launchRequestState(searchProgramsResp, {
            com.taltato.schedule.logic.network.repo.UniAppRepository.uniApp.searchPrograms(jwt, com.taltato.schedule.network.api.model.request.uniapp.UniAppSearchProgramRequest(name, page, PROGRAM_PAGE_SIZE))
        }) { _, body ->
            com.google.gson.Gson().fromJson(body, com.taltato.schedule.network.api.model.response.json.uniapp.UniAppProgramSearchResponse::class.java).data.data
        }

    /** A study programme's modules and courses, set by [getProgramById]. */
    internal val getProgramByIdResp = UiStateHolder<com.taltato.schedule.network.api.model.response.json.uniapp.UniAppProgramData>()

    suspend fun getProgramById(id: Int, jwt: String) =
        launchRequestState(getProgramByIdResp, { com.taltato.schedule.logic.network.repo.UniAppRepository.uniApp.getProgramById(jwt, id) }) { _, body ->
            com.google.gson.Gson().fromJson(body, com.taltato.schedule.network.api.model.response.json.uniapp.UniAppProgramResponse::class.java).data
        }

    // --- office hall search ---
    val officeHallSearchResp = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.hall.OfficeHallSearchRecord>>()

    suspend fun searchOfficeHall(text: String, page: Int) =
        launchRequestState(officeHallSearchResp, { com.taltato.schedule.logic.network.repo.officeHallSearchRequest(text, page) }) { headers, body ->
            com.taltato.schedule.logic.network.repo.officeHallSearchParser(headers, body)
        }

    // --- teacher search ---
    val teacherSearchResp = UiStateHolder<com.taltato.schedule.network.api.model.response.json.teacher.TeacherResponse>()

    suspend fun searchTeacher(name: String, direction: String) =
        launchRequestState(teacherSearchResp, { com.taltato.schedule.logic.network.repo.teacherSearchRequest(name, direction) }) { headers, body ->
            com.taltato.schedule.logic.network.repo.teacherSearchParser(headers, body)
        }

    // --- jobs and recruitment ---
    val workSearchResp = UiStateHolder<com.taltato.schedule.network.api.model.response.json.work.WorkSearchResponse>()

    suspend fun searchWorks(type: Int, campus: com.taltato.schedule.logic.enumeration.CampusRegion, keyword: String, page: Int) =
        launchRequestState(workSearchResp, { com.taltato.schedule.logic.network.repo.workSearchRequest(type, campus, keyword, page) }) { headers, body ->
            com.taltato.schedule.logic.network.repo.workSearchParser(headers, body)
        }

    // --- admissions ---
    val admissionResp = UiStateHolder<Map<String, List<com.taltato.schedule.network.api.model.response.json.admission.Admission>>>()

    suspend fun getAdmission(type: String) =
        launchRequestState(admissionResp, { com.taltato.schedule.logic.network.repo.OthersRepository.admission.getAdmission(type) }) { _, body ->
            com.taltato.schedule.logic.network.repo.OthersRepository.parseAdmission(body)
        }

    // --- second classroom: its login from the CAS session (session cookie under pref "second_class_token"), its activities ---
    val secondClassActivitiesResp = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.second.SecondClassActivity>>()

    /** The second classroom's activities of [page] on its session [token] (pref "second_class_token"). */
    suspend fun getSecondClassActivities(token: String, page: Int) =
        launchRequestState(secondClassActivitiesResp, { com.taltato.schedule.logic.network.repo.secondClassActivitiesRequest(token, page) }) { headers, body ->
            com.taltato.schedule.logic.network.repo.secondClassActivitiesParser(headers, body)
        }

    val checkSecondClassLoginResp = UiStateHolder<Boolean>()

    suspend fun checkSecondClassLogin(cookie: String) =
        launchRequestState(checkSecondClassLoginResp, { com.taltato.schedule.logic.network.repo.OthersRepository.checkSecondClassLoginCall(cookie) }) { headers, body ->
            com.taltato.schedule.logic.network.repo.OthersRepository.checkSecondClassLoginParse(headers, body)
        }

    /** The second classroom's session from the CAS session [cookies], under pref "second_class_token" (none: the screen says 登录失效). */
    suspend fun goToSecondClass(cookies: String) =
        casSessionInto("second_class_token", com.taltato.schedule.logic.network.repo.OthersRepository.SECOND_CLASS_SERVICE, cookies) {
            com.taltato.schedule.logic.network.repo.OthersRepository.secondClass.login(it)
        }

    // --- news ---
    val academicNewsResp = UiStateHolder<List<com.taltato.schedule.network.api.model.response.html.AcademicNews>>()
    val academicXCNewsResp = UiStateHolder<List<com.taltato.schedule.network.api.model.response.html.AcademicNews>>()
    val departmentsResp = UiStateHolder<List<com.taltato.schedule.network.api.model.response.html.Department>>()

    /** The Hefei teaching-affairs office's notices of [page] into [academicNewsResp]. */
    suspend fun getAcademicNews(page: Int) =
        launchRequestState(academicNewsResp, { com.taltato.schedule.logic.network.repo.OthersRepository.academic.getNews(page) }) { _, body ->
            com.taltato.schedule.logic.network.repo.OthersRepository.parseAcademicNews(body, com.taltato.schedule.logic.network.servicecreator.AcademicServiceCreator.baseUrl)
        }

    /** The Xuancheng teaching-affairs office's notices of [page] into [academicXCNewsResp]. */
    suspend fun getAcademicXCNews(page: Int) =
        launchRequestState(academicXCNewsResp, { com.taltato.schedule.logic.network.repo.OthersRepository.academicXC.getNews(page) }) { _, body ->
            com.taltato.schedule.logic.network.repo.OthersRepository.parseAcademicNews(body, com.taltato.schedule.logic.network.servicecreator.AcademicXCServiceCreator.baseUrl)
        }

    /** The university's departments into [departmentsResp]. */
    suspend fun getDepartments() =
        launchRequestState(departmentsResp, { com.taltato.schedule.logic.network.repo.OthersRepository.getDepartmentsCall() }) { headers, body ->
            com.taltato.schedule.logic.network.repo.OthersRepository.getDepartmentsParse(headers, body)
        }

    // --- today campus: the student site's login (session cookie under pref "stu"), the community's student apps ---
    val checkStuLoginResp = UiStateHolder<Boolean>()

    suspend fun checkStuLogin(cookie: String) =
        launchRequestState(checkStuLoginResp, { com.taltato.schedule.logic.network.repo.OthersRepository.checkStuLoginCall(cookie) }) { headers, body ->
            com.taltato.schedule.logic.network.repo.OthersRepository.checkStuLoginParse(headers, body)
        }

    /** The student site's session from the CAS session [cookies], under pref "stu" (none: the apps open without it). */
    suspend fun goToStu(cookies: String) =
        casSessionInto("stu", com.taltato.schedule.logic.network.repo.OthersRepository.STU_SERVICE, cookies) {
            com.taltato.schedule.logic.network.repo.OthersRepository.stu.login(it)
        }

    /**
     * Asks CAS, with its session [cookies], for a ticket to [service], signs in with it ([login]) and
     * keeps the session cookie the site sets under pref [pref]; on failure the pref stays as it was.
     */
    private suspend fun casSessionInto(
        pref: String,
        service: String,
        cookies: String,
        login: (String) -> retrofit2.Call<okhttp3.ResponseBody>
    ) = withContext(Dispatchers.IO) {
        try {
            val ticket = com.taltato.schedule.logic.network.repo.casServiceTicket(service, cookies) ?: return@withContext
            val answer = login(ticket).execute()
            answer.body()?.close()
            val session = answer.headers().values("Set-Cookie").joinToString("; ") { it.substringBefore(';') }
            if (session.isNotEmpty()) SharedPrefs.saveString(pref, session)
        } catch (_: Exception) {
            // no session: the pref stays as it was
        }
    }

    val stuAppsResp = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.community.CommunityStuAppDetail>>()

    /** The community's list of student apps on its [token]. */
    suspend fun getStuApps(token: String) =
        launchRequestState(stuAppsResp, { com.taltato.schedule.logic.network.repo.CommunityRepository.community.getStuApps(token) }) { _, body ->
            com.taltato.schedule.logic.network.repo.CommunityRepository.parseStuApps(body)
        }

    // --- the teaching system's lesson search ---
    val courseSearchResponse = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.jxglstu.lesson.JxglstuLesson>>()

    /** The lessons of [semester] by class name, course name and course code (blank ones match any). */
    suspend fun searchCourse(cookie: String, className: String?, courseName: String?, semester: Int, courseCode: String?) {
        val id = studentIdOf(cookie) ?: return courseSearchResponse.emitError(IOException("no student id"))
        launchRequestState(courseSearchResponse, {
            JxglstuRepository.jxglstu.searchLessons(cookie, semester, id, courseCode?.ifBlank { null }, courseName?.ifBlank { null }, className?.ifBlank { null })
        }) { _, body -> JxglstuRepository.parseLessons(body) }
    }

    /** The student's lessons of the term, set by [getTermCourses]. */
    val termCoursesResponse = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.jxglstu.lesson.JxglstuLesson>>()

    suspend fun getTermCourses(cookie: String, semester: Int) {
        val id = studentIdOf(cookie) ?: return termCoursesResponse.emitError(IOException("no student id"))
        launchRequestState(termCoursesResponse, { JxglstuRepository.jxglstu.getTermLessons(cookie, semester, id) }) { _, body ->
            JxglstuRepository.parseLessons(body)
        }
    }

    // --- change of major: the batches and a batch's majors ---
    val transferBatchesResponse = UiStateHolder<List<com.taltato.schedule.network.api.model.response.html.JxglstuTransferMajorDetail>>()
    internal val transferMajorsResponse = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.jxglstu.transfer.JxglstuTransferMajorData>>()

    suspend fun getTransferBatches(cookie: String) {
        val id = studentIdOf(cookie) ?: return transferBatchesResponse.emitError(IOException("no student id"))
        launchRequestState(transferBatchesResponse, { JxglstuRepository.jxglstu.getTransferBatches(cookie, id) }) { _, body ->
            JxglstuRepository.parseTransferBatches(body)
        }
    }

    suspend fun getTransferMajors(cookie: String, batchId: String) {
        val id = studentIdOf(cookie) ?: return transferMajorsResponse.emitError(IOException("no student id"))
        launchRequestState(transferMajorsResponse, { JxglstuRepository.jxglstu.getTransferMajors(cookie, id, batchId) }) { _, body ->
            JxglstuRepository.parseTransferMajors(body)
        }
    }

    // --- change of major: the student's applications in a batch, their standing, the form cookie of a cancel ---
    val myApplyData = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.jxglstu.transfer.JxglstuTransferMajorMyApply>>()
    val myApplyInfoData = UiStateHolder<com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer.MyApplyInfoBean>()
    val formCookie = UiStateHolder<String>()

    suspend fun getMyApply(cookie: String, batchId: String) {
        val id = studentIdOf(cookie) ?: return myApplyData.emitError(IOException("no student id"))
        launchRequestState(myApplyData, { JxglstuRepository.jxglstu.getMyApply(cookie, id, batchId) }) { _, body ->
            JxglstuRepository.parseMyApply(body)
        }
    }

    suspend fun getMyApplyInfo(studentId: String, batchId: Int) {
        val cookie = (jxglstuCookie.state.value as? NetworkUiState.Success)?.data ?: return myApplyInfoData.emitError(IOException("not logged in"))
        launchRequestState(myApplyInfoData, { JxglstuRepository.jxglstu.getMyApplyInfo(cookie, studentId, batchId) }) { _, body ->
            com.google.gson.Gson().fromJson(body, com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer.MyApplyInfoBean::class.java)
        }
    }

    suspend fun getFormCookie(cookie: String, batchId: String, id: String) {
        val sId = studentIdOf(cookie) ?: return formCookie.emitError(IOException("no student id"))
        JxglstuRepository.getFormCookieInto(formCookie, batchId, cookie, id, sId)
    }

    // --- course selection: the turns, a turn's lessons, a choice (request id, then its result) ---
    val selectCourseData = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.jxglstu.select.JxglstuSelectCourseResponse>>()
    val selectCourseInfoData = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.jxglstu.select.JxglstuSelectCourseDetailResponse>>()

    suspend fun getSelectCourse(cookie: String) {
        val id = studentIdOf(cookie) ?: return selectCourseData.emitError(IOException("no student id"))
        val bizTypeId = (bizTypeIdResponse.state.value as? NetworkUiState.Success)?.data ?: return selectCourseData.emitError(IOException("no bizTypeId"))
        launchRequestState(selectCourseData, { JxglstuRepository.jxglstu.getSelectCourse(cookie, id, bizTypeId) }) { _, body ->
            com.google.gson.Gson().fromJson(body, Array<com.taltato.schedule.network.api.model.response.json.jxglstu.select.JxglstuSelectCourseResponse>::class.java).toList()
        }
    }

    suspend fun getSelectCourseInfo(turnId: Int, cookie: String) =
        launchRequestState(selectCourseInfoData, { JxglstuRepository.jxglstu.getSelectCourseInfo(turnId, cookie) }) { _, body ->
            com.google.gson.Gson().fromJson(body, Array<com.taltato.schedule.network.api.model.response.json.jxglstu.select.JxglstuSelectCourseDetailResponse>::class.java).toList()
        }

    /** The request id for adding (type "add") or dropping the lesson, null when none is given. */
    suspend fun getRequestID(cookie: String, turnId: Int, lessonId: Int, courseId: Int, type: String): String? = withContext(Dispatchers.IO) {
        val id = studentIdOf(cookie) ?: return@withContext null
        try {
            val response = JxglstuRepository.jxglstu.getRequestID(cookie, type, id, turnId, lessonId, courseId).execute()
            response.body()?.string()?.trim()?.takeIf { response.isSuccessful && it.isNotEmpty() }
        } catch (_: Exception) {
            null
        }
    }

    /** Posts the request [requestId] and answers its result (a failure without a message where it fails). */
    suspend fun postSelect(cookie: String, requestId: String?): com.taltato.schedule.logic.model.jxglstu.SelectPostResponse = withContext(Dispatchers.IO) {
        val failed = com.taltato.schedule.logic.model.jxglstu.SelectPostResponse(false, null)
        val id = studentIdOf(cookie) ?: return@withContext failed
        if (requestId == null) return@withContext failed
        try {
            val body = JxglstuRepository.jxglstu.postSelect(cookie, id, requestId).execute().body()?.string() ?: return@withContext failed
            com.google.gson.Gson().fromJson(body, com.taltato.schedule.logic.model.jxglstu.SelectPostResponse::class.java) ?: failed
        } catch (_: Exception) {
            failed
        }
    }

    /** The lessons the student has chosen in a turn, set by [getSelectedCourses]. */
    val selectedData = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.jxglstu.select.JxglstuSelectCourseDetailResponse>>()

    suspend fun getSelectedCourses(turnId: Int, cookie: String) {
        val id = studentIdOf(cookie) ?: return selectedData.emitError(IOException("no student id"))
        launchRequestState(selectedData, { com.taltato.schedule.logic.network.repo.selectedCourseCall(id, turnId, cookie) }) { headers, body -> com.taltato.schedule.logic.network.repo.parseSelectedCoursesResult(headers, body) }
    }

    /** The term's courses against the study programme, by type, set by [getSelectCourseConfirmation]. */
    val selectCourseConfirmationData = UiStateHolder<Map<com.taltato.schedule.network.api.model.response.json.jxglstu.JxglstuSelectedCourseConfirmationType, List<com.taltato.schedule.network.api.model.response.json.jxglstu.JxglstuSelectedCourseConfirmation>>>()

    suspend fun getSelectCourseConfirmation(cookie: String) {
        val id = studentIdOf(cookie) ?: return selectCourseConfirmationData.emitError(IOException("no student id"))
        com.taltato.schedule.logic.network.repo.listenSelectCourseConfirmation(selectCourseConfirmationData, cookie, id)
    }

    // --- campus card (token under pref "auth"): bills, spending over a range, fee accounts ---
    /** A page of bills, set by [searchBills]. */
    val huiXinBillResult = UiStateHolder<com.talvevo.common.logic.model.HuiXinBill>()

    suspend fun searchBills(auth: String, info: String, page: Int) =
        launchRequestState(huiXinBillResult, { com.taltato.schedule.logic.network.repo.searchBillsRequest(auth, info, page) }) { headers, body ->
            com.taltato.schedule.logic.network.repo.searchBillsParser(headers, body)
        }

    /** The yuan spent over the range of [searchDate]. */
    val huiXinRangeResult = UiStateHolder<Float>()

    suspend fun searchDate(auth: String, timeFrom: String, timeTo: String) =
        launchRequestState(huiXinRangeResult, { com.taltato.schedule.logic.network.repo.searchDateRequest(auth, timeFrom, timeTo) }) { headers, body ->
            com.taltato.schedule.logic.network.repo.searchDateParser(headers, body)
        }

    /** The raw answer of [getFee] (Hefei electricity goes to [hefeiElectric]); "{}" when refused. */
    val electricData = MutableLiveData<String?>()
    val hefeiElectric = MutableLiveData<String?>()

    fun getFee(auth: String, type: com.taltato.schedule.network.api.model.response.json.huixin.HuiXinFeeType, room: String? = null, buildingNumber: String? = null,
               target: MutableLiveData<String?> = if (type == com.taltato.schedule.network.api.model.response.json.huixin.HuiXinFeeType.ELECTRIC_HEFEI_UNDERGRADUATE) hefeiElectric else electricData) {
        viewModelScope.launch(Dispatchers.IO) {
            val text = try {
                val response = com.taltato.schedule.logic.network.repo.HuiXinRepository.huiXin
                    .getFee(auth, type.code, room, buildingNumber).execute()
                response.body()?.string() ?: response.errorBody()?.string() ?: "{}"
            } catch (e: Exception) {
                "{}"
            }
            target.postValue(text)
        }
    }

    // --- campus network ---
    /** The card platform's answer for the campus-network account (getWebInfoFromHuiXin): its map.data holds the flow used. */
    val infoValue = MutableLiveData<String?>()
    /** The portal's page after the last login or logout; "Error" when it can't be reached. */
    val loginWebResult = MutableLiveData<String?>()

    /** Logs the saved account in to the campus-network [portal], or out of it with [logout]. */
    suspend fun loginWeb(portal: com.taltato.schedule.network.api.LoginWebService, logout: Boolean) = withContext(Dispatchers.IO) {
        val account = SharedPrefs.prefs.getString("Username", "") ?: ""
        val call = if (logout) portal.logout(account) else portal.login(account, SharedPrefs.prefs.getString("Password", "") ?: "")
        loginWebResult.postValue(try { call.execute().body() ?: "Error" } catch (e: Exception) { "Error" })
    }

    // --- issue tracker ---
    val githubIssuesResp = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.github.GithubIssueResponse>>()

    suspend fun getGithubIssues(page: Int) =
        launchRequestState(githubIssuesResp, { com.taltato.schedule.logic.network.repo.OthersRepository.github.getIssues(page) }) { _, body ->
            com.taltato.schedule.logic.network.repo.OthersRepository.parseGithubIssues(body)
        }

    // --- AI chat ---
    val aiChatResp = UiStateHolder<com.taltato.schedule.network.api.model.response.json.ai.AiChatResponse>()

    suspend fun chatWithAi(apiKey: String, messages: List<com.taltato.schedule.network.api.model.response.json.ai.AiChatMsg>) =
        launchRequestState(aiChatResp, {
            com.taltato.schedule.logic.network.repo.OthersRepository.ai.chat("Bearer $apiKey", com.taltato.schedule.logic.network.repo.OthersRepository.buildAiChat(messages))
        }) { _, body -> com.taltato.schedule.logic.network.repo.OthersRepository.parseAiChat(body) }

    // --- washing machines: a campus's positions, a position's devices of one kind ---
    val haiLeNearPositionResp = UiStateHolder<List<com.taltato.schedule.network.api.model.response.json.haile.HaiLeNearPositionBean>>()

    suspend fun getHaiLeNearPosition(dto: com.taltato.schedule.network.api.model.request.haile.HaiLeNearPositionRequestDto) =
        launchRequestState(haiLeNearPositionResp, { com.taltato.schedule.logic.network.repo.OthersRepository.getHaiLeNearCall(dto) }) { headers, body ->
            com.taltato.schedule.logic.network.repo.OthersRepository.getHaiLeNearParse(headers, body)
        }

    val haiLeDeviceDetailResp = UiStateHolder<List<com.taltato.schedule.logic.model.HaiLeDeviceDetailBean>>()

    suspend fun getHaiLeDeviceDetail(bean: com.taltato.schedule.logic.model.HaiLeDeviceDetailRequestBody) =
        launchRequestState(haiLeDeviceDetailResp, { com.taltato.schedule.logic.network.repo.OthersRepository.getHaiLDeviceDetailCall(bean) }) { headers, body ->
            com.taltato.schedule.logic.network.repo.OthersRepository.getHaiLDeviceDetailParse(headers, body)
        }
}
