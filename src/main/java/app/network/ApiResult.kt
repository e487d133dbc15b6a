package app.network

import io.test.android.data.model.ErrorType

/**
 * Result of a call to the tester API: the data of a successful call or the error of a failed one.
 */
sealed class ApiResult<out T> {

    data class Success<out T>(val data: T) : ApiResult<T>() {
        val value: T get() = data
    }

    data class Failure(
        val error: ErrorType.NetworkError,
        val exception: Throwable = Exception(error.message)
    ) : ApiResult<Nothing>() {
        val throwable: Throwable get() = exception
    }
}
