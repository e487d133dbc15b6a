package io.test.android.data.model

/** An item of the tester's activity history list, as the list shows it. */
interface TesterActivityItemDataType {
    val activityId: String
    val activityIconId: String
    val activityIconUrl: String
    val activityName: String
    val activitySubTitle: String
    val activityHeader: String
    val activityCreationDate: String?
}
