/*
 * Wraps a single browser id string, empty by default.
 */
package io.test.android.data.model

data class BrowserIdData(
    val id: String = ""
)
