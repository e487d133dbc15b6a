/*
 * Parcelable media preview holding a URL, a file type and thumbnail URLs.
 */
package io.test.android.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaPreviewData(val url: String = "",
                            val type: String = "",
                            var thumbnailUrls: Map<String, String> = mapOf()) : Parcelable {
  /**
   * A null attachment or null fields become empty strings or an empty map.
   */
  constructor(data: AttachmentData?) : this(data?.url ?: "", data?.fileType ?: "", data?.thumbnailUrls ?: mapOf())
}
