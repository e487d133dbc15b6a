package invitation

/**
 * The kinds of attachment by the `file_type` the API gives them; screens show images and videos
 * themselves and offer any other file to open or download.
 */
enum class AttachmentType(val value: String) {
    IMAGE("image"),
    VIDEO("video"),
    UNKNOWN("unknown")
}
