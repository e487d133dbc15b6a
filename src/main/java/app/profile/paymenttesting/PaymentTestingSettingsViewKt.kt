/*
 * Renders a scrolling screen of payment-testing details from one PaymentTestingDetailsData value.
 * The HTML description comes first, then a card with a warning icon beside the additional message
 * and a full-width button labeled with the action text. Pressing the button calls openLink, which
 * hands the additional link and the current Android context to ErrorDialogs.openUrl. Apart from
 * the remembered scroll position the composable holds no state, so recomposing with a new data
 * object redraws every text from it.
 */
package app.profile.paymenttesting

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.ErrorDialogs
import app.theme.Colors
import io.test.android.R
import io.test.android.data.model.PaymentTestingDetailsData

@Composable
fun PaymentTestingSettingsView(paymentTesting: PaymentTestingDetailsData) {
    // Because verticalScroll comes before padding, the 16dp inset belongs to the scrolled content
    // and moves with it rather than framing the viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The description is HTML; its links are drawn in the primary color
        Text(
            text = AnnotatedString.fromHtml(
                paymentTesting.description,
                linkStyles = TextLinkStyles(style = SpanStyle(color = Colors.primary)),
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 8.dp,
                ),
            style = TextStyle(
                color = Colors.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif,
                lineHeight = 20.sp,
                lineHeightStyle = LineHeightStyle.Default,
            )
        )
        // Modifier order shapes the card: the top 16dp padding sits outside the rounded background
        // as a gap below the description, while the horizontal 16dp and the 12dp top and 16dp
        // bottom paddings come after background and so inset the content inside the colored area.
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .background(Colors.cardBackground, RoundedCornerShape(5.dp))
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Top alignment keeps the icon level with the first line when the message wraps onto
            // several lines.
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // With a null contentDescription, accessibility services skip the icon and rely on
                // the message text beside it.
                Icon(
                    painter = painterResource(R.drawable.ic_exclamation_circle),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Colors.primary,
                )
                // Inside the Row, fillMaxWidth takes only the width left after the fixed 20dp
                // icon, and the 8dp start padding separates the two.
                Text(
                    text = paymentTesting.additionalDetails.message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 8.dp,
                        ),
                    style = TextStyle(
                        color = Colors.onSurface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif,
                        lineHeight = 18.sp,
                        lineHeightStyle = LineHeightStyle.Default,
                    )
                )
            }
            // The context is read here during composition because the onClick lambda runs outside
            // composition and cannot read composition locals itself; the captured value is passed
            // on to openLink.
            val context = LocalContext.current
            // The fixed 44dp height with zero vertical content padding centers the icon and label
            // inside that height; the white contentColor also tints the icon below, which sets no
            // tint of its own.
            Button(
                onClick = { openLink(context, paymentTesting) },
                modifier = Modifier
                    .padding(
                        top = 14.dp,
                    )
                    .fillMaxWidth()
                    .height(44.dp),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Colors.primary,
                    contentColor = Color.White,
                ),
                contentPadding = PaddingValues(
                    horizontal = 16.dp,
                    vertical = 0.dp,
                )
            ) {
                // The 8dp end padding separates the external-link icon from the label that follows
                // it.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_link_external),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(20.dp),
                )
                // The label sets white explicitly in its own style, at 18sp medium weight.
                Text(
                    text = paymentTesting.additionalDetails.actionText,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.SansSerif,
                    )
                )
            }
        }
    }
}

/**
 * Only additionalDetails.link is opened here; links inside the HTML description do not pass
 * through this function.
 */
private fun openLink(context: Context, data: PaymentTestingDetailsData) {
    ErrorDialogs.openUrl(context, data.additionalDetails.link)
}
