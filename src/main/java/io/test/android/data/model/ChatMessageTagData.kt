/*
 * Holds a chat tag's name, avatar URL and tag, copied from a ChatMessageTagInfo. Null values
 * become empty strings.
 */
package io.test.android.data.model

import io.test.android.api.response.ChatMessageTagInfo

data class ChatMessageTagData(val name : String = "", val avatarUrl: String = "", val tag: String = "") {

	constructor(info : ChatMessageTagInfo?) : this(info?.name ?: "", info?.avatarUrl ?: "", info?.tag ?: "")

}
