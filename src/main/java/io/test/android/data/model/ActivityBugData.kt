/*
 * Holds one bug report's fields, each defaulting to an empty string, false or an empty list, and
 * exposes them through the TesterActivityItemDataType properties as computed getters, so the
 * values are rebuilt on every read.
 */
package io.test.android.data.model

import app.support.TimeFormatter

data class ActivityBugData(
    val id: String = "",
    val title: String = "",
    val testCycleId: String = "",
    val severity: String = "",
    val statusText: String = "",
    val statusIconName: String = "",
    val featureId: String = "",
    val featureTitle: String = "",
    val createdAt: String = "",
    val authorName: String = "",
    val authorAvatarUrl: String = "",
    val location: String = "",
    val expectedResult: String = "",
    val actualResult: String = "",
    val availableForReproduction: Boolean = false,
    val steps: List<String> = emptyList(),
) : TesterActivityItemDataType {
    override val activityId: String get() = id
    /**
     * The icon key comes from severity, not statusIconName.
     */
    override val activityIconId: String get() = severity
    override val activityIconUrl: String get() = ""
    override val activityName: String get() = title
    /**
     * The separator is always added, so statusText "Open" with an empty featureTitle yields "Open
     * | ".
     */
    override val activitySubTitle: String get() = "$statusText | $featureTitle"
    /**
     * Prefixes the id with "#", e.g. id 42 gives "#42".
     */
    override val activityHeader: String get() = "#$id"
    override val activityCreationDate: String get() = TimeFormatter.formatFullDate(createdAt)
}
