/*
 * A full-screen media viewer started through createIntent with a list of media and a start
 * position. It shows the media in a looping MediaCarouselView. Whether it is closed by the close
 * button or by back, it returns RESULT_OK with the position currently shown, so the caller can
 * resume there.
 */
package io.test.android.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dialog.BaseActivity
import app.ui.binding.MediaDetailsBinding
import io.test.android.data.model.MediaPreviewData as MediaItem
import ui.testcycle.SimilarBugsViewModel

private val MediaDetailsBinding.mediaCarousel get() = carouselView
private val MediaDetailsBinding.closeButton get() = closeAction

/**
 * Media detail view
 */
class MediaDetailsActivity : BaseActivity<SimilarBugsViewModel>(SimilarBugsViewModel::class) {

    /**
     * Inflated on first access, without synchronization.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        MediaDetailsBinding.inflate(layoutInflater)
    }

    override fun observeViewModel(viewModel: SimilarBugsViewModel) {
        /**
         * no-op
         */
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The media is set up before the close listener is wired, so the carousel already holds
        // its items.
        setupMedia()
        binding.closeButton.setOnClickListener {
            val returnIntent = Intent()
            returnIntent.putExtra(
                MEDIA_ITEM_POSITION,
                binding.mediaCarousel.getSelectedViewPagerItem()
            )
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * Returns the same result as the close button, so the caller gets the position on either exit
     * path.
     */
    override fun onBackPressed() {
        val returnIntent = Intent()
        returnIntent.putExtra(
            MEDIA_ITEM_POSITION,
            binding.mediaCarousel.getSelectedViewPagerItem()
        )
        setResult(RESULT_OK, returnIntent)
        super.onBackPressed()
    }

    /**
     * Falls back to 0 when the extra is absent.
     */
    private fun getInitialPosition(): Int = intent.getIntExtra(MEDIA_ITEM_POSITION, 0)

    private fun getMediaItems(): ArrayList<MediaItem>? =
        intent.getParcelableArrayListExtra(MEDIA_ITEMS_LIST)

    private fun selectPosition(selectedPos: Int) {
        binding.mediaCarousel.setCurrentPage(selectedPos)
    }

    private fun setupMedia() {
        // Without a list, the carousel stays empty and the start position is never applied.
        getMediaItems()?.let {
            binding.mediaCarousel.setMedia(supportFragmentManager, it, loopEnabled = true)
            // The page is selected after setMedia so the pager already has its adapter to move
            // within.
            selectPosition(getInitialPosition())
        }
    }

    companion object {

        /**
         * The same key carries the incoming start position and the outgoing result position.
         */
        private const val MEDIA_ITEM_POSITION = "key_media_item_position"
        private const val MEDIA_ITEMS_LIST = "key_media_items_list"

        fun createIntent(context: Context, position: Int, mediaItems: List<MediaItem>): Intent {
            return Intent(context, MediaDetailsActivity::class.java).apply {
                // Copied into an ArrayList because the Intent extra method takes an ArrayList of
                // Parcelables.
                putParcelableArrayListExtra(MEDIA_ITEMS_LIST, ArrayList(mediaItems))
                putExtra(MEDIA_ITEM_POSITION, position)
            }
        }
    }
}
