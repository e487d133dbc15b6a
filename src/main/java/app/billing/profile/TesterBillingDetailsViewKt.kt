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
import app.theme.FontFamilies
import app.theme.FontStyle
import app.theme.TextAlignment
import io.test.android.data.model.BillingItemData
import io.test.android.data.model.TesterBillingData

@Composable
fun BillingItemView(billingItem: BillingItemData, onActivityClick: Function1<BillingItemData, Unit>) {
    val titleStyle = TextStyle(
        color = Colors.getInstance().getShadow(),
        fontSize = 16.sp,
        fontWeight = FontStyle.getInstance().getP().d(),
        fontFamily = FontFamilies.getInstance().getB().d(),
        textAlign = TextAlignment.getInstance().getB().f()
    )

    val amountStyle = TextStyle(
        color = Colors.getInstance().getShadow(),
        fontSize = 16.sp,
        fontWeight = FontStyle.getInstance().getP().d(),
        fontFamily = FontFamilies.getInstance().getB().d(),
        textAlign = TextAlignment.getInstance().getB().b()
    )

    val createdStyle = TextStyle(
        color = Colors.getInstance().getOnSecondary(),
        fontSize = 14.sp,
        fontWeight = FontStyle.getInstance().getP().c(),
        fontFamily = FontFamilies.getInstance().getB().d(),
        textAlign = TextAlignment.getInstance().getB().f()
    )

    val statusStyle = TextStyle(
        color = Colors.getInstance().getOnSecondary(),
        fontSize = 14.sp,
        fontWeight = FontStyle.getInstance().getP().c(),
        fontFamily = FontFamilies.getInstance().getB().d(),
        textAlign = TextAlignment.getInstance().getB().b()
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
            Text(
                text = billingItem.getTitle(),
                modifier = Modifier.padding(end = 16.dp).weight(3f),
                style = titleStyle
            )
            Text(
                text = billingItem.getAmount(),
                modifier = Modifier.padding(start = 8.dp).weight(1f),
                style = amountStyle
            )
        }

        Row {
            Text(
                text = billingItem.getActivity().getCreatedAt(),
                modifier = Modifier.padding(end = 16.dp).weight(3f),
                style = createdStyle
            )
            Text(
                text = billingItem.getStatus(),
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
        LazyColumn(
            modifier = Modifier.fillMaxSize()
                .background(Colors.getInstance().getBorder())
                .padding(16.dp)
        ) {
            item {
                BillingDetailsContent(
                    billingData = billingData,
                    onGoToCirroClick = onGoToCirroClick
                )
            }

            item(content = BillingSingletons.billsSectionItem)

            if (!billingData.getBills().isEmpty()) {
                val allBills = billingData.getBills()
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
