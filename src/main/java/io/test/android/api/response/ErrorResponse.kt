/*
 * Holds one required error message; as a plain class it gets no generated equals or copy.
 */
package io.test.android.api.response

class ErrorResponse(
    val error: String
)
