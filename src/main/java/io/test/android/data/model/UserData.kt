/*
 * Holds a user's profile as non-null values, built from an optional UserInfo response plus a
 * billing URL. Any missing field falls back to an empty string, false, or whatever findStatus
 * gives for the status. isEmpty and isBanned only read the stored values.
 */
package io.test.android.data.model

import io.test.android.api.response.UserInfo

data class UserData(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val displayName: String = "",
    val email: String = "",
    val avatarUrl: String = "",
    val apiToken: String = "",
    val intercomHash: String = "",
    val epamTester: Boolean = false,
    val cirroBillingUrl: String = "",
    val testerStatus: TesterProfileStatus = TesterProfileStatus.UNKNOWN
) {

    /**
     * A null info gives empty strings, a false epamTester and whatever findStatus returns for a
     * null status. The billing URL is still kept.
     */
    constructor(info: UserInfo?, cirroBillingUrl: String?) : this(
        id = info?.id ?: "",
        firstName = info?.firstName ?: "",
        lastName = info?.lastName ?: "",
        displayName = info?.displayName ?: "",
        email = info?.email ?: "",
        avatarUrl = info?.avatarUrl ?: "",
        apiToken = info?.apiToken ?: "",
        intercomHash = info?.intercomHash ?: "",
        epamTester = info?.epamTester ?: false,
        cirroBillingUrl = cirroBillingUrl ?: "",
        testerStatus = TesterProfileStatus.findStatus(info?.status),
    )

    fun isEmpty(): Boolean {
        // Either field alone makes the user count as empty. For example, id "42" with apiToken ""
        // returns true.
        return id.isEmpty() || apiToken.isEmpty()
    }

    val isBanned: Boolean
        get() {
            return testerStatus == TesterProfileStatus.BANNED
        }

}
