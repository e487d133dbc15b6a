/*
 * Chat message model with two ways in: Moshi fills the annotated constructor, while fromJSONString
 * parses a raw JSON string by hand. The manual path turns JSON nulls into empty strings, fills
 * missing numbers and flags with zero or false, and works out like data for the given user name.
 */
package io.test.android.api.response

import com.squareup.moshi.Json
import io.test.android.data.model.Author
import org.json.JSONObject

data class ChatMessage
    (
    @Json(name = "id") val id: String? = null,
    @Json(name = "uid") val uid: String? = null,
    @Json(name = "body") val body: String? = null,
    @Json(name = "author") val author: Author? = null,
    @Json(name = "timestamp") val timestamp: Long? = null,
    @Json(name = "belongs_to_current_tester") val ownMessage: Boolean? = null,
    @Json(name = "verified") val verified: Boolean? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "has_mention") val hasMention: Boolean? = null,
    @Json(name = "has_announcement") val hasAnnouncement: Boolean? = null,
    @Json(name = "limit") val limit: Int? = null,
    @Json(name = "likes_count") val likesCount: Int? = null,
    @Json(name = "liked_by_current_tester") val likedByCurrentTester: Boolean? = null
) {
        companion object {
            /**
             * Returns null for null or empty input and for any parse failure. Otherwise every
             * field is non-null except author, likesCount and likedByCurrentTester, which stay
             * null when their JSON object or array is missing.
             */
            fun fromJSONString(
                message: String?,
                currentUserName: String = ""
            ): ChatMessage? {
                if (message.isNullOrEmpty()) return null

                // runCatching turns any exception, such as malformed JSON or a likes entry that is
                // not an object, into a null result through getOrNull.
                return runCatching {
                    val rootJson = JSONObject(message)

                    // optString yields the literal "null" for JSON nulls; map it to an empty string
                    val messageId = rootJson.optString("id")
                        .let { if (it == "null") "" else it }

                    val messageUid = rootJson.optString("uid")
                        .let { if (it == "null") "" else it }

                    val messageBody = rootJson.optString("body")
                        .let { if (it == "null") "" else it }

                    // Author arguments are passed by position as id, role, name, avatar URL, so
                    // this order must match Author's constructor; a missing or non-object author
                    // leaves author null.
                    val messageAuthor = rootJson.optJSONObject("author")?.let {
                        val id = it.optString("id")
                            .let { value -> if (value == "null") "" else value }

                        val name = it.optString("name")
                            .let { value -> if (value == "null") "" else value }

                        val role = it.optString("role")
                            .let { value -> if (value == "null") "" else value }

                        val avatarURL =
                            it.optString("avatar_url")
                                .let { value -> if (value == "null") "" else value }

                        Author(id, role, name, avatarURL)
                    }

                    // An absent timestamp becomes 0 here, and absent flags below become false, so
                    // callers cannot tell a missing value from zero or false.
                    val timestamp = rootJson.optLong("timestamp")

                    val ownMessage = rootJson.optBoolean("belongs_to_current_tester")

                    val verified = rootJson.optBoolean("verified")

                    val label =
                        rootJson.optString("label").let { if (it == "null") "" else it }

                    val hasMention = rootJson.optBoolean("has_mention")

                    val hasAnnouncement = rootJson.optBoolean("has_announcement")

                    val limit = rootJson.optInt("limit")


                    // Likes are read from the "likes" array, not a likes_count field, and the
                    // count is its length: two entries give likesCount 2, and no array gives null.
                    val likesJsonArray = rootJson.optJSONArray("likes")

                    val likeCount = likesJsonArray?.length()

                    val likedByCurrentTester = likesJsonArray?.let {
                        (0 until it.length()).any { index ->
                            val liker = it.getJSONObject(index)
                                .optString("liker")
                                .let { value -> if (value == "null") "" else value }

                            // The blank check stops an empty liker from matching the default empty
                            // currentUserName, so with no name given this is always false; for
                            // likers ann and bob with name bob, the result is true.
                            liker.isNotBlank() && liker == currentUserName
                        }
                    }

                    ChatMessage(
                        id = messageId,
                        uid = messageUid,
                        body = messageBody,
                        author = messageAuthor,
                        timestamp = timestamp,
                        ownMessage = ownMessage,
                        verified = verified,
                        label = label,
                        hasMention = hasMention,
                        hasAnnouncement = hasAnnouncement,
                        limit = limit,
                        likesCount = likeCount,
                        likedByCurrentTester = likedByCurrentTester
                    )
                }.getOrNull()
            }
        }
}
