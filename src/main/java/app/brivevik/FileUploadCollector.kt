/*
 * Forwards each emitted upload value to the view model's replaceAttachment, with one call for each
 * emission.
 */
package app.brivevik

import app.upload.UploadFileData
import kotlinx.coroutines.flow.FlowCollector

internal class FileUploadCollector(
    private val viewModel: BriveVikViewModel
) : FlowCollector<UploadFileData> {
    override suspend fun emit(value: UploadFileData) {
        viewModel.replaceAttachment(value)
    }
}
