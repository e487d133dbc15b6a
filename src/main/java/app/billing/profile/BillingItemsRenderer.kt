/*
 * Renders the billing item at an index, remembering a click adapter so it's rebuilt only when the
 * callback changes.
 */
package app.billing.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.test.android.data.model.BillingItemData

class BillingItemsRenderer(
    private val items: List<BillingItemData>,
    private val onClick: (BillingItemData) -> Unit,
) {
  @Composable
  fun invoke(itemScope: LazyItemScope, index: Int) {
    // An index outside items throws IndexOutOfBoundsException.
    val bill = items[index]
    val onClick = remember(onClick) { BillingItemClickAdapter(onClick) }
    BillingItemView(bill, onClick)
  }
}
