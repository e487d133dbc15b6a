/*
 * Applies onItem to items[index]; an index outside the list throws IndexOutOfBoundsException.
 */
package app.skills

class SecondIndexedListItemLambda(
    private val onItem: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return onItem(items[index])
    }
}
