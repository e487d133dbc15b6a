/*
 * Holds one selectable reason for deleting an account.
 */
package io.test.android.data.model

import io.test.android.api.response.DeleteAccountReasonsResponse

/**
 * selected is the only var, so a list can toggle it in place; conversion from the response always
 * starts unselected.
 */
data class DeleteAccountReasonData (val reasonKey: String = "",
                                    val reasonText: String = "",
                                    var selected: Boolean = false) {

    constructor(reason: DeleteAccountReasonsResponse):
            this(
                reasonKey = reason.reasonKey ?: "",
                reasonText = reason.reasonText ?: "",
                selected = false
            )
}
