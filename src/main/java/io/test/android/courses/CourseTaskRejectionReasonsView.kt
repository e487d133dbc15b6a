/*
 * A vertical view that shows one task rejection reason: a plain-text description and an HTML
 * comment rendered in a web view. Each part is hidden when its text is blank.
 */
package io.test.android.courses

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import app.ui.binding.RejectionReasonsBinding
import app.ui.loadHtml
import io.test.android.data.model.CourseTaskRejectionReasonData

private val RejectionReasonsBinding.descriptionTv get() = descriptionText

class CourseTaskRejectionReasonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = RejectionReasonsBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {

        orientation = VERTICAL
    }

    fun bindRejectionReason(rejectionReason: CourseTaskRejectionReasonData) {

        binding.descriptionTv.text = rejectionReason.description
        binding.descriptionTv.isVisible = rejectionReason.description.isNotBlank()

        // The comment HTML is loaded even when it is blank; only the visibility of the container
        // changes.
        binding.rejectionCommentWebView.loadHtml(rejectionReason.comment)
        binding.rejectionCommentContainer.isVisible = rejectionReason.comment.isNotBlank()
    }
}
