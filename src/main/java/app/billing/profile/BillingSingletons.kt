/*
 * Holds two fixed lazy-list item bodies as values so the bills list can pass them as item content.
 * One is a bold 18sp header padded 24dp from above, and the other is a 14sp empty-state line
 * padded 12dp.
 */
package app.billing.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Colors

// The two list items TesterBillingDetailsView names: the bills' header and the text shown when there are none.
object BillingSingletons {
    /**
     * Because these are values, every use shares the same lambda instance instead of building a
     * new one.
     */
    val billsSectionItem: @Composable LazyItemScope.() -> Unit = {
        Text("Bills", modifier = Modifier.padding(top = 24.dp), style = TextStyle(color = Colors.shadow, fontSize = 18.sp, fontWeight = FontWeight.Bold))
    }
    val emptyBillsItem: @Composable LazyItemScope.() -> Unit = {
        Text("No bills yet", modifier = Modifier.padding(top = 12.dp), style = TextStyle(color = Colors.onSecondary, fontSize = 14.sp))
    }
}
