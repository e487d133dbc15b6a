/*
 * Lets the user pause notifications for a preset period or until a chosen date and time, or resume
 * them when they are already paused. PauseNotificationsScreen reads the paused flag and
 * description from NotificationsScheduleData and reports each pause through one callback as a
 * length in milliseconds, sending 0 on resume. A preset row maps its index to a duration in
 * notificationTimes; choosing the last label instead shows date and time fields whose dialogs
 * build one local time, clamp it to now and send the milliseconds left. ResumeNotificationView
 * shows the description as HTML in a classic text view, styled by bindText.
 */
package app.profile.notification

import android.content.Context
import android.graphics.text.LineBreaker
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import app.theme.Colors
import app.support.TimeFormatter
import app.ui.htmlToSpanned
import app.widget.DescriptionTextView
import io.test.android.R
import io.test.android.data.model.NotificationsScheduleData
import java.util.Calendar
import java.util.TimeZone

/**
 * Selection and the custom date and time live in remembered Compose state, so they survive
 * recomposition but start over when the screen leaves composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PauseNotificationsScreen(
    pauseSchedule: NotificationsScheduleData,
    onPauseNotificationsAction: (pauseTimeMill: Long) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(Colors.background)
            .padding(16.dp),
    ) {
        // Labels are paired by index with notificationTimes, so the order of this array resource
        // decides which duration each row sends.
        val notificationReasons: Array<String> = stringArrayResource(R.array.options_pause_notification_period)
        // Durations in milliseconds: 3,600,000 (1 h), 14,400,000 (4 h), 28,800,000 (8 h),
        // 86,400,000 (24 h) and 172,799,999, one millisecond under two days.
        val notificationTimes: LongArray = longArrayOf(1L * 60 * 60 * 1000, 4L * 60 * 60 * 1000, 8L * 60 * 60 * 1000, 24L * 60 * 60 * 1000, 2L * 24 * 60 * 60 * 1000 - 1)
        // The setter is handed to resetPause and selectPeriod as their onSelected callback, so
        // both write the same state that drives isSelected below.
        val (selectedPeriod, setSelectedPeriod) = remember { mutableStateOf<String?>("") }

        // The paused branch swaps the plain description for a card with a resume button; the
        // option list below is shown in both cases.
        if (pauseSchedule.isPaused) {
            ResumeNotificationView(
                pauseDescription = pauseSchedule.description,
                onResumeNotificationsAction = {
                    resetPause(
                        onPause = onPauseNotificationsAction,
                        onSelected = setSelectedPeriod,
                    )
                }
            )
        } else {
            // Justified text here matches the inter-word justification bindText sets on the paused
            // card.
            Text(
                text = pauseSchedule.description,
                style = TextStyle(
                    color = Colors.shadow,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Justify,
                    lineHeight = 20.sp,
                ),
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = if (pauseSchedule.isPaused) 16.dp else 20.dp)
                .selectableGroup(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The index is passed on so selectPeriod can look up the matching duration.
            notificationReasons.forEachIndexed { index, period ->
                val isSelected = period == selectedPeriod
                Row(
                    Modifier
                        .fillMaxWidth()
                        .border(1.dp, Colors.border, RoundedCornerShape(5.dp))
                        .height(40.dp)
                        .selectable(
                            selected = isSelected,
                            role = Role.RadioButton,
                            onClick = {
                                selectPeriod(
                                    position = index,
                                    periods = notificationTimes,
                                    onPause = onPauseNotificationsAction,
                                    onSelected = setSelectedPeriod,
                                    period = period,
                                )
                            },
                        )
                        .padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null so the whole row, through its selectable modifier, is the
                    // single touch target and accessibility node for this radio button.
                    RadioButton(
                        selected = isSelected,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(selectedColor = Colors.primary, unselectedColor = Colors.inactive),
                    )
                    Text(
                        period,
                        modifier = Modifier.padding(start = 8.dp),
                        style = TextStyle(color = Colors.shadow, fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default),
                    )
                }
            }
        }

        // The isNotEmpty check is needed because last() throws on an empty array; when the last
        // label is selected the custom date and time fields appear.
        if (notificationReasons.isNotEmpty() && notificationReasons.last() == selectedPeriod) {
            // These states are remembered inside the branch, so picking another option drops them
            // and reselecting the last one starts again from the current time.
            var showingDatePicker by remember { mutableStateOf(false) }
            var showingTimePicker by remember { mutableStateOf(false) }
            // Holds the chosen pause end as epoch milliseconds; both dialogs read it and write it
            // back, so the date dialog keeps the chosen time of day and the time dialog keeps the
            // chosen date.
            var selectedDate by remember { mutableLongStateOf(System.currentTimeMillis()) }

            Text(
                stringResource(R.string.label_date),
                modifier = Modifier.padding(top = 16.dp),
                style = TextStyle(color = Colors.shadow, fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default),
            )
            Box {
                // Tapping anywhere on the bordered row opens the date dialog.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                        .border(1.dp, Colors.border, shape = RoundedCornerShape(5.dp))
                        .height(40.dp)
                        .clickable { showingDatePicker = true }
                        .padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The label is built from three TimeFormatter parts of selectedDate, separated
                    // by spaces.
                    Text(text = "${TimeFormatter.getMonthName(selectedDate)} ${TimeFormatter.getDayOfMonth(selectedDate)} ${TimeFormatter.getYearString(selectedDate)}")
                }
            }

            Text(
                stringResource(R.string.label_time),
                modifier = Modifier.padding(top = 20.dp),
                style = TextStyle(color = Colors.shadow, fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default),
            )
            Box {
                // Tapping the row opens the time dialog.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                        .border(1.dp, Colors.border, shape = RoundedCornerShape(5.dp))
                        .height(40.dp)
                        .clickable { showingTimePicker = true }
                        .padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = TimeFormatter.formatTime(selectedDate))
                }
            }

            if (showingDatePicker) {
                // No initial selection is given, so selectedDateMillis starts null and the OK
                // button stays disabled until a day is tapped.
                val datePickerState = rememberDatePickerState(
                    selectableDates = object : SelectableDates {
                        override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                            // The picker passes each day's UTC midnight. With now at 15:00 UTC,
                            // today's midnight gives offset -54,000,000 and 86,399,000 -
                            // 54,000,000 > 0, so it is allowed, while yesterday's gives
                            // -140,400,000 and is refused; 31,536,000,000 ms is 365 days.
                            val offset = utcTimeMillis - System.currentTimeMillis()
                            // From the start of today up to one year ahead
                            return 86399000L + offset > 0L && offset < 31536000000L
                        }
                    },
                )
                // derivedStateOf recomposes the button only when the boolean flips, not on every
                // change of the picked day.
                val confirmEnabled by remember { derivedStateOf { hasSelectedDate(datePickerState.selectedDateMillis) } }
                // On OK, the picked day becomes local midnight; in a zone at UTC+2, 00:00 UTC
                // minus 7,200,000 ms is 00:00 local. A day that is today falls before now, so now
                // is used instead. The old hour and minute are then copied onto that day, the
                // result is clamped to now, and the remaining milliseconds are sent. Example: with
                // 09:30 chosen and now at 14:00, picking tomorrow sends about 19.5 hours, while
                // picking today gives 09:30 today, which is clamped to now and sends 0.
                DatePickerDialog(
                    onDismissRequest = { showingDatePicker = false },
                    confirmButton = {
                        TextButton(
                            onClick = {
                                val now = System.currentTimeMillis()
                                // The picker answers the day's midnight in UTC: take the same day's local midnight
                                val pickedDate = datePickerState.selectedDateMillis?.let { it - TimeZone.getDefault().getOffset(it) } ?: now
                                val dateMillis = if (pickedDate > now) pickedDate else now
                                val time = Calendar.getInstance()
                                val date = Calendar.getInstance()
                                time.timeInMillis = selectedDate
                                date.timeInMillis = dateMillis
                                // Keep the previously chosen time of day on the new date
                                date.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY))
                                date.set(Calendar.MINUTE, time.get(Calendar.MINUTE))
                                selectedDate = if (date.timeInMillis < System.currentTimeMillis()) System.currentTimeMillis() else date.timeInMillis
                                showingDatePicker = false
                                onPauseNotificationsAction(maxOf(0L, selectedDate - System.currentTimeMillis()))
                            },
                            enabled = confirmEnabled,
                        ) {
                            Text(stringResource(R.string.ok), color = Colors.primary)
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { showingDatePicker = false }) {
                            Text(stringResource(R.string.cancel), color = Colors.primary)
                        }
                    }
                ) {
                    // The mode toggle is hidden, so only calendar input is offered.
                    DatePicker(state = datePickerState, showModeToggle = false)
                }
            }

            if (showingTimePicker) {
                // The picker opens on the hour and minute of selectedDate, shown on a 12-hour
                // clock with AM/PM.
                val timePickerState = rememberTimePickerState(
                    initialHour = TimeFormatter.getHourOfDay(selectedDate),
                    initialMinute = TimeFormatter.getMinute(selectedDate),
                    is24Hour = false,
                )
                // usePlatformDefaultWidth is false so the dialog's width comes from fillMaxWidth
                // minus the 32 dp side padding.
                BasicAlertDialog(
                    onDismissRequest = { showingTimePicker = false },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp),
                    properties = DialogProperties(usePlatformDefaultWidth = false),
                ) {
                    Column(
                        modifier = Modifier
                            .background(Color.White, RoundedCornerShape(32.dp))
                            .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 12.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        TimePicker(
                            state = timePickerState,
                            colors = TimePickerDefaults.colors(
                                periodSelectorSelectedContainerColor = Colors.accent,
                                periodSelectorSelectedContentColor = Color.White,
                            ),
                            layoutType = TimePickerLayoutType.Vertical,
                        )
                        Row(
                            Modifier
                                .padding(top = 12.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                        ) {
                            TextButton(onClick = { showingTimePicker = false }) {
                                Text(stringResource(R.string.cancel), color = Colors.primary)
                            }
                            // On OK, the new hour and minute are set on the later of selectedDate
                            // and now, then clamped to now. A time earlier than now on today's
                            // date is not moved to tomorrow; it becomes now, so the length sent is
                            // 0.
                            TextButton(
                                onClick = {
                                    val time = Calendar.getInstance()
                                    time.timeInMillis = maxOf(selectedDate, System.currentTimeMillis())
                                    time.set(Calendar.HOUR_OF_DAY, timePickerState.hour)
                                    time.set(Calendar.MINUTE, timePickerState.minute)
                                    time.isLenient = false
                                    selectedDate = if (time.timeInMillis < System.currentTimeMillis()) System.currentTimeMillis() else time.timeInMillis
                                    showingTimePicker = false
                                    onPauseNotificationsAction(maxOf(0L, selectedDate - System.currentTimeMillis()))
                                }
                            ) {
                                Text(stringResource(R.string.ok), color = Colors.primary)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The description is passed through htmlToSpanned in a DescriptionTextView, and the button only
 * forwards the tap to the caller.
 */
@Composable
fun ResumeNotificationView(
    pauseDescription: String,
    onResumeNotificationsAction: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Colors.surface, RoundedCornerShape(5.dp))
            .padding(16.dp, 12.dp, 16.dp, 16.dp),
    ) {
        Column {
            Row {
                Icon(
                    painter = painterResource(R.drawable.ic_notification_off),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Colors.primary,
                )
                // The factory runs once per view instance, while update runs again whenever
                // pauseDescription changes, so all styling is reapplied together with the text.
                AndroidView(
                    factory = { createTextView(it) },
                    modifier = Modifier.padding(start = 8.dp),
                    update = { bindText(pauseDescription, it) },
                )
            }
            Button(
                onClick = { onResumeNotificationsAction() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp)
                    .height(44.dp),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Colors.primary, contentColor = Color.White),
                contentPadding = PaddingValues(0.dp),
            ) {
                Text(stringResource(R.string.resume))
            }
        }
    }
}

/**
 * Sends a pause length of 0, then restores the selection's initial value, so no preset row stays
 * marked after resuming.
 */
private fun resetPause(
    onPause: (pauseTimeMillis: Long) -> Unit,
    onSelected: (name: String?) -> Unit,
) {
    onPause(0)
    onSelected("")
}

/**
 * A date counts as chosen as soon as the picker reports any day.
 */
private fun hasSelectedDate(selectedDateMillis: Long?): Boolean = selectedDateMillis != null

/**
 * Sends the duration for the row's index, then marks the label as selected.
 */
private fun selectPeriod(
    position: Int,
    periods: LongArray,
    onPause: (pauseTimeMillis: Long) -> Unit,
    onSelected: (name: String?) -> Unit,
    period: String,
) {
    // A label with no duration at its index is only marked as selected and sends nothing. The
    // custom date and time fields handle the last label this way.
    if (position in periods.indices) {
        onPause(periods[position])
    }
    onSelected(period)
}

private fun createTextView(context: Context): DescriptionTextView = DescriptionTextView(context)

private fun bindText(text: String, view: DescriptionTextView) {
    // TextView's textSize setter takes scaled pixels, so the float 14 gives the same 14 sp used
    // elsewhere on this screen.
    view.textSize = 14.sp.value
    // Keeps the font's own line height and scales it by 1.2 with no extra spacing added.
    view.setLineSpacing(0.0f, 1.2f)

    // justificationMode exists only from API 26, so older devices keep the default alignment.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        view.justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
    }

    // The Compose colour is converted to an ARGB int because the classic view cannot take a
    // Compose Color.
    view.setTextColor(Colors.shadow.toArgb())
    // The description is treated as HTML, so its markup becomes styled spans rather than literal
    // text.
    view.text = text.htmlToSpanned()
}
