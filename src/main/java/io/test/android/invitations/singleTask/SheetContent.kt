/*
 * Wraps the task info bottom sheet as a composable lambda that can be passed directly as
 * ModalBottomSheet content; it ignores the column scope and renders the held task data.
 */
package io.test.android.invitations.singleTask

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.invitations.singleTask.SingleTaskInfoBottomSheetDialog as SingleTaskInfoSheet
import io.test.android.data.model.CustomSingleTaskData as SingleTaskInfo

/**
 * Body of the task info bottom sheet.
 */
internal class SheetContent(private val info: SingleTaskInfo) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(sheetScope: ColumnScope) {
        SingleTaskInfoSheet(info)
    }
}
