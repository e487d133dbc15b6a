/*
 * Shows media items in a ViewPager2 with a row of dot indicators, inflated from media_view.
 * setMedia is the entry point: it stores the items, fragment manager and loop flag, rebuilds one
 * dot per item, selects the first dot, registers a page callback that moves the selection, and
 * attaches a MediaPagerAdapter. The adapter needs a lifecycle from the view tree, so setMedia must
 * run once the view has a lifecycle owner; otherwise the pager's adapter is set to null.
 */
package io.test.android.ui

import ui.devices.MediaPagerAdapter
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import io.test.android.R
import io.test.android.data.model.MediaPreviewData as MediaItem

/**
 * MediaCarousel has the fragment pager and indicators dots
 */
class MediaCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var viewPager: ViewPager2? = null
    private var indicatorContainer: LinearLayout? = null
    /**
     * Dot positions match page positions one to one, which updateIndicatorSelection relies on.
     */
    private val indicatorViews: MutableList<AppCompatImageView> = mutableListOf()
    private val mediaItems: MutableList<MediaItem> = mutableListOf()
    private var loopEnabled = false
    private var fragmentManager: FragmentManager? = null

    init {
        inflate(context, R.layout.media_view, this)
    }

    /**
     * The pager and container are looked up only when the view is inflated from XML; otherwise
     * both stay null and every safe call on them does nothing.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        viewPager = findViewById(R.id.vpCarousel)
        indicatorContainer = findViewById(R.id.pageIndicatorContainer)
    }

    private fun resetCarousel() {
        if (indicatorViews.isNotEmpty()) {
            indicatorViews[0].isSelected = true
        }
        registerPageListener()
        attachAdapter()
    }

    private fun refreshIndicators() {
        rebuildIndicators()
    }

    private fun rebuildIndicators() {
        indicatorViews.clear()
        indicatorContainer?.removeAllViews()
        // With zero or one item, no dots are drawn and the container is left empty.
        if (mediaItems.size > 1) {
            for (i in mediaItems.indices) {
                val indicator = AppCompatImageView(context)
                indicator.setImageResource(R.drawable.selector_carousel_page_indicator)
                // Right padding spaces the dots apart.
                indicator.setPadding(0, 0, INDICATOR_PADDING, 0)
                indicatorContainer?.addView(indicator)
                indicatorViews.add(indicator)
            }
        }
    }

    private fun attachAdapter() {
        // An adapter is built only when both a fragment manager and a view-tree lifecycle exist;
        // if either is missing, the adapter is cleared to null.
        viewPager?.adapter = (fragmentManager?.let {
            findViewTreeLifecycleOwner()?.lifecycle?.let { lifeCycle ->
                MediaPagerAdapter(
                    it,
                    lifeCycle,
                    mediaItems,
                    loopEnabled
                )
            }
        })
    }

    fun setMedia(
        fragmentManager: FragmentManager?,
        media: List<MediaItem>,
        loopEnabled: Boolean = false
    ) {
        this.loopEnabled = loopEnabled
        this.fragmentManager = fragmentManager
        // The items are copied into this view's own list, so later changes to the caller's list do
        // not reach the adapter.
        this.mediaItems.clear()
        this.mediaItems.addAll(media)
        // The dots are rebuilt before resetCarousel, so it selects the first dot of the new list.
        refreshIndicators()
        resetCarousel()
    }

    private fun registerPageListener() {
        viewPager?.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateIndicatorSelection(position)
                }
            })
        }
    }

    /**
     * The dot at the selected page is turned on and every other dot off; if the position has no
     * dot (for example, one item has no dots), nothing is turned on.
     */
    private fun updateIndicatorSelection(selected: Int) {
        indicatorViews.forEachIndexed { index, _ ->
            if (index == selected && indicatorViews.size > selected) {
                indicatorViews[selected].isSelected = true
            } else if (indicatorViews.size > index) {
                indicatorViews[index].isSelected = false
            }
        }
    }

    fun setCurrentPage(position: Int) {
        viewPager?.setCurrentItem(position)
    }

    fun getSelectedViewPagerItem(): Int? {
        return viewPager?.currentItem
    }

    private companion object {
        const val INDICATOR_PADDING = 5
    }
}
