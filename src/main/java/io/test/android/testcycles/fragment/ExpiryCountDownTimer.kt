package io.test.android.testcycles.fragment

import android.os.CountDownTimer

/**
 * Counts down to the invitation's expiry, ticking once per second.
 */
class ExpiryCountDownTimer internal constructor(
    millisInFuture: Long,
    private val fragment: InvitationDetailsFragment
) : CountDownTimer(millisInFuture, 1000L) {

    /**
     * Reloads the invitation and asks the listener to stop before clearing the ending-soon flag.
     */
    override fun onFinish() {
        fragment.loadInvitation()
        fragment.listener?.onStopRequested()
        fragment.sessionEndingSoon = false
    }

    override fun onTick(millisUntilFinished: Long) {
        // Warn during the last five minutes
        if (millisUntilFinished < 300000L) {
            fragment.sessionEndingSoon = true
        }
        fragment.updateCountdownText(millisUntilFinished)
    }
}
