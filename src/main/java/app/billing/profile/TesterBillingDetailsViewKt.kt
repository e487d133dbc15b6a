/*
 * Renders a tester's billing screen as one scrolling list: a header block built from the whole
 * billing data, a bills section item, and then either one clickable row per bill or a single
 * empty-bills item. Nothing is composed when `billingData.isNotEmpty()` is false. Each bill row
 * hands its own `BillingItemData` back through `onActivityClick`, while the header receives
 * `onGoToCirroClick`; both callbacks come straight from the caller.
 */
package app.billing.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.emptystate.EmptyStateSpacer
import app.theme.Colors
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import io.test.android.data.model.BillingItemData
import io.test.android.data.model.TesterBillingData

/**
 * Draws one bill as two text rows. A tap anywhere on the column invokes `onActivityClick` with
 * this bill. Because `padding` follows `clickable`, the 12dp top gap also responds to taps.
 */
@Composable
fun BillingItemView(billingItem: BillingItemData, onActivityClick: Function1<BillingItemData, Unit>) {
    // Each row pairs a start-aligned style on the left with an end-aligned style on the right, so
    // the two columns line up at opposite edges.
    val titleStyle = TextStyle(
        color = Colors.shadow,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
        textAlign = TextAlign.Start
    )

    val amountStyle = TextStyle(
        color = Colors.shadow,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.SansSerif,
        textAlign = TextAlign.End
    )

    val createdStyle = TextStyle(
        color = Colors.onSecondary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif,
        textAlign = TextAlign.Start
    )

    val statusStyle = TextStyle(
        color = Colors.onSecondary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif,
        textAlign = TextAlign.End
    )

    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().clickable(
            enabled = true,
            onClickLabel = null,
            role = null,
            onClick = { onActivityClick.invoke(billingItem) }
        ).padding(top = 12.dp)
    ) {
        Row {
            // The 3f and 1f weights split the row width, and each share includes that text's own
            // padding. In a 400dp row, for example, the title gets 300dp including its 16dp end
            // gap, and the amount gets 100dp including its 8dp start gap.
            Text(
                text = billingItem.title,
                modifier = Modifier.padding(end = 16.dp).weight(3f),
                style = titleStyle
            )
            Text(
                text = billingItem.amount,
                modifier = Modifier.padding(start = 8.dp).weight(1f),
                style = amountStyle
            )
        }

        // Repeats the same 3:1 split, so the created date sits under the title and the status sits
        // under the amount.
        Row {
            Text(
                text = billingItem.activity.createdAt,
                modifier = Modifier.padding(end = 16.dp).weight(3f),
                style = createdStyle
            )
            Text(
                text = billingItem.status,
                modifier = Modifier.padding(start = 8.dp).weight(1f),
                style = statusStyle
            )
        }

        EmptyStateSpacer()
    }
}

@Composable
fun TesterBillingDetailsView(
    billingData: TesterBillingData,
    onGoToCirroClick: Function0<Unit>,
    onActivityClick: Function1<BillingItemData, Unit>
) {
    if (billingData.isNotEmpty()) {
        // `background` comes before `padding`, so the colour also fills the 16dp inset around the
        // content.
        LazyColumn(
            modifier = Modifier.fillMaxSize()
                .background(Colors.border)
                .padding(16.dp)
        ) {
            item {
                BillingDetailsContent(
                    data = billingData,
                    callback = onGoToCirroClick
                )
            }

            // This item appears whenever the list is shown, whether or not there are any bills.
            item(content = BillingSingletons.billsSectionItem)

            if (!billingData.bills.isEmpty()) {
                val allBills = billingData.bills
                items(allBills) { bill ->
                    BillingItemView(billingItem = bill, onActivityClick = onActivityClick)
                }
            } else {
                // Shown in place of the list when there are no bills
                item(content = BillingSingletons.emptyBillsItem)
            }
        }
    }
}
