/*
 * Moshi model of a comment; created_at stays a raw String, so no date parsing happens here.
 */
package io.test.android.api.request

import com.squareup.moshi.Json
import io.test.android.data.model.Author

data class Comment(
	@Json(name = "id")
	val id: Int,
	@Json(name = "author")
	val author: Author,
	@Json(name = "body")
	val body: String,
	@Json(name = "created_at")
	val created: String
)
