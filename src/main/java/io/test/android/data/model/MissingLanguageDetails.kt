/*
 * Campaign requirement for requested languages held as one text, with string resources and an
 * action key passed to the base.
 */
package io.test.android.data.model

import io.test.android.R

/**
 * Missing campaign languages information.
 *
 */
data class MissingLanguageDetails(val languageDetails: String)
  : CampaignRequirement(R.string.label_requested_language, R.string.note_add_campaign_languages,
                        R.string.message_campaign_no_languages_yet, R.string.label_add_languages, "add_languages") {
  /**
   * Whitespace-only text counts as empty.
   */
  override val isEmpty: Boolean
    get() = languageDetails.isBlank()
}
