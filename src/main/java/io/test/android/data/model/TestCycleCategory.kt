/*
 * Maps test cycle category strings to enum values, with NONE as the fallback for blank or unknown
 * names.
 */
package io.test.android.data.model

enum class TestCycleCategory(val category: String) {
    NONE(""),
    FUNCTIONAL("functional"),
    TEST_CASE("test_case"),;

    companion object {
        /**
         * NONE's empty string is filtered out, so only the FUNCTIONAL and TEST_CASE names are
         * listed.
         */
        fun categoryNames(): List<String> {
            return entries.map {
                it.category
            }.filter { it.isNotBlank() }
        }

        fun findCategoryType(categoryName: String?): TestCycleCategory {
            if (categoryName.isNullOrBlank()) {
                return NONE
            }
            return entries.find {
                it.category == categoryName
            } ?: return NONE
        }
    }
}
