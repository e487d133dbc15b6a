/*
 * Extension properties give views of different generated bindings shared names such as titleText,
 * valueText, infoButton or errorTv, so code using those names reads alike across bindings. Each
 * getter returns the bound view itself, so anything set through it changes that view.
 */
package io.test.android.confirmations

import app.ui.binding.ActionDialogBinding
import app.ui.binding.AttachmentsBinding
import app.ui.binding.BugDevicesBinding
import app.ui.binding.BugFieldBinding
import app.ui.binding.BugInputBinding
import app.ui.binding.BugStepsBinding
import app.ui.binding.BugUrlBinding
import app.ui.binding.ItemIconTitleBinding
import app.ui.binding.TaskItemBinding
import app.ui.binding.TaskProgressBinding
import app.ui.binding.ToolbarWithTitleBinding
import io.test.android.submission.AttachmentsListContainer

// The names the confirmation and reproduction screens give the views of their shared bindings.
internal val ToolbarWithTitleBinding.titleText get() = toolbarTitleTv
internal val ToolbarWithTitleBinding.backButton get() = toolbarBack
/**
 * The toolbar's action view doubles as the info button.
 */
internal val ToolbarWithTitleBinding.infoButton get() = toolbarAction
internal val AttachmentsBinding.infoButton get() = info
internal val AttachmentsBinding.attachmentsList get() = fieldsContainer
internal val BugDevicesBinding.errorTv get() = errorText
internal val ActionDialogBinding.errorTv get() = error
internal val BugInputBinding.input get() = inputField
internal val BugInputBinding.titleText get() = titleTv
internal val TaskProgressBinding.timeText get() = remainingTimeView
internal val TaskProgressBinding.progressBar get() = taskProgressBar
internal val TaskItemBinding.messageText get() = statusText
internal val ItemIconTitleBinding.icon get() = itemIconView
internal val ItemIconTitleBinding.titleText get() = itemTitleTv
internal val BugFieldBinding.titleText get() = bugFieldTitleText
/**
 * Reaches into the included feature item binding; the title text of that nested layout serves as
 * the field's value.
 */
internal val BugFieldBinding.valueText get() = featureItemBinding.featureTitleText
internal val BugUrlBinding.titleText get() = urlTitle
internal val BugUrlBinding.valueText get() = bugUrl
internal val BugStepsBinding.titleText get() = stepsTitleTv
internal val BugStepsBinding.stepsList get() = bugStepsRv

/** Marks the attachments list as missing a required attachment. */
internal fun AttachmentsListContainer.showError(show: Boolean) {
    // Only the activated state is set; any visible change comes from how the container reacts to
    // being activated.
    isActivated = show
}
