/*
 * Maps an API field name to a type. A null or unmatched name falls back to NONE. For example,
 * "test_feature_id" gives FEATURE.
 */
package io.test.android.data.model

enum class CustomReportFieldType(private val fieldName: String) {
    NONE(""),
    FEATURE("test_feature_id"),
    REPORT_TYPE("custom_report_configuration_id");

    companion object {
        fun findType(name: String?): CustomReportFieldType {
            return entries.find { it.fieldName == name } ?: NONE
        }
    }
}
