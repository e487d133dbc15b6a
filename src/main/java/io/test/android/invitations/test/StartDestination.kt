/*
 * Parcelable start targets carried in an intent extra: a chat message with a limit, or none.
 */
package io.test.android.invitations.test

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class StartDestination : Parcelable {
    @Parcelize
    data class ChatDestination(
        val messageId: String,
        val limit: Int
    ) : StartDestination()

    @Parcelize
    data object NoDestination : StartDestination()
}
