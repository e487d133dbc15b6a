/*
 * A shared function object that ignores its argument and returns null.
 */
package app.skills

object NullResultLambda : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
