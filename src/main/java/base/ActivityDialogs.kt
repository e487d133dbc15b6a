/*
 * Extension functions that show a content dialog or build a snackbar from any FragmentActivity.
 * The resource-id overload resolves its strings and calls the string overload, which builds the
 * dialog data, connects only the primary button to the caller's action and shows the dialog.
 */
package base

import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import dialog.ContentInfoDialog
import io.test.android.R
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.ContentInfoData

/**
 * Shows a [ContentInfoDialog] over the activity; [onPrimaryAction] runs on its primary button.
 */
fun FragmentActivity.showContentDialog(
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    @StringRes primaryActionRes: Int = 0,
    @StringRes secondaryActionRes: Int = 0,
    type: ContentDialogType = ContentDialogType.INFO,
    onPrimaryAction: () -> Unit = {},
) = showContentDialog(getString(titleRes), getString(messageRes), primaryActionRes, secondaryActionRes, type, onPrimaryAction)

/**
 * Shows a [ContentInfoDialog] with the texts [title] and [message]; the primary button ("got it" unless given)
 * runs [onPrimaryAction].
 */
fun FragmentActivity.showContentDialog(
    title: String,
    message: String,
    @StringRes primaryActionRes: Int = 0,
    @StringRes secondaryActionRes: Int = 0,
    type: ContentDialogType = ContentDialogType.INFO,
    onPrimaryAction: () -> Unit = {},
) {
    // 0 means no resource: the primary text falls back to action_got_it and the secondary text is
    // left empty.
    val dialog = ContentInfoDialog.newInstance(
        ContentInfoData(
            title = title,
            message = message,
            primaryAction = getString(if (primaryActionRes != 0) primaryActionRes else R.string.action_got_it),
            secondaryAction = if (secondaryActionRes != 0) getString(secondaryActionRes) else "",
            type = type
        )
    )
    // Only the primary action reaches the caller; the secondary and third buttons do nothing here.
    dialog.setActionListener(object : ContentInfoDialog.ActionListener {
        override fun onPrimaryAction() = onPrimaryAction()
        override fun onSecondaryAction() = Unit
        override fun onTernaryAction() = Unit
    })
    // Shown through the support fragment manager with a fixed tag, so each call adds a new dialog
    // even if one is already open.
    dialog.show(supportFragmentManager, "ContentInfoDialog")
}

/**
 * A snackbar with [message] over the activity's content, not shown yet.
 */
fun FragmentActivity.showMessageSnackbar(message: CharSequence): Snackbar? {
    // Returns null when the activity has no content view, so callers chain ?.show().
    val parent = findViewById<View>(android.R.id.content) ?: return null
    val snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_LONG)
    // The background is set to colorPrimary, and LENGTH_LONG keeps the snackbar up for the long
    // duration.
    snackbar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
    return snackbar
}
