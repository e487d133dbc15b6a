/*
 * Feeds a ViewPager2 one fragment per media item, built by MediaFragments.newInstance from the
 * whole list, its position and the thumbnail flag.
 */
package ui.devices

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.test.android.data.model.MediaPreviewData
import media.MediaFragments

internal class MediaPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val media: List<MediaPreviewData>,
    private val showThumbnails: Boolean) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The page count equals the size of the list fixed at construction.
     */
    override fun getItemCount(): Int = media.size

    override fun createFragment(position: Int): Fragment {
        return MediaFragments.newInstance(media, position, showThumbnails)
    }
}
