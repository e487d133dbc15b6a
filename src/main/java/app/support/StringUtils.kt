/*
 * Wraps Kotlin's null-safe checks and equals as plain functions, with null counted as both empty
 * and blank.
 */
package app.support

/** Null-safe string checks shared by the models and screens. */
object StringUtils {

    /**
     * isEmpty gives the same result as isNullOrEmpty, and isBlank the same as isNullOrBlank.
     */
    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

    fun isBlank(value: CharSequence?): Boolean = value.isNullOrBlank()

    fun isNullOrEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

    fun isNullOrBlank(value: CharSequence?): Boolean = value.isNullOrBlank()

    /**
     * Two nulls are equal; null and any string are not.
     */
    fun equals(first: String?, second: String?, ignoreCase: Boolean = false): Boolean =
        first.equals(second, ignoreCase)
}
