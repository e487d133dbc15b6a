/*
 * Plays one YouTube video on a screen of its own and hands the playback position back when the
 * user leaves. createIntent packs a video id, player state and second into extras, and setupViews
 * reads them back, registers the back handler, wires the fullscreen view swap and starts the
 * player. Player listeners keep videoId, playerState and second current. The back handler returns
 * those three values under the same keys, so the caller and this activity must agree on them.
 */
package io.test.android.courses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import app.dialog.BaseActivity
import app.ui.binding.YoutubeFullscreenActivityBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import ui.testcycle.SimilarBugsViewModel

class YoutubeFullscreenActivity : BaseActivity<SimilarBugsViewModel>(SimilarBugsViewModel::class) {
    override val binding: YoutubeFullscreenActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        YoutubeFullscreenActivityBinding.inflate(layoutInflater)
    }
    /**
     * These three fields start from the launch extras, are then overwritten by the player
     * listeners, and are read by the back handler.
     */
    private var videoId: String = ""
    private var second: Float = 0f
    private var playerState: PlayerState = PlayerState.UNKNOWN

    // Hands the current video, state and position back to the caller when leaving.
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(
                    9876,
                    Intent().apply {
                        putExtra("key_video_id", videoId)
                        putExtra("key_video_state", playerState)
                        putExtra("key_video_second", second)
                    }
                )
                // The result is set before finish() so that the caller receives it together with
                // the finished activity.
                finish()
            }
        }

    override fun observeViewModel(viewModel: SimilarBugsViewModel) {
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // When the extras are missing, the defaults are an empty id, second 0 and UNKNOWN.
        videoId = intent?.getStringExtra("key_video_id") ?: ""
        second = intent?.getFloatExtra("key_video_second", 0f) ?: 0f
        // The safe cast also turns an extra of the wrong type into UNKNOWN, so onReady then cues
        // the video from 0.
        playerState = intent?.getSerializableExtra("key_video_state") as? PlayerState ?: PlayerState.UNKNOWN

        // The callback is created enabled, so it replaces the default back behaviour for the whole
        // life of the activity.
        onBackPressedDispatcher.addCallback(backPressedCallback)
        val options =
            IFramePlayerOptions.Builder()
                .controls(0)
                .fullscreen(1)
                .rel(1)
                .ivLoadPolicy(1)
                .build()
        // This keeps the player from starting on its own, so it starts only through the initialize
        // call below, which passes the custom options.
        binding.youtubePlayerView.enableAutomaticInitialization = false
        binding.youtubePlayerView.addFullscreenListener(
            object : FullscreenListener {
                override fun onEnterFullscreen(
                    fullscreenView: View,
                    exitFullscreen: () -> Unit,
                ) {
                    // The player view is hidden while the library's fullscreen view is shown in
                    // the container.
                    binding.youtubePlayerView.isVisible = false
                    binding.fullScreenViewContainer.isVisible = true
                    binding.fullScreenViewContainer.addView(fullscreenView)
                }

                override fun onExitFullscreen() {
                    binding.youtubePlayerView.isVisible = true
                    binding.fullScreenViewContainer.isVisible = false
                    // The container is emptied here so that a later fullscreen entry does not
                    // stack a second view on top of the first.
                    binding.fullScreenViewContainer.removeAllViews()
                }
            },
        )

        binding.youtubePlayerView.initialize(
            object : AbstractYouTubePlayerListener() {
                override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    state: PlayerState,
                ) {
                    playerState = state
                }

                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // If the state was PLAYING at 42.5, the video loads and plays from 42.5. If it
                    // was PAUSED at 42.5, it is cued at 42.5 without playing. Any other state,
                    // such as ENDED or UNKNOWN, cues the video from 0.
                    when (playerState) {
                        PlayerState.PLAYING -> {
                            youTubePlayer.loadVideo(videoId, second)
                        }

                        PlayerState.PAUSED -> {
                            youTubePlayer.cueVideo(videoId, second)
                        }

                        else -> {
                            youTubePlayer.cueVideo(videoId, 0f)
                        }
                    }
                }

                override fun onCurrentSecond(
                    youTubePlayer: YouTubePlayer,
                    second: Float,
                ) {
                    // The qualified this is needed because the parameter shadows the field.
                    // Without it, the assignment would target the parameter, and the field would
                    // never be updated.
                    this@YoutubeFullscreenActivity.second = second
                }
            },
            options,
        )
        // Registering the view as a lifecycle observer lets the player respond to the activity's
        // lifecycle events.
        lifecycle.addObserver(binding.youtubePlayerView)
    }

    companion object {
        /**
         * The extras are written under the same keys that setupViews reads and the back handler
         * returns.
         */
        fun createIntent(context: Context, videoId: String, state: PlayerState, second: Float): Intent =
            Intent(context, YoutubeFullscreenActivity::class.java)
                .putExtra("key_video_id", videoId)
                .putExtra("key_video_state", state)
                .putExtra("key_video_second", second)
    }
}
