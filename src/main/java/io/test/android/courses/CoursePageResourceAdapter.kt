/*
 * Shows a course page's learning resources in a RecyclerView, with one row layout per resource
 * type: article cards, images, embedded YouTube videos and other videos in a WebView. setResources
 * copies the items into the adapter. getItemViewType turns each item's resourceType into its
 * resourceId, and onCreateViewHolder maps that id back to a holder whose bindResource fills the
 * row. Image taps and YouTube fullscreen changes go out through the optional ResourceListener, so
 * the host decides how to handle them. Each YouTube holder creates its player once, when the
 * holder is built, and keeps the player, its last state and its last reported second across
 * rebinds.
 */
package io.test.android.courses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LearningArticleItemBinding
import app.ui.binding.LearningImageItemBinding
import app.ui.binding.OtherVideoItemBinding
import app.ui.binding.YoutubeVideoItemBinding
import io.test.android.data.model.CoursePageResourceData
import io.test.android.data.model.CoursePageResourceType
import app.support.ErrorDialogs
import coil.load
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener as YouTubeFullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

// the binding's name of the article's button
private val LearningArticleItemBinding.actionReadInAcademyBtn get() = actionButton

/**
 * lifecycle is handed to every YouTube player view so each player follows the host's lifecycle.
 * listener may be null, and then image taps and fullscreen events are dropped.
 */
class CoursePageResourceAdapter(
    private val lifecycle: Lifecycle,
    private val listener: ResourceListener?
) : RecyclerView.Adapter<CoursePageResourceAdapter.ResourceViewHolder>() {

    /**
     * The adapter's own copy of the items; onBindViewHolder and the player's onReady both index
     * into it by position.
     */
    private val resources = mutableListOf<CoursePageResourceData>()

    /**
     * Replaces the whole list rather than merging: with [A, B] shown and [C] passed, the adapter
     * ends with [C]. notifyDataSetChanged then rebinds every visible row, since no per-item
     * changes are computed.
     */
    fun setResources(learningResources: List<CoursePageResourceData>) {
        resources.clear()
        if (!learningResources.isEmpty()) {
            resources.addAll(learningResources)
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the resource's resourceId, so onCreateViewHolder can choose a layout
        // from the Int alone.
        return resources[position].resourceType.resourceId
    }

    override fun getItemCount(): Int {
        return resources.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder {
        return when (viewType) {
            CoursePageResourceType.ARTICLE.resourceId -> {
                val binding =
                    LearningArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ArticleViewHolder(binding)
            }
            CoursePageResourceType.IMAGE.resourceId -> {
                val binding =
                    LearningImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageViewHolder(binding)
            }
            CoursePageResourceType.YOUTUBE_VIDEO.resourceId -> {
                val binding =
                    YoutubeVideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                YouTubeViewHolder(binding)
            }
            CoursePageResourceType.OTHER_VIDEO.resourceId -> {
                val binding =
                    OtherVideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OtherVideoViewHolder(binding)
            }
            else -> {
                // Any resourceId not matched above falls back to the article layout instead of
                // failing.
                val binding =
                    LearningArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ArticleViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int) {
        // Each holder fills its own row; the adapter only picks the item by position.
        holder.bindResource(resources[position])
    }

    inner class YouTubeViewHolder(private val binding: YoutubeVideoItemBinding) : ResourceViewHolder(binding.root) {
        /**
         * Stays null until the library calls onReady, so binds that happen before that leave the
         * first cue to onReady.
         */
        private var player: YouTubePlayer? = null
        private var playerState: PlayerConstants.PlayerState = PlayerConstants.PlayerState.UNKNOWN
        private var currentSecond: Float = 0f

        override fun bindResource(resourceData: CoursePageResourceData) {
            binding.container.setClipToOutline(true)
            // While the player is not ready this does nothing. Once it is ready, an item whose
            // videoPlayerState is PLAYING is loaded, which starts playback, and any other state
            // only cues the video. Both start at currentSecond, the last second this holder's
            // player reported.
            player?.let {
                when (resourceData.videoPlayerState) {
                    PlayerConstants.PlayerState.PLAYING -> {
                        it.loadVideo(resourceData.youtubeVideoId, currentSecond)
                    }
                    else -> {
                        it.cueVideo(resourceData.youtubeVideoId, currentSecond)
                    }
                }
            }
        }

        /**
         * Forwards the player view's fullscreen events to the adapter's listener. The player
         * passed on entry is null if onReady has not run yet.
         */
        inner class FullscreenListener(
            private val adapter: CoursePageResourceAdapter,
            private val holder: YouTubeViewHolder
        ) : YouTubeFullscreenListener {

            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                adapter.listener?.onEnterFullscreen(fullscreenView, holder.player)
            }

            override fun onExitFullscreen() {
                adapter.listener?.onExitFullscreen()
            }
        }

        /**
         * Runs once per created holder, so each holder registers its own lifecycle observer and
         * player.
         */
        init {
            initPlayer()
        }

        private fun initPlayer() {
            // Registering the view on the host lifecycle lets the player react to the screen's
            // lifecycle changes.
            lifecycle.addObserver(binding.youtubePlayerView)
            // Automatic initialization is switched off because the view is initialized manually
            // below with custom options, which the library allows only in that mode.
            binding.youtubePlayerView.enableAutomaticInitialization = false
            // The overlay is the play control. It is shown while a video is cued (see
            // onStateChange), and a tap on it calls play.
            binding.overlayView.setOnClickListener(::togglePlayback)
            // fullscreen(1) turns on the fullscreen button and controls(0) hides the player's
            // built-in controls, which is why the overlay drives playback.
            val options = IFramePlayerOptions.Builder()
                .fullscreen(1)
                .controls(0)
                .rel(1)
                .build()
            binding.youtubePlayerView.addFullscreenListener(FullscreenListener(this@CoursePageResourceAdapter, this))
            try {
                binding.youtubePlayerView.initialize(object : AbstractYouTubePlayerListener() {

                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        player = youTubePlayer
                        // getOrNull covers a holder that is not attached to an item:
                        // bindingAdapterPosition is then NO_POSITION (-1) and nothing is cued. The
                        // video here starts from second 0, not from currentSecond.
                        resources.getOrNull(bindingAdapterPosition)?.let { youTubePlayer.cueVideo(it.youtubeVideoId, 0F) }
                    }

                    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                        // The overlay appears only in VIDEO_CUED, so it hides as soon as the state
                        // moves to playing, paused or ended.
                        playerState = state
                        binding.overlayView.isVisible = state == PlayerConstants.PlayerState.VIDEO_CUED
                    }

                    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                        // Kept so a later bindResource can resume the video from this point.
                        currentSecond = second
                    }
                }, options)
            } catch (e: Exception) {
                // Initialization errors are ignored
            }
        }

        private fun togglePlayback(view: View) {
            player?.play()
        }
    }

    /**
     * A common base lets onBindViewHolder bind any row without knowing its type.
     */
    abstract class ResourceViewHolder(resourceView: View) : RecyclerView.ViewHolder(resourceView) {
        abstract fun bindResource(resourceData: CoursePageResourceData)
    }

    inner class ArticleViewHolder(private val binding: LearningArticleItemBinding) :
        ResourceViewHolder(binding.root) {

        override fun bindResource(resourceData: CoursePageResourceData) {
            binding.layout.setClipToOutline(true)
            binding.resourcesTitleText.setText(resourceData.title)
            binding.resourcesDescriptionText.setText(resourceData.description)
            // The read button is hidden when the url is empty and shown otherwise; the click
            // listener is set in both cases.
            binding.actionReadInAcademyBtn.isGone = resourceData.url.length <= 0
            // The listener captures this bind's resourceData, so a recycled row opens the url of
            // the item it was last bound to.
            binding.actionReadInAcademyBtn.setOnClickListener { openArticle(this, resourceData, it) }
        }

        private fun openArticle(holder: ArticleViewHolder, resourceData: CoursePageResourceData, view: View) {
            ErrorDialogs.openUrl(holder.itemView.context, resourceData.url)
        }
    }

    inner class ImageViewHolder(private val binding: LearningImageItemBinding) :
        ResourceViewHolder(binding.root) {

        override fun bindResource(resourceData: CoursePageResourceData) {
            binding.container.setClipToOutline(true)
            // Coil loads the image asynchronously from the url on every bind.
            binding.resourceImage.load(resourceData.url)
            // A tap passes only the url up to the adapter's listener, and nothing happens when
            // there is no listener.
            binding.resourceImage.setOnClickListener {
                openImage(this@CoursePageResourceAdapter, resourceData, it)
            }
        }

        private fun openImage(adapter: CoursePageResourceAdapter, resourceData: CoursePageResourceData, view: View) {
            adapter.listener?.onImageClick2(resourceData.url)
        }
    }

    inner class OtherVideoViewHolder(private val binding: OtherVideoItemBinding) :
        ResourceViewHolder(binding.root) {

        override fun bindResource(resourceData: CoursePageResourceData) {
            // The WebView reloads the url on every bind, including rebinds of the same item.
            with(binding.videoWebView) {
                loadUrl(resourceData.url)
            }
        }
    }

    /**
     * Implemented by the host screen to receive image taps and fullscreen changes from the rows.
     */
    interface ResourceListener {

        fun onImageClick2(url: String)

        fun onEnterFullscreen(view: View, youTubePlayer: YouTubePlayer?)

        fun onExitFullscreen()

    }

}
