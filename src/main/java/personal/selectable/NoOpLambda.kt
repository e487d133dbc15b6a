/*
 * A shared function object that ignores its argument and always returns null.
 */
package personal.selectable

object NoOpLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
