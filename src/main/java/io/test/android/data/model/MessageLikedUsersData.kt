/*
 * Parcelable record of one user who liked a message, built from a like response.
 */
package io.test.android.data.model

import android.os.Parcelable
import io.test.android.api.response.LikeResponse
import kotlinx.parcelize.Parcelize

/**
 * A user who liked a message.
 *
 */
@Parcelize
data class MessageLikedUsersData(val likeId: String = "",
                                 val likerId: String = "",
                                 val likerName: String = "",
                                 val likerType: String = "",
                                 val likerAvatarUrl: String = "") : Parcelable {
  /**
   * The like id comes from the response itself, while the liker's id, name, type and avatar come
   * from its nested liker; any null along either chain yields an empty string.
   */
  constructor(response: LikeResponse?) : this(response?.id ?: "",
                                              response?.liker?.id ?: "",
                                              response?.liker?.name ?: "",
                                              response?.liker?.type ?: "",
                                              response?.liker?.avatarUrl ?: "")

  fun isMe(myId: String): Boolean {
    return myId == likerId
  }
}
