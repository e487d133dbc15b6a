package io.test.android.data.model

/**
 * If permitted attribute list is empty means all is fine to update
 */
fun BugFieldType.isUpdateDisabled(permittedAttributes: List<String>): Boolean =
    if (permittedAttributes.isEmpty()) false else !permittedAttributes.contains(this.key)
