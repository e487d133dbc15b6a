package io.test.android.api.response

import io.test.android.data.model.TesterActivityItemDataType

/** An activity of the tester's activity list response, converted to its list item. */
interface TesterActivityInfoType {
    fun convert(): TesterActivityItemDataType
}
