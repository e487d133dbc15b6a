/*
 * Shows one media attachment, picked by position from a list passed in the fragment arguments, as
 * an image, a playing video or an "unsupported" panel with a file name and download button.
 * newInstance packs the list, position and details flag into a Bundle. setupViews reads them back,
 * resolves the item and branches on its type and the flag. Tapping the content layout reports the
 * list and position to a listener that onAttach takes from the host context or the parent
 * fragment. In details mode the download button asks for storage permission, and a grant with the
 * write-storage code enqueues the file with DownloadManager.
 */
package media

import android.app.DownloadManager
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.MediaController
import android.widget.Toast
import app.dialog.PermissionFragment
import app.dialog.ViewModelOwner
import base.viewBinding
import app.support.PermissionType
import coil.load
import invitation.AttachmentType
import io.test.android.R
import io.test.android.data.model.MediaPreviewData
import app.ui.binding.AttachmentItemBinding as MediaFragmentBinding
import ui.testcycle.SimilarBugsViewModel

/**
 * Exposes the binding's nonSupportedGroup under the name that showUnsupported uses.
 */
private val MediaFragmentBinding.nonSupportedAttachmentGroup get() = nonSupportedGroup

class MediaFragments : PermissionFragment<SimilarBugsViewModel>(
        layoutId = R.layout.media_fragment,
        viewModelClass = SimilarBugsViewModel::class,
        savedStateOwner = ViewModelOwner.SELF)
{
    // region PUBLIC INTERFACES
    interface OnMediaItemClickListener
    {
        // The whole list is passed with the position, so the receiver can show the chosen item
        // among its neighbours.
        fun onMediaSelected(mediaList: List<MediaPreviewData>, position: Int)
    }
    // endregion

    // region COMPANION OBJECT
    companion object
    {
        // The keys must match the ones setupViews reads. The list is copied into an ArrayList
        // because putParcelableArrayList accepts only that type.
        fun newInstance(mediaData: List<MediaPreviewData>,
                        position: Int,
                        isUsedInMediaDetails: Boolean): MediaFragments
        {
            return MediaFragments().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("key_media_data", ArrayList(mediaData))
                    putInt("key_media_position", position)
                    putBoolean("key_is_used_in_media_details", isUsedInMediaDetails)
                }
            }
        }
    }
    // endregion

    // region PRIVATE PROPERTIES
    private val binding : MediaFragmentBinding by viewBinding(MediaFragmentBinding::bind)
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    private var listener: OnMediaItemClickListener? = null
    private var mediaData: MediaPreviewData? = null
    private var isUsedInMediaDetails: Boolean = false
    private var mediaList: List<MediaPreviewData> = emptyList()
    /**
     * -1 means no position. getOrNull then yields a null mediaData, and no view branch runs.
     */
    private var mediaPosition: Int = -1
    // endregion

    // region BASE METHODS
    override fun observeViewModel(viewModel: SimilarBugsViewModel)
    {
    }

    override fun onPermissionGranted(requestCode: Int)
    {
        when (requestCode)
        {
            // Other request codes are ignored.
            PermissionType.WRITE_EXTERNAL_STORAGE_PERMISSION.code -> downloadMedia()
        }
    }

    override fun setupViews(savedState: Bundle?)
    {
        mediaList = arguments?.getParcelableArrayList<MediaPreviewData>("key_media_data").orEmpty()
        mediaPosition = arguments?.getInt("key_media_position", -1) ?: -1
        isUsedInMediaDetails = arguments?.getBoolean("key_is_used_in_media_details") ?: false
        // With a list of 3 items and position 3, this gives null, so none of the type branches
        // below matches.
        mediaData = mediaList.getOrNull(mediaPosition)

        when
        {
            // Compares the item's type with each enum's value. A type matching none of the three
            // leaves the views as the layout defines them.
            mediaData?.type == AttachmentType.IMAGE.value ->
            {
                showImage()
            }

            mediaData?.type == AttachmentType.VIDEO.value -> {
                showVideo()
            }

            // For an unknown type, details mode shows the unsupported panel. List mode falls back
            // to showImage, which loads the thumbnail.
            mediaData?.type == AttachmentType.UNKNOWN.value -> {
                when(isUsedInMediaDetails){
                    true ->  {
                        //show non-supported status
                        showUnsupported()
                    }
                    false -> {
                        //show thumbnail for content-load status
                        showImage()
                    }
                }
            }

        }

        // Runs for every case, including when mediaData is null.
        setupDownloadButton()
    }

    private fun downloadMedia() {

        mediaData?.let {
            val url = it.url
            url?.let {
                val mUrl = Uri.parse(url)
                val request = DownloadManager.Request(mUrl)
                // Takes the text after the last slash, so ".../files/report.pdf" gives
                // "report.pdf". With no slash, lastIndexOf returns -1 and the whole URL is kept.
                // The result is also the file name in Downloads.
                val title = url.substring(url.lastIndexOf("/") + 1, url.length)
                val s = getString(R.string.bug_attachment_download) + title
                Toast.makeText(activity?.applicationContext, s, Toast.LENGTH_LONG).show()
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title)
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // If the service isn't a DownloadManager, nothing is enqueued, but the screen
                // still goes back.
                val manager = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                manager?.enqueue(request)
                activity?.onBackPressed()
            }
        }
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)

        // The activity is checked before the parent fragment, so it wins if both implement the
        // interface.
        listener = when
        {
            context is OnMediaItemClickListener -> context
            parentFragment is OnMediaItemClickListener -> parentFragment as OnMediaItemClickListener
            else -> null
        }
    }

    override fun onDetach()
    {
        listener = null

        super.onDetach()
    }
    // endregion

    // region UI EVENT HANDLERS
    private fun onOpenClick(view: View)
    {
        openMedia()
    }

    private fun onDownloadClick(view: View)
    {
        if (mediaData != null)
            // Reports only when an item was resolved from the arguments.
            listener?.onMediaSelected(mediaList, mediaPosition)
    }

    private fun onVideoPrepared(mp: MediaPlayer)
    {
        binding.progressBar.visibility = View.GONE
    }
    // endregion

    // region PRIVATE METHODS
    private fun setupDownloadButton()
    {
        // Makes the whole content area clickable.
        binding.contentLayout.setOnClickListener(::onDownloadClick)
    }

    private fun showImage()
    {
        mediaData?.let {
            binding.videoContainer.visibility = View.GONE
            binding.image.visibility = View.VISIBLE

            val url = when
            {
                // Details mode loads the full URL. List mode uses the "x250" thumbnail, and a
                // missing key gives null, so nothing is loaded.
                isUsedInMediaDetails -> it.url
                else -> it.thumbnailUrls["x250"]
            }

            url?.let { binding.image.load(it) }
        }
    }

    private fun showVideo()
    {
        when
        {
            // Video plays only in details mode. Otherwise the thumbnail image is shown instead.
            isUsedInMediaDetails -> binding.videoView.apply {
                binding.image.visibility = View.GONE
                binding.videoContainer.visibility = View.VISIBLE
                binding.progressBar.visibility = View.VISIBLE

                setVideoURI(Uri.parse(mediaData?.url))
                // The progress bar shown above stays visible until playback is prepared.
                setOnPreparedListener(::onVideoPrepared)

                val mediaController = MediaController(context).apply {
                    show()
                    setAnchorView(binding.videoView)
                }

                setMediaController(mediaController)

                binding.videoView.start()
            }

            else -> showImage()
        }
    }

    private fun openMedia()
    {
        when
        {
            isUsedInMediaDetails -> {
                // The permission result comes back through onPermissionGranted, which starts the
                // download.
                requestStoragePermission()
            }
            else -> showImage()
        }
    }

    private fun showUnsupported() {

        binding.videoContainer.visibility = View.GONE
        binding.image.visibility = View.GONE
        binding.nonSupportedAttachmentGroup.visibility = View.VISIBLE
        val url = mediaData?.url
        val split = url?.split("/")

        if (!split.isNullOrEmpty()) {
            // For "a/b/c.zip", this shows "c.zip".
            binding.attachmentName.text = split.last()
        }
        binding.downloadButton.setOnClickListener(::onOpenClick)
    }
    // endregion
}
