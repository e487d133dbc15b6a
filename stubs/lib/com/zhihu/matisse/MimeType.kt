// Stand-in of Matisse's MimeType (com.zhihu.matisse, Zhihu): the kinds of media the picker offers.
package com.zhihu.matisse

enum class MimeType(val mimeType: String) {
    JPEG("image/jpeg"),
    PNG("image/png"),
    MP4("video/mp4");

    companion object {
        fun ofAll(): Set<MimeType> = values().toSet()
        fun ofImage(): Set<MimeType> = setOf(JPEG, PNG)
        fun ofVideo(): Set<MimeType> = setOf(MP4)
    }
}
