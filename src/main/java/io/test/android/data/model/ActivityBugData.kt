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
    override fun getActivityId(): String = id
    override fun getActivityIconId(): String = severity
    override fun getActivityIconUrl(): String = ""
    override fun getActivityName(): String = title
    override fun getActivitySubTitle(): String = "$statusText | $featureTitle"
    override fun getActivityHeader(): String = "#$id"
    override fun getActivityCreationDate(): String = TimeFormatter.formatDate(createdAt)
}
