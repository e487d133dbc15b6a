/*
 * Base for campaign requirements: string resources for its texts and action; subclasses decide
 * isEmpty.
 */
package io.test.android.data.model

import androidx.annotation.StringRes

sealed class CampaignRequirement(
    @StringRes val titleId: Int,
    @StringRes val messageId: Int,
    @StringRes val emptyStateMessageId: Int,
    @StringRes val actionId: Int,
    val actionPurpose: String
) {

    abstract val isEmpty: Boolean
}
