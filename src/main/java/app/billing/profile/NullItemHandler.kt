/*
 * Item handler that ignores its item and always returns null.
 */
package app.billing.profile

import io.test.android.data.model.BillingItemData

object NullItemHandler : (BillingItemData) -> Nothing? {
  override fun invoke(item: BillingItemData) = null
}
