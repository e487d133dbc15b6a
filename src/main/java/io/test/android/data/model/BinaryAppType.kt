/*
 * Maps exact lowercase strings such as "apk" to binary app types; any other value, including null,
 * yields NONE.
 */
package io.test.android.data.model

enum class BinaryAppType(private val appType: String) {
    NONE(""),
    IPA("ipa"),
    APK("apk"),
    XAP("xap"),
    APPX("appx"),
    ZIP("zip"),
    WGT("wgt");

    companion object {
        fun findStatusType(appType: String?): BinaryAppType {
            return entries.firstOrNull { it.appType == appType } ?: NONE
        }
    }
}
