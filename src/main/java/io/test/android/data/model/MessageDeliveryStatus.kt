package io.test.android.data.model

import io.test.android.R

/** Delivery state of an own chat message; [statusIcon] is a drawable id, 0 for none. */
enum class MessageDeliveryStatus(val statusIcon: Int) {
    EMPTY(0),
    PENDING(R.drawable.ic_clock_filled),
    DELIVERED(R.drawable.ic_check)
}
