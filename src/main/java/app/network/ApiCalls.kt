package app.network

import io.test.android.api.response.ErrorResponse
import io.test.android.data.model.ErrorType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

private const val GENERIC_ERROR = "We're sorry, but something went wrong. Please try again later."

// Runs the call on the IO dispatcher and wraps its result or its error into an ApiResult.
suspend fun <T> safeApiCall(block: suspend () -> T): ApiResult<T> =
    try {
        ApiResult.Success(withContext(Dispatchers.IO) { block() })
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        val code = (error as? HttpException)?.code()
        val message = (error as? HttpException)?.parseErrorResponse()?.error ?: error.message ?: GENERIC_ERROR
        // the screens show the failure's exception message: the server's, not the HTTP status line
        ApiResult.Failure(ErrorType.NetworkError(code, message), if (error is HttpException) Exception(message, error) else error)
    }

// Runs the call on the IO dispatcher and returns its result; a failed call throws.
suspend fun <T> apiCall(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

fun String.toRequestBody(): RequestBody = toRequestBody("text/plain".toMediaType())

// Reads the {"error": "..."} body of a failed call.
fun HttpException.parseErrorResponse(): ErrorResponse? =
    runCatching {
        response()?.errorBody()?.string()?.let { ErrorResponse(JSONObject(it).getString("error")) }
    }.getOrNull()
