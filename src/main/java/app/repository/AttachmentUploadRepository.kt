/*
 * Uploads a list of files concurrently through the tester API and reports each one as a flow of
 * UploadFileData copies. Every file gets its own IO coroutine inside a channelFlow, where a child
 * coroutine forwards the request body's progress. That child is cancelled and joined before the
 * file's final success or failure copy is sent. The flow closes once all per-file coroutines
 * finish, and emissions from different files interleave in no fixed order.
 */
package app.repository

import app.network.parseErrorResponse
import app.network.toRequestBody
import app.upload.FileRequestBody
import app.upload.UploadFileData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import retrofit2.HttpException
import tester.api.TesterApi

class AttachmentUploadRepository(private val apiService: TesterApi) {

    fun uploadFiles(
        attachedId: String? = null,
        files: List<UploadFileData>
    ): Flow<UploadFileData> {
        return channelFlow {
            for (file in files) {
                // Launching per file lets uploads run in parallel, so one failing upload does not
                // stop the others.
                launch(Dispatchers.IO){
                    val requestFile = FileRequestBody(file.getFile(), file.getMimeType())
                    // report progress while the request body is being written
                    val progressUpdates = launch {
                        requestFile.progressFlow.collectLatest {
                            // collectLatest drops a pending send when a newer progress value
                            // arrives, so a slow collector may skip intermediate percentages.
                            send(file.copy(progress = it))
                        }
                    }
                    runCatching {
                        val response = apiService.uploadAttachment(
                            attachmentId = attachedId?.toRequestBody(),
                            fileName = file.getFileName().toRequestBody(),
                            mimeType = file.getMimeType().toRequestBody(),
                            contentLength = file.getFile().length().toString().toRequestBody(),
                            multipartBody = MultipartBody.Part.createFormData("file", file.getFileName(), requestFile )
                        )
                        // no progress copy (without the attachment id) may land after the result
                        progressUpdates.cancelAndJoin()
                        // Missing id or uuid in the response becomes an empty string, and an empty
                        // failure reason marks success.
                        send(file.copy(
                            progress = 100,
                            attachmentId = response.attachment.id ?: "",
                            uuid = response.attachment.uuid ?: "",
                            uploadFailureReason = ""
                        ))
                    }.onFailure {
                        progressUpdates.cancelAndJoin()
                        send(file.copy(
                            uploadFailureReason = if (it is HttpException) {
                                // The server's parsed error message is preferred, then the HTTP
                                // status message; a blank result falls back to the generic text.
                                it.parseErrorResponse()?.error ?: it.message()
                            } else {
                                "We're sorry, but something went wrong. Please try again later."
                            }.ifBlank { "File upload failed"}
                        ))
                    }
                }
            }
            // the flow completes once every file has reported its result
            coroutineContext.job.children.toList().joinAll()
            // Closing the channel ends collection; awaitClose then returns at once because the
            // channel is already closed.
            close()
            awaitClose()
        }
    }
}
