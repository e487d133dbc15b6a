/*
 * Describes a local file queued for upload or an existing attachment, and writes it to and reads
 * it from a Parcel field by field. The file name and MIME type are worked out lazily on first
 * access. The name comes from url when it is not blank, otherwise from filePath. The attachment
 * constructor uses the attachment url as both path and url, with progress fixed at 100.
 */
package app.upload

import android.os.Parcel
import android.os.Parcelable
import android.webkit.MimeTypeMap
import io.test.android.data.model.AttachmentData
import java.io.File

data class UploadFileData(
    val id: String,
    val filePath: String,
    val progress: Int = 0,
    val attachmentId: String = "",
    val url: String = "",
    val fileSize: Long = 0,
    val uuid: String = "",
    var uploadFailureReason: String = ""
) : Parcelable {

    /**
     * Because these lazy values are declared in the body, they stay out of equals, hashCode, copy
     * and the parcel, and they are rebuilt after unparcelling.
     */
    private val file = lazy { File(filePath) }

    private val fileName = lazy {
        if (url.isBlank()) {
            file.value.name
        } else {
            File(url).name
        }
    }

    private val canonicalFileName = lazy {
        if (url.isBlank()) {
            file.value.nameWithoutExtension
        } else {
            File(url).nameWithoutExtension
        }
    }

    private val mimeType = lazy {
        // Spaces are stripped from filePath before its extension is taken, and an unknown type
        // gives an empty string.
        val extension = MimeTypeMap.getFileExtensionFromUrl(
            filePath.replace(" ", "")
        )
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension).orEmpty()
    }

    constructor(attachment: AttachmentData) : this(
        attachment.id,
        attachment.url,
        100,
        attachment.id,
        attachment.url,
        attachment.fileSize,
        attachment.uuid,
        ""
    )

    fun getFile() = file.value
    fun getFileName() = fileName.value
    fun getMimeType() = mimeType.value
    /**
     * A progress of 45 gives "45%".
     */
    fun getProgressText() = "$progress%"
    fun hasAttachmentId() = attachmentId.isBlank().not()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(filePath)
        parcel.writeInt(progress)
        parcel.writeString(attachmentId)
        parcel.writeString(url)
        parcel.writeLong(fileSize)
        parcel.writeString(uuid)
        parcel.writeString(uploadFailureReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadFileData> {
        /**
         * Reads fields in the same order writeToParcel writes them. The non-null assertions hold
         * because every string field is non-nullable.
         */
        override fun createFromParcel(parcel: Parcel): UploadFileData {
            return UploadFileData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UploadFileData?> {
            return arrayOfNulls(size)
        }
    }
}
