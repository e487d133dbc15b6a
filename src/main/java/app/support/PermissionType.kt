/*
 * Pairs each permission request with a request code and the message resource shown for it.
 * fromCode maps a code back to its entry and returns NO_PERMISSION for null or unknown codes.
 */
package app.support

import androidx.annotation.StringRes
import io.test.android.R

enum class PermissionType(val code: Int, @StringRes val messageResId: Int) {
    NO_PERMISSION(1000, R.string.empty_message),
    READ_MEDIA_PERMISSION(1001, R.string.dialog_message_permissions_required),
    WRITE_EXTERNAL_STORAGE_PERMISSION(1002, R.string.dialog_message_storage_access),
    CAMERA_PERMISSION(1003, R.string.dialog_message_permissions_required),
    NOTIFICATION_PERMISSION(1004, R.string.description_notification_permission);
    
    companion object Lookup {
        fun fromCode(code: Int?) = PermissionType.entries.firstOrNull { it.code == code } ?: NO_PERMISSION
    }
}
