/*
 * Supplies the media picker with thumbnails that Coil loads straight from the picker's content Uri
 * into its ImageView.
 */
package app.support

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import coil.load
import com.zhihu.matisse.engine.ImageEngine

/**
 * Loads the media picker's thumbnails with Coil.
 */
object PickerImageEngine : ImageEngine {
    override fun loadThumbnail(context: Context, resize: Int, imageView: ImageView, uri: Uri) {
        // size(resize) has Coil decode the image at that size, not at full resolution.
        imageView.load(uri) { size(resize) }
    }
}
