/*
 * newInstance stores a ContentInfoData in the arguments, onCreateDialog turns it into an
 * AlertDialog, and each button forwards its click to the listener given by setActionListener. The
 * listener is held only in a field, so after the fragment is recreated it is null until set again,
 * and a click then just closes the dialog.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import io.test.android.data.model.ContentInfoData

/**
 * A dialog with a title, a message and up to three actions, described by [ContentInfoData].
 */
class ContentInfoDialog : DialogFragment() {

    interface ActionListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
        fun onTernaryAction()
    }

    private var actionListener: ActionListener? = null

    fun setActionListener(listener: ActionListener) {
        actionListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the bundle lacks the data, a default ContentInfoData is used; a missing bundle still
        // throws through requireArguments.
        val data = requireArguments().let { BundleCompat.getParcelable(it, KEY_DATA, ContentInfoData::class.java) }
            ?: ContentInfoData()
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(data.title)
            .setMessage(data.message)
            .setPositiveButton(data.primaryAction) { _, _ -> actionListener?.onPrimaryAction() }
        // An empty label leaves that button out, while the positive button is always added.
        if (data.secondaryAction.isNotEmpty()) {
            builder.setNegativeButton(data.secondaryAction) { _, _ -> actionListener?.onSecondaryAction() }
        }
        if (data.ternaryAction.isNotEmpty()) {
            builder.setNeutralButton(data.ternaryAction) { _, _ -> actionListener?.onTernaryAction() }
        }
        return builder.create()
    }

    companion object {
        private const val KEY_DATA = "key_content_info_data"

        fun newInstance(data: ContentInfoData) = ContentInfoDialog().apply {
            arguments = Bundle().apply { putParcelable(KEY_DATA, data) }
        }
    }
}
