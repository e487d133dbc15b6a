/*
 * Builds the fixed list of terms cards for a test cycle, each with string, color and drawable
 * resource ids and a flag deciding whether it appears. The flags come from the cycle's order
 * setting, translation setting and language code, and from whether activity sessions are enabled.
 */
package io.test.android.data.model

import io.test.android.R

/**
 * Zero is the default for the optional ternaryActionId and icon resource ids; shouldShow is a var,
 * so it can change after the list is built.
 */
data class TermsOfTestData(
    val labelId: Int,
    val messageId: Int,
    val ternaryActionId: Int = 0,
    val language: String = "",
    var shouldShow: Boolean = false,
    val backgroundColor: Int = 0,
    val icon: Int = 0,
) {
    companion object {
        /**
         * Returns all six entries in a fixed order with none filtered out, so callers must check
         * shouldShow themselves. The first three cards show when allowOrders is false or null,
         * since only true hides them.
         */
        fun getStaticData(testCycle: TestCycleData): List<TermsOfTestData> {
            // The language cards show only with translations off and an exact lowercase code
            // match, so "de" shows the German card while "DE" shows neither.
            return listOf<TermsOfTestData>(
                TermsOfTestData(
                    labelId = R.string.label_no_orders,
                    messageId = R.string.description_no_orders,
                    shouldShow = testCycle.customerTestEnvironment.allowOrders != true,
                    backgroundColor = R.color.Red,
                    icon = R.drawable.ic_no_shopping_lg
                ),
                TermsOfTestData(
                    labelId = R.string.label_customer_support_reject,
                    messageId = R.string.description_customer_support_reject,
                    shouldShow = testCycle.customerTestEnvironment.allowOrders != true,
                    backgroundColor = R.color.Red,
                    icon = R.drawable.ic_no_customer_support_lg
                ),
                TermsOfTestData(
                    labelId = R.string.label_product_reviews_reject,
                    messageId = R.string.description_product_reviews_reject,
                    shouldShow = testCycle.customerTestEnvironment.allowOrders != true,
                    backgroundColor = R.color.Red,
                    icon = R.drawable.ic_no_reviews_lg
                ),
                TermsOfTestData(
                    labelId = R.string.label_english_report,
                    messageId = R.string.description_english_report,
                    shouldShow = testCycle.translationsEnabled.not() && testCycle.testLanguageCode == "en",
                    language = "EN",
                    backgroundColor = R.color.Blue_dark,
                ),
                TermsOfTestData(
                    labelId = R.string.label_german_report,
                    messageId = R.string.description_german_report,
                    shouldShow = testCycle.translationsEnabled.not() && testCycle.testLanguageCode == "de",
                    language = "DE",
                    backgroundColor = R.color.Blue_dark,
                ),
                TermsOfTestData(
                    labelId = R.string.label_paid_activity,
                    messageId = R.string.description_paid_activity,
                    ternaryActionId = R.string.action_learn_more_in_academy,
                    shouldShow = testCycle.activitySessionsEnabled,
                    backgroundColor = R.color.Blue_dark,
                    icon = R.drawable.ic_report_attachments_lg
                ),
            )
        }
    }
}
