/*
 * Shows a pull-to-refresh list of learning courses from LearnViewModel and a modal dialog that
 * lists what is needed to unlock a locked course. CoursesScreen collects two view-model flows: the
 * courses state picks between the course list, an error view or no content, and the course details
 * state shows UnlockCourseDialog only while it is Selected. Tapping a locked course passes it to
 * selectCourse, while an unlocked course opens AcademyCoursesActivity. Dismissing the dialog calls
 * resetCourseDetails, and a lifecycle observer reloads courses and records a visit on each start.
 */
package app.learn.courses

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.test.android.R
import io.test.android.courses.AcademyCoursesActivity
import io.test.android.data.model.CourseUnlockConditionsData
import learn.LearnViewModel
import app.theme.Colors
import app.emptystate.EmptyStateWithActionView

/**
 * The opt-in is required because PullToRefreshBox and rememberPullToRefreshState are experimental
 * Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CoursesScreen(viewModel: LearnViewModel) {
    // The state is remembered across recompositions, so the position of the refresh indicator
    // survives redraws.
    val pullToRefreshState = rememberPullToRefreshState()
    // This is read with a plain call during composition, not collected as state, so the value used
    // is the one current when this function recomposes.
    val isRefreshing = viewModel.isCoursesLoading()

    // The pull gesture and the lifecycle start both call the same loadCourses, so a manual refresh
    // and a return to the screen take one path.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = viewModel::loadCourses,
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.screenBackground),
        state = pullToRefreshState
    ) {
        // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, so a
        // hidden screen does not keep consuming either flow.
        val state by viewModel.getCoursesState().collectAsStateWithLifecycle()
        val unlockState by viewModel.getCourseDetailsState().collectAsStateWithLifecycle()
        val lifecycleOwner = LocalLifecycleOwner.current
        // The effect is keyed on the lifecycle owner, so a new owner gets a fresh observer and the
        // old one is removed first.
        DisposableEffect(lifecycleOwner) {
            // Reload the courses and track the visit every time the screen starts.
            val observer = object : DefaultLifecycleObserver {
                // A lifecycle observer is brought up to the current state when added, so this also
                // fires as soon as the effect runs on an already started screen, not only on later
                // returns.
                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                    viewModel.loadCourses()
                    viewModel.trackLearnCoursesAccessed()
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removing the observer when the screen leaves composition stops later starts from
            // reloading courses for a screen that is gone.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // Copying the delegated state into a local value lets the branches smart-cast it, which a
        // delegated property does not allow.
        when (val currentCoursesState = state) {
            is CoursesState.Success -> {
                // The context is read here during composition because composition locals cannot be
                // read inside the non-composable click lambda.
                val context = LocalContext.current
                CoursesView(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    learningCourses = currentCoursesState.courses,
                    onCourseAction = { course ->
                        if (course.isLocked) {
                            // A locked course does not navigate; selecting it is what can drive
                            // the details state to Selected and bring up the unlock dialog below.
                            viewModel.selectCourse(course)
                        } else {
                            // An unlocked course opens its own activity, with the course passed
                            // through the intent factory.
                            context.startActivity(
                                AcademyCoursesActivity.createIntent(
                                    context = context, courseData = course
                                )
                            )
                        }
                    },
                )
            }

            is CoursesState.Error -> {
                // The vertical scroll gives the pull-to-refresh box a scrollable child, so the
                // error view can still be pulled to retry even when its content is short.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center
                ) {
                    EmptyStateWithActionView(
                        message = currentCoursesState.message
                    )
                }
            }

            // While loading, the box draws no content of its own.
            CoursesState.Loading -> Unit
        }

        (unlockState as? CourseDetailsState.Selected)?.let { currentUnlockState ->
            UnlockCourseDialog(
                courseTitle = currentUnlockState.title,
                conditions = currentUnlockState.conditions,
                onDismissDialog = viewModel::resetCourseDetails
            )
        }
    }

}

/**
 * The dialog holds no state: the back press and the OK button both go to onDismissDialog, and it
 * stays on screen until the caller stops composing it.
 */
@Composable
fun UnlockCourseDialog(
    courseTitle: String,
    conditions: CourseUnlockConditionsData,
    onDismissDialog: () -> Unit,
) {
    // Tapping outside is disabled, so only back or OK close it, and turning off the platform
    // default width lets the card fill the screen minus its 20dp side padding.
    Dialog(
        onDismissRequest = { onDismissDialog() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        ElevatedCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            shape = RoundedCornerShape(5.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
        ) {

            // The white background on the column covers the card's own container colour behind the
            // content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // A null content description marks the icon as decorative for accessibility
                // services.
                Icon(
                    painter = painterResource(id = R.drawable.ic_dialog_info),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .size(40.dp)
                )

                Text(
                    text = courseTitle,
                    modifier = Modifier.padding(top = 20.dp),
                    style = TextStyle(
                        color = Colors.black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Center
                    )
                )

                // A description that is empty or only whitespace is skipped entirely, so no blank
                // text or extra 10dp gap appears above the conditions.
                if (conditions.description.isNotBlank()) {
                    Text(
                        text = conditions.description,
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .padding(horizontal = 16.dp),
                        style = TextStyle(
                            color = Colors.black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.SansSerif,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp
                        )
                    )
                }

                // Each condition gets one row, in list order; an empty list leaves just the title
                // and the button.
                for (condition in conditions.conditions) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Every row uses the same check icon, tinted green when the condition is
                        // filled and grey otherwise, so the colour alone shows progress.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_check_circle_filled),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = if (condition.filled) Colors.green else Colors.grey
                        )
                        Text(
                            text = condition.description,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp),
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.SansSerif,
                                lineHeight = 20.sp
                            )
                        )
                    }
                }

                // The button closes the dialog the same way a back press does.
                Button(
                    onClick = { onDismissDialog() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 30.dp)
                        .height(44.dp),
                    shape = RoundedCornerShape(6.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Colors.primary,
                        contentColor = Color.White
                    ),
                    contentPadding = PaddingValues(horizontal = 16.dp)
                ) {
                    // The label is kept to one line and ellipsized, so a long translation cannot
                    // grow the 44dp button.
                    Text(
                        text = stringResource(id = R.string.action_ok),
                        style = MaterialTheme.typography.bodyMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
            }
        }
    }
}
