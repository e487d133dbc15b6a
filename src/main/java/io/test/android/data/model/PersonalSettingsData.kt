/*
 * Builds the settings model from a possibly null response, handing each nested part, or null, to
 * its own model's constructor.
 */
package io.test.android.data.model

import io.test.android.api.response.PersonalDataSettingsInfo

data class PersonalSettingsData(val personalDetails: PersonalDetailsData = PersonalDetailsData(),
                                val languageDetails: LanguageDetailsData = LanguageDetailsData()) {

    constructor(settingsInfo: PersonalDataSettingsInfo?) : this(
        PersonalDetailsData(settingsInfo?.personalDetails),
        LanguageDetailsData(settingsInfo?.languageDetails)
    )
}
