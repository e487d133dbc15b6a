package io.test.android.data.model

import json.FieldName

data class UploadResponse(@field:FieldName(name = "attachment") val attachment: Attachment)
