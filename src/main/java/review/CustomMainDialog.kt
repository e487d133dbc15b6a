package review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.support.ResponseStatus as JobFeedback
import app.ui.binding.InAppReviewDialogBinding

// The in-app review dialog (written from LandingActivity's calls): rate now, remind later and no thanks answer it,
// closing it puts it off like remind later; the host activity is the listener.
class CustomMainDialog : DialogFragment() {

    interface ReviewListener {
        fun onInAppReviewAnswered(inAppReviewAnswers: JobFeedback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InAppReviewDialogBinding.inflate(inflater, container, false)
        binding.rateNow.setOnClickListener { answer(JobFeedback.ACCEPTED) }
        binding.remindLater.setOnClickListener { answer(JobFeedback.DELAYED) }
        binding.closeAction.setOnClickListener { answer(JobFeedback.DELAYED) }
        binding.noThanks.setOnClickListener { answer(JobFeedback.REJECTED) }
        return binding.root
    }

    private fun answer(answer: JobFeedback) {
        (activity as? ReviewListener)?.onInAppReviewAnswered(answer)
        dismiss()
    }

    companion object {
        fun newInstance() = CustomMainDialog()
    }
}
