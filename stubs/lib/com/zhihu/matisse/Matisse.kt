// Stand-in of the Matisse media picker (com.zhihu.matisse, Zhihu), which no registry serves: only the
// members the app calls. forResult starts an ACTION_PICK intent for images and videos; the picked
// files come back as absolute paths under EXTRA_RESULT_PATHS, which obtainPathResult reads.
package com.zhihu.matisse

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zhihu.matisse.engine.ImageEngine

class Matisse private constructor(private val activity: Activity?, private val fragment: Fragment?) {

    fun choose(mimeTypes: Set<MimeType>, mediaTypeExclusive: Boolean) = SelectionCreator(this, mimeTypes)

    internal fun start(intent: Intent, requestCode: Int) {
        @Suppress("DEPRECATION")
        if (fragment != null) fragment.startActivityForResult(intent, requestCode)
        else activity?.startActivityForResult(intent, requestCode)
    }

    companion object {
        const val EXTRA_RESULT_PATHS = "extra_result_selection_path"

        fun from(activity: Activity) = Matisse(activity, null)

        fun from(fragment: Fragment) = Matisse(fragment.activity, fragment)

        fun obtainPathResult(data: Intent?): List<String> =
            data?.getStringArrayListExtra(EXTRA_RESULT_PATHS).orEmpty()
    }
}

class SelectionCreator internal constructor(private val matisse: Matisse, private val mimeTypes: Set<MimeType>) {
    private var maxSelectable = 1

    fun countable(countable: Boolean) = this
    fun maxSelectable(maxSelectable: Int) = apply { this.maxSelectable = maxSelectable }
    fun gridExpectedSize(size: Int) = this
    fun restrictOrientation(orientation: Int) = this
    fun thumbnailScale(scale: Float) = this
    fun imageEngine(imageEngine: ImageEngine) = this

    fun forResult(requestCode: Int) {
        val intent = Intent(Intent.ACTION_PICK)
            .setType(mimeTypes.joinToString(",") { it.mimeType })
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1)
        matisse.start(intent, requestCode)
    }
}
