/*
 * Parses server timestamps and turns times and second counts into display text. parseUtcDate reads
 * the UTC server form and returns null on bad input. The date formatters reuse lazily built
 * SimpleDateFormat patterns in the device locale and zone. When parsing fails they fall back to
 * the current time or to a value the caller gives. Second counts become duration, countdown and
 * relative "ago" strings, and the Calendar helpers read single fields in the default time zone.
 */
package app.support

import android.content.Context
import android.text.format.DateUtils
import android.util.Log
import io.test.android.R
import io.test.android.data.model.TestCycleStatus
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeFormatter {

    // SimpleDateFormat is not thread-safe, so the shared instances below are
    // only safe to use from a single thread.
    private val fullDateFormat: SimpleDateFormat by lazy { createFullDateFormat() }
    /**
     * Each pattern is built on first use and then reused. parseUtcDate does not share these and
     * builds its own parser on every call.
     */
    private val isoDateFormat: SimpleDateFormat by lazy { createIsoDateFormat() }
    private val isoDateTimeFormat: SimpleDateFormat by lazy { createIsoDateTimeFormat() }
    private val weekdayDateFormat: SimpleDateFormat by lazy { createWeekdayFormat() }
    private val timeOnlyFormat: SimpleDateFormat by lazy { createTimeOnlyFormat() }

    /**
     * Format date for screens where only a weekday and day of month is needed
     * Output date format: "Fri, Sep 19"
     */
    fun formatWeekday(timeInMillis: Long): String {
        // No zone is set on the shared formatter, so the weekday follows the device's default time
        // zone.
        return weekdayDateFormat.format(Date(timeInMillis))
    }

    private fun createWeekdayFormat(): SimpleDateFormat {
        return SimpleDateFormat("EEE, MMM dd", Locale.getDefault())
    }

    /**
     * Format a server date with day, month, year and time
     * Output date format: "dd MMM yyyy hh:mm aaa"
     */
    fun formatFullDate(serverDate: String): String =
        try {
            // A parse exception and a null from parseUtcDate (through !!) both land in the catch.
            // Blank or malformed input therefore prints the current time rather than failing.
            fullDateFormat.format(parseUtcDate(serverDate)!!)
        } catch (e: Throwable) {
            fullDateFormat.format(Date())
        }

    private fun createFullDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("dd MMM yyyy hh:mm aaa", Locale.getDefault())
    }

    /**
     * A test cycle's category and where it stands in time, e.g. "Functional | Ends in 12 Mar 2026 10:00 AM"
     */
    fun formatCycleStatus(category: String, statusDate: String, status: TestCycleStatus, withCategory: Boolean): String {
        // The status text is left empty when the status is NONE or the date is blank. A date that
        // cannot be parsed still produces text, using the current time through formatFullDate.
        val statusText = if (status == TestCycleStatus.NONE || statusDate.isBlank()) "" else "${status.description} ${formatFullDate(statusDate)}"
        // Blank parts are dropped before joining, so " | " appears only between two non-empty
        // parts. For example, withCategory false gives just the status text, and two empty parts
        // give "".
        return listOfNotNull(category.takeIf { withCategory }, statusText).filter { it.isNotBlank() }.joinToString(" | ")
    }

    /**
     * Format a server date to yyyy-MM-dd
     */
    fun formatIsoDate(serverDate: String, fallback: String? = null): String =
        try {
            isoDateFormat.format(parseUtcDate(serverDate)!!)
        } catch (e: Throwable) {
            // A fallback given by the caller is returned unformatted. Without one, today's date is
            // formatted instead.
            fallback ?: run { isoDateFormat.format(Date()) }
        }

    private fun createIsoDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    /**
     * Format a server date to yyyy-MM-dd h:mm a
     */
    fun formatIsoDateTime(serverDate: String): String =
        try {
            // Same fallback as formatFullDate: any failure formats the current time.
            isoDateTimeFormat.format(parseUtcDate(serverDate)!!)
        } catch (e: Throwable) {
            isoDateTimeFormat.format(Date())
        }

    private fun createIsoDateTimeFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.getDefault())
    }

    /**
     * Format a duration given in seconds, e.g. 6700 -> "1 hrs 51 mins 40 s".
     * [omitSeconds] drops the seconds after hours or minutes,
     * [shortForm] keeps only the largest unit.
     */
    private fun formatDuration(seconds: Int, omitSeconds: Boolean = false, shortForm: Boolean = false): String {
        val duration = StringBuilder()
        // Negative input gets a leading minus and the rest formats the absolute value. For
        // example, -90 gives "-1 mins 30 s".
        if (seconds < 0) {
            duration.append("-")
        }
        var currentSeconds = Math.abs(seconds)
        // Zero returns an empty string, not "0 s".
        if (currentSeconds == 0) {
            return duration.toString()
        }

        var days = 0
        // Days are split off only above one full day, so exactly 86400 stays in hours and prints
        // "24 hrs 00 mins 00 s".
        if (currentSeconds > 24 * 60 * 60) {
            days = currentSeconds / (24 * 60 * 60)
            currentSeconds -= days * 24 * 60 * 60
        }

        var hours = 0
        if (currentSeconds >= 60 * 60) {
            hours = currentSeconds / (60 * 60)
            currentSeconds -= hours * 60 * 60
        }

        var minutes = 0
        if (currentSeconds >= 60) {
            minutes = currentSeconds / 60
            currentSeconds -= minutes * 60
        }

        // The largest nonzero unit is printed unpadded and smaller units are padded to two digits.
        // With days, seconds are never shown whatever omitSeconds says; for example, 90061 gives
        // "1 d 01 hrs 01 mins".
        if (days > 0) {
            duration.append(days).append(" d ")
            if (!shortForm) {
                duration.append(String.format("%02d", hours)).append(" hrs ")
                duration.append(String.format("%02d", minutes)).append(" mins")
            }
        } else if (hours > 0) {
            duration.append(hours).append(" hrs ")
            if (!shortForm) {
                duration.append(String.format("%02d", minutes)).append(" mins ")
                if (!omitSeconds) {
                    duration.append(String.format("%02d", currentSeconds)).append(" s")
                }
            }
        } else if (minutes > 0) {
            duration.append(minutes).append(" mins ")
            // shortForm and omitSeconds both drop the seconds here and keep the space after mins.
            // For example, formatDurationCompact(90) gives "1 mins ".
            if (!shortForm && !omitSeconds) {
                duration.append(String.format("%02d", currentSeconds)).append(" s")
            }
        } else {
            // Under a minute the seconds print unpadded whatever the flags are, e.g. 45 gives "45
            // s".
            duration.append(currentSeconds).append(" s")
        }

        return duration.toString()
    }

    /**
     * For 3725 seconds, Long gives "1 hrs 02 mins 05 s", Compact gives "1 hrs 02 mins " and Short
     * gives "1 hrs ".
     */
    fun formatDurationLong(seconds: Int) = formatDuration(seconds, omitSeconds = false, shortForm = false)

    fun formatDurationCompact(seconds: Int) = formatDuration(seconds, omitSeconds = true, shortForm = false)

    fun formatDurationShort(seconds: Int) = formatDuration(seconds, omitSeconds = false, shortForm = true)

    fun formatTimeRemaining(seconds: Int, prefix: String = "Ends in "): String {
        val timeRemaining = StringBuilder()
        // Zero or negative input gives "", without the prefix. Only the largest unit is shown,
        // truncated and with singular wording for 1: 90000 gives "Ends in 1 day" and 7199 gives
        // "Ends in 1 hour".
        if (seconds > 0) {
            timeRemaining.append(prefix)
            if (seconds > 24 * 60 * 60) {
                val days = seconds / (24 * 60 * 60)
                timeRemaining.append(days).append(if (days != 1) " days" else " day")
            } else if (seconds >= 60 * 60) {
                val hours = seconds / (60 * 60)
                timeRemaining.append(hours).append(if (hours != 1) " hrs" else " hour")
            } else if (seconds >= 60) {
                val minutes = seconds / 60
                timeRemaining.append(minutes).append(if (minutes != 1) " mins" else " min")
            } else {
                timeRemaining.append(seconds).append(if (seconds != 1) " secs" else " sec")
            }
        }
        return timeRemaining.toString()
    }

    fun formatShortDuration(seconds: Int): String {
        // Truncates to one unit and, unlike formatTimeRemaining, keeps negatives. For example, -5
        // gives "-5 sec" and 5400 gives "1 h".
        return if (seconds < 60) {
            "$seconds sec"
        } else if (seconds < 60 * 60) {
            "${seconds / 60} min"
        } else {
            "${seconds / (60 * 60)} h"
        }
    }

    /**
     * Format time to simple representation
     * For example: 1:02 PM
     */
    fun formatTimeOnly(timeInMillis: Long): String {
        return timeOnlyFormat.format(Date(timeInMillis))
    }

    private fun createTimeOnlyFormat(): SimpleDateFormat {
        return SimpleDateFormat("h:mm a", Locale.getDefault())
    }

    fun getMillisUntil(expireAt: String): Long {
        val exitDate = parseUtcDate(expireAt)
        // The result is negative once the date has passed, and 0 both for an unparseable date and
        // for exactly now.
        return if (exitDate != null) {
            exitDate.time - System.currentTimeMillis()
        } else {
            0
        }
    }

    /**
     * Null, blank or malformed input all give 0, the epoch.
     */
    fun parseToMillis(expireAt: String?): Long = expireAt?.let { parseUtcDate(it) }?.time ?: 0

    fun getDayOfMonth(timeInMillis: Long): String {
        // Calendar.getInstance uses the default time zone, so this and the field getters below
        // follow the device zone.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        return calendar.get(Calendar.DAY_OF_MONTH).toString()
    }

    fun getMonthName(timeInMillis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()).orEmpty()
    }

    fun getYearString(timeInMillis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        return calendar.get(Calendar.YEAR).toString()
    }

    fun getHourOfDay(timeInMillis: Long?): Int {
        val calendar = Calendar.getInstance()
        // A null time means now, here and in getMinute.
        calendar.timeInMillis = timeInMillis ?: System.currentTimeMillis()
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    fun getMinute(timeInMillis: Long?): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis ?: System.currentTimeMillis()
        return calendar.get(Calendar.MINUTE)
    }

    fun isSameYear(timeInMillis: Long): Boolean {
        // Both years are taken in the system zone, so a time near the turn of the year can count
        // as a different year than in UTC.
        val zoneId = ZoneId.systemDefault()
        val dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timeInMillis), zoneId)
        val currentDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()), zoneId)
        return dateTime.year == currentDateTime.year
    }

    fun isToday(timeInMillis: Long): Boolean {
        return DateUtils.isToday(timeInMillis)
    }

    /**
     * Format time to simple representation
     * For example: 1:02 PM
     * @return empty string in case of null input
     */
    fun formatTime(timeInMillis: Long?): String {
        return if (timeInMillis == null) {
            ""
        } else {
            val date = Date(timeInMillis)
            // Builds a new formatter on each call rather than using timeOnlyFormat, although the
            // pattern is the same.
            val sdf = SimpleDateFormat("h:mm a", Locale.getDefault())
            sdf.format(date)
        }
    }

    /** The length of the period from [startAt] to [endAt] and the part of it still to come, in seconds. */
    fun progressRange(startAt: String, endAt: String): Pair<Int, Int> {
        val start = parseToMillis(startAt)
        // The total is clamped at 0 and the remaining time to 0..total. For example, with a
        // one-hour period and 15 minutes gone, the result is (3600, 2700). Before the start the
        // remaining time equals the total, and after the end it is 0.
        val total = ((parseToMillis(endAt) - start) / 1000).coerceAtLeast(0)
        val remaining = (total - (System.currentTimeMillis() - start) / 1000).coerceIn(0, total)
        return Pair(total.toInt(), remaining.toInt())
    }

    fun padTwoDigits(value: Int): String {
        // For example, 7 gives "07" and 12 gives "12".
        return if (value < 10) "0$value" else value.toString()
    }

    fun formatTimeAgo(timestampMillis: Long?, context: Context): String {
        if (timestampMillis == null) return ""
        
        // Whole seconds from the timestamp to now, so a future timestamp gives a negative
        // difference.
        val timeDifference = (System.currentTimeMillis() - timestampMillis) / 1000 // Convert milliseconds to seconds
    
        return when {
            // Up to 30 seconds reads as just now and 31 to 59 as one minute. After that,
            // truncating division picks minutes, hours or days, e.g. 7250 gives "2 hours ago".
            // Days run through exactly 30 days, then whole 30-day months are counted, and
            // getQuantityString picks the plural form for the count.
            timeDifference in 0..30 -> context.getString(R.string.just_now)
            timeDifference in 31..59 -> context.getString(R.string.one_min_ago)
            timeDifference in 60..3599 -> {
                val minutes = timeDifference / 60
                "$minutes ${context.resources.getQuantityString(R.plurals.minutes, minutes.toInt())} ago"
            }
            timeDifference in 3600..86399 -> {
                val hours = timeDifference / 3600
                "$hours ${context.resources.getQuantityString(R.plurals.hours, hours.toInt())} ago"
            }
            timeDifference in 86400..2_592_000 -> {
                val days = timeDifference / 86400
                "$days ${context.resources.getQuantityString(R.plurals.days, days.toInt())} ago"
            }
            else -> {
                val months = timeDifference / 2_592_000 // Approximate a month as 30 days
                "$months ${context.resources.getQuantityString(R.plurals.months, months.toInt())} ago"
            }
        }
    }
    
    /**
     * Parse server date
     */
    fun parseUtcDate(dateString: String?): Date? {
        if (!dateString.isNullOrBlank()) {
            // A new parser on each call, pinned to UTC and expecting the literal T and Z. The
            // resulting Date is therefore the same instant whatever the device zone is.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("UTC")
            return try {
                // A parse failure is logged and turned into null. Null or blank input returns null
                // without any log entry.
                format.parse(dateString)
            } catch (e: Throwable) {
                Log.d("DATE FORMATTING", "Wrong date format: $dateString")
                null
            }
        } else {
            return null
        }
    }

}
