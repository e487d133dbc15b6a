/*
 * Holds the state behind a learning screen: achievements, academy courses, the selected activity
 * or course, and an add-devices link. Each load runs in viewModelScope, raises its Compose loading
 * flag, asks the repository, writes Success or Error into a StateFlow, and then lowers the flag.
 * Both loads may also store the academy link returned with their data. The add-devices request
 * instead fetches a web SSO token and hands out a one-shot URL through a SharedFlow, while the
 * analytics helpers only log fixed event names.
 */
package learn

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import achievement.compose.AchievementsState
import achievement.compose.LearningActivityState
import app.analytics2.AnalyticsTracker
import app.dialog.BaseViewModel
import app.learn.courses.CourseDetailsState
import app.learn.courses.CoursesState
import app.repository.TesterAchievementsRepository
import app.repository.WebSsoRepository
import io.test.android.data.model.AcademyCourseData
import io.test.android.data.model.LearningActivityData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.network.ApiResult

class LearnViewModel internal constructor(
    private val repository: TesterAchievementsRepository,
    private val webSsoLoginRepository: WebSsoRepository,
    analytics: AnalyticsTracker
) : BaseViewModel(analytics) {

    init {
        // Logged once per ViewModel instance, when it is created.
        trackScreen("screen_learn")
    }

    /**
     * Starts empty and stays so until a load succeeds with a non-blank link; getAcademyLink
     * returns it as is.
     */
    private var academyLink: String = ""

    private fun setAcademyLink(url: String) {
        // Blank links are ignored, so whichever load last returned a non-blank link wins; if
        // achievements supplies a link and courses later returns a blank one, the achievements
        // link is kept.
        if (!url.isBlank()) {
            academyLink = url
        }
    }

    /**
     * Read from the preference only at construction and never written afterwards, so a later
     * preference change is not seen by this instance.
     */
    private val academyAccess =
        mutableStateOf(repository.isPreferenceEnabled())

    fun hasAcademyAccess() = academyAccess.value

    // The Achievements/Courses tabs are hidden where the company's tester card stands for them (academy access)
    val hideTabs: Boolean get() = hasAcademyAccess()

    private val achievementsLoading = mutableStateOf(false)

    private fun setAchievementsLoading(isLoading: Boolean) {
        achievementsLoading.value = isLoading
    }

    private val coursesLoading = mutableStateOf(false)

    private fun setCoursesLoading(isLoading: Boolean) {
        coursesLoading.value = isLoading
    }

    private val addDevicesLoading = MutableStateFlow<Boolean>(false)

    fun getAddDevicesLoading(): StateFlow<Boolean> =
        addDevicesLoading.asStateFlow()

    /**
     * Created with no replay, so an emitted URL reaches only collectors subscribed at that moment,
     * and emit suspends until they have received it.
     */
    private val addDevicesUrl = MutableSharedFlow<String>()

    /**
     * The caller's URL is always emitted: with a token query parameter when the token fetch and
     * the URL build both succeed, and unchanged otherwise, so the screen can open the link either
     * way.
     */
    fun requestAddDevicesUrl(addDevicesUrl: String) {
        viewModelScope.launch {
            addDevicesLoading.value = true
            when (val result = webSsoLoginRepository.fetchWebSsoToken("add_devices")) {
                is ApiResult.Success -> {
                    val token = result.data

                    // Falls back to the plain URL when the token cannot be appended
                    val url = try {
                    Uri.parse(addDevicesUrl)
                            .buildUpon()
                            .appendQueryParameter("token", token)
                            .build()
                            .toString()
                    } catch (t: Throwable) {
                        addDevicesUrl
                    }
                    this@LearnViewModel.addDevicesUrl.emit(url)
                }
                is ApiResult.Failure -> {
                    this@LearnViewModel.addDevicesUrl.emit(addDevicesUrl)
                }
            }
            // Reached only after emit returns, so the loading flag also covers the wait for
            // collectors.
            addDevicesLoading.value = false
        }
    }

    private val achievementsState =
        MutableStateFlow<AchievementsState>(AchievementsState.Loading)

    private val learningActivityState =
        MutableStateFlow<LearningActivityState>(LearningActivityState.Idle)

    fun resetLearningActivity() {
        learningActivityState.update {
            LearningActivityState.Idle
        }
    }

    fun resetCourseDetails() {
        courseDetailsState.update {
            CourseDetailsState.Idle
        }
    }

    fun selectLearningActivity(activity: LearningActivityData) {
        learningActivityState.update {
            LearningActivityState.Selected(activity)
        }
    }

    /**
     * Only the course title and unlock conditions go into the detail state, not the whole course
     * object.
     */
    fun selectCourse(course: AcademyCourseData) {
        courseDetailsState.update {
            CourseDetailsState.Selected(course.courseTitle, course.unlockConditions)
        }
    }

    fun trackLearnAchievementsAccessed() {
        analytics.logEvent("learn_achievements_accessed")
    }

    fun trackGoToSettingsFromLearn() {
        analytics.logEvent("go_to_settings_from_learn")
    }

    fun trackLearnCoursesAccessed() {
        analytics.logEvent("learn_courses_accessed")
    }

    fun trackAcademyLinkClicked() {
        analytics.logEvent("academy_link_clicked")
    }

    fun trackBrineTroAccessed() {
        analytics.logEvent("profile_strength_accessed")
    }

    fun getAcademyLink() = academyLink

    fun loadAchievements() {
        viewModelScope.launch {
            setAchievementsLoading(true)
            when (val result = repository.fetchTesterAchievements()) {
                is ApiResult.Success -> {
                    val result = result.data
                    setAcademyLink(result.academyLink)
                    achievementsState.update {
                        AchievementsState.Success(result)
                    }
                }

                is ApiResult.Failure -> {
                    achievementsState.update {
                        // The exception message may be null; orEmpty turns it into an empty string
                        // for the Error state.
                        AchievementsState.Error(result.exception.message.orEmpty())
                    }
                }
            }
            // Runs after either branch, so the flag drops whether the fetch succeeded or failed.
            setAchievementsLoading(false)
        }
    }

    fun isAchievementsLoading() = achievementsLoading.value

    fun getAchievementsState() = achievementsState.asStateFlow()

    private val coursesState =
        MutableStateFlow<CoursesState>(CoursesState.Loading)

    private val courseDetailsState =
        MutableStateFlow<CourseDetailsState>(CourseDetailsState.Idle)

    fun loadCourses() {
        viewModelScope.launch {
            setCoursesLoading(true)
            // Mirrors loadAchievements, but keeps only the course groups of the result in
            // CoursesState.
            when (val result = repository.fetchAcademyLearning()) {
                is ApiResult.Success -> {
                    val result = result.data
                    setAcademyLink(result.academyLink)
                    coursesState.update {
                        CoursesState.Success(result.courseGroups)
                    }
                }

                is ApiResult.Failure -> {
                    coursesState.update {
                        CoursesState.Error(result.exception.message.orEmpty())
                    }
                }
            }
            // Like the achievements flag, this is Compose state rather than a flow, so it is read
            // through isCoursesLoading during composition.
            setCoursesLoading(false)
        }
    }

    fun getCourseDetailsState() = courseDetailsState.asStateFlow()

    fun isCoursesLoading() = coursesLoading.value

    fun getCoursesState() = coursesState.asStateFlow()

    fun getAddDevicesUrlFlow(): SharedFlow<String> = addDevicesUrl.asSharedFlow()

    /**
     * Read-only view; only selectLearningActivity and resetLearningActivity change the underlying
     * value.
     */
    fun getLearningActivityState(): StateFlow<LearningActivityState> =
        learningActivityState.asStateFlow()
}
