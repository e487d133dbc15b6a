/*
 * Tracks whether a user's language and device info are complete, copied from MeData.
 */
package io.test.android.data.model

/**
 * Represents profile information missing from a user.
 *
 */
data class MissingProfileData(val languageInfoCompleted: Boolean = false,
                              val deviceInfoCompleted: Boolean = false) {
  constructor(meData: MeData) : this(meData.isLanguagesInfoCompleted, meData.isDeviceInfoCompleted)

  /**
   * True if either flag is false, so the defaults make it true.
   */
  val hasMissingData: Boolean
    get() = !languageInfoCompleted || !deviceInfoCompleted
}
