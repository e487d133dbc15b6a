/*
 * Function object wrapping an item callback; invoke and onItemClick both forward the item
 * unchanged.
 */
package app.billing.profile

import io.test.android.data.model.BillingItemData

class BillingItemClickAdapter(private val onClick: (BillingItemData) -> Unit) :
    (BillingItemData) -> Unit {
  override fun invoke(bill: BillingItemData) {
    onItemClick(bill)
  }

  fun onItemClick(bill: BillingItemData) {
    onClick(bill)
  }
}
