package io.test.android.data.model

import actions.DefaultActions

/**
 * Separates network failures, with an optional code, message and retry callback, from validation
 * failures that carry a message.
 */
sealed class ErrorType {
    data class NetworkError(
        val code: Int?,
        val message: String?,
        val retryAction: () -> Unit = DefaultActions.noAction
    ): ErrorType()

    data class ValidationError(
        val errorMessage: String
    ) : ErrorType()
}
