/*
 * A horizontal LinearLayoutManager that is not reversed and forces each item's width to a fraction
 * of the RecyclerView's width every time layout params are checked.
 */
package io.test.android.login.ui.dashboard.current

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CurrentActivityFragmentDisplayCampaignsClosure1x1 internal constructor(context: Context) :
    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        lp?.let {
            // The width is truncated to an Int, so a 1080px wide list gives items 918px wide.
            it.width = (width * 0.85f).toInt()
        }
        // Returning true for every params object keeps the params that were just adjusted.
        return true
    }
}
