// Stand-in of Matisse's ImageEngine (com.zhihu.matisse, Zhihu): how the picker loads its thumbnails.
package com.zhihu.matisse.engine

import android.content.Context
import android.net.Uri
import android.widget.ImageView

interface ImageEngine {
    fun loadThumbnail(context: Context, resize: Int, imageView: ImageView, uri: Uri)
}
