package io.test.android.data.model

/**
 * New feature announced in a feature increment dialog. [featureName] identifies it in the
 * preferences; [topMargin] and [bottomMargin] (dp) place its picture.
 */
enum class FeatureIncrementType(val featureName: String, val topMargin: Int, val bottomMargin: Int) {
    NONE("", 0, 0),
    PROMO_CUSTOM_SINGLE_TASKS("promo_custom_single_tasks", 24, 0)
}
