/*
 * A collapsible section that lists test features in a RecyclerView, or shows a locked view in
 * their place, and relays feature taps to a listener. setFeatures builds a new adapter and stores
 * the expanded flag. The title click handler set up in init reads that flag later to decide which
 * of the two body views to restore. The view registers itself as the adapter's click listener and
 * forwards each click to its own FeatureClickListener.
 */
package io.test.android.testcase.overview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.TestFeaturesAdapter as DeepLinkViewModel
import io.test.android.data.model.TestFeatureData as TestFeatureDeeplinkData
import app.ui.binding.TestCaseFeaturesBinding
import io.test.android.R

internal class TestCaseFeaturesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DeepLinkViewModel.FeatureClickListener {
    interface FeatureClickListener {
        fun onFeatureClick(featureId: String, featureTitle: String)
    }

    private val binding = TestCaseFeaturesBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var featureAdapter: DeepLinkViewModel? = null
    private var featureClickListener: FeatureClickListener? = null
    /**
     * Chooses which body view shows when the section is open: true shows lockedView and hides
     * featuresRv, and false does the reverse. It starts as true until setFeatures sets it.
     */
    private var expanded = true

    init {
        orientation = VERTICAL

    binding.run {
            titleLineView.visibility = View.VISIBLE

            val arrowDown = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down)
            val arrowUp = ContextCompat.getDrawable(context, R.drawable.ic_arrow_up)
            featuresTitleText
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, arrowUp, null
                )

            featuresTitleText.setOnClickListener {
                // The section collapses when either body view is visible: both are hidden and the
                // arrow points down. Otherwise the section reopens and the expanded flag picks the
                // body. For example, with expanded = false only featuresRv comes back.
                if (lockedView.visibility == View.VISIBLE ||
                    featuresRv.visibility == View.VISIBLE
                ) {
                    featuresTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, arrowDown, null
                    )
                    lockedView.visibility = GONE
                    featuresRv.visibility = GONE
                } else {
                    featuresTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, arrowUp, null
                    )
                    lockedView.visibility = if (expanded) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    featuresRv.visibility = if (expanded) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onFeatureClicked(
        featureId: String,
        featureTitle: String
    ) {
        featureClickListener?.onFeatureClick(featureId, featureTitle)
    }

    fun setFeatures(
        testFeatures: List<TestFeatureDeeplinkData>,
        expanded: Boolean
    ) {
        this.expanded = expanded
        // A new adapter is built on every call from a copy of the list, so later changes to the
        // caller's list do not reach it.
        featureAdapter = DeepLinkViewModel(
            ArrayList(testFeatures),
            this.expanded,
            true,
            this
        )
        binding.run {
            featuresRv.adapter = featureAdapter
            featuresRv.layoutManager = LinearLayoutManager(context)

            // Resets the body to the open state for the new flag, even if the user had collapsed
            // the section. The title arrow is not updated here.
            lockedView.visibility = if (this@TestCaseFeaturesView.expanded) {
                View.VISIBLE
            } else {
                View.GONE
            }
            featuresRv.visibility = if (this@TestCaseFeaturesView.expanded) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    fun setOnFeatureClickListener(listener: FeatureClickListener?) {
        featureClickListener = listener
    }
}
