package io.test.android.submission

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The bug form's floating "optimize with AI" button behaviour, written from BriveVikActivity's call: the button shows
 * while the form's own optimize button is scrolled out of sight and hides while that one is visible.
 */
class AIOptimizationButtonScrollingBehavior @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<FloatingActionButton>(context, attrs) {

    private var button: FloatingActionButton? = null

    override fun onLayoutChild(parent: CoordinatorLayout, child: FloatingActionButton, layoutDirection: Int): Boolean {
        button = child
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    fun updateVisibility(optimizeButtonVisible: Boolean) {
        if (optimizeButtonVisible) button?.hide() else button?.show()
    }
}
