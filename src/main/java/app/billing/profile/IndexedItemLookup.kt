/*
 * Maps a list index to the handler's result for that item; out-of-range indexes throw.
 */
package app.billing.profile

import io.test.android.data.model.BillingItemData

class IndexedItemLookup(
    private val handler: (BillingItemData) -> Any?,
    private val items: List<BillingItemData>,
) : (Int) -> Any? {
  override fun invoke(index: Int) = handler(items[index])
}
