/*
 * Draws a fixed-height row of two equal-width cards. The left card shows the status, amount and
 * description from the passed billing data. The right card has a gradient fill and holds an
 * account label, a small icon, a payments label and a button. The button only invokes the caller's
 * callback, so what a tap does is left to the caller. Nothing is remembered here; each
 * recomposition draws from the data it is given.
 */
package app.billing.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Colors
import io.test.android.R
import io.test.android.data.model.TesterBillingData

@Composable
fun BillingDetailsContent(
    data: TesterBillingData,
    callback: () -> Unit,
) {
  // run just executes its block in place, so the layout is the same as if the Row stood alone.
  run {
    // The fixed 200dp height, with fillMaxHeight on both columns, gives both cards the same height
    // however long their text is; longer content gets no extra room.
    Row(modifier = Modifier.fillMaxWidth().height(200.dp)) {
      // weight(1f) on both columns splits the width left after the 12dp spacer evenly, so a 360dp
      // row gives each card 174dp. Padding comes after background, so the rounded fill covers the
      // padded area.
      Column(
          modifier = Modifier
              .fillMaxHeight()
              .background(Colors.surface, RoundedCornerShape(5.dp))
              .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp)
              .weight(1f),
      ) {
        // Status is bold at 16sp, the amount is the largest value at 22sp, and the description is
        // normal weight at 14sp.
        Text(
            data.status,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            style = TextStyle(Color.White, 16.sp, FontWeight.Bold, fontFamily = FontFamily.SansSerif),
        )
        Text(
            data.amount,
            modifier = Modifier.padding(top = 10.dp).fillMaxWidth().wrapContentHeight(),
            style = TextStyle(Color.White, 22.sp, FontWeight.Bold, fontFamily = FontFamily.SansSerif),
        )
        Text(
            data.description,
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth().wrapContentHeight(),
            style = TextStyle(Color.White, 14.sp, FontWeight.Normal, fontFamily = FontFamily.SansSerif),
        )
      }
      // The spacer's 12dp is taken out before the weights divide the row.
      Spacer(modifier = Modifier.width(12.dp))
      // linearGradient with no offsets runs from the top-left to the bottom-right corner of the
      // card.
      Column(
          modifier = Modifier
              .fillMaxHeight()
              .background(
                  Brush.linearGradient(listOf(Colors.gradientStart, Colors.gradientEnd)),
                  RoundedCornerShape(5.dp),
              )
              .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp)
              .weight(1f),
      ) {
        Text(
            stringResource(R.string.label_cirro_account),
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            style = TextStyle(Color.White, 16.sp, FontWeight.Bold, fontFamily = FontFamily.SansSerif)
        )
        // A null content description marks the icon as decorative for accessibility services.
        Icon(
            painterResource(R.drawable.ic_cirro_small),
            null,
            tint = Color.White,
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth().height(40.dp)
        )
        // This label and the button text below use the same string resource.
        Text(
            stringResource(R.string.label_cirro_billing_payments),
            modifier = Modifier.padding(top = 14.dp).fillMaxWidth().wrapContentHeight(),
            style = TextStyle(Color.White, 14.sp, FontWeight.Normal, fontFamily = FontFamily.SansSerif)
        )
        // Zero content padding lets the label fit in the forced 32dp height. buttonColors takes
        // the container colour then the content colour, giving a white button with accent-coloured
        // text.
        Button(
            { callback() },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).height(32.dp),
            colors = ButtonDefaults.buttonColors(Color.White, Colors.accent),
            shape = RoundedCornerShape(6.dp),
            contentPadding = PaddingValues(0.dp),
        ) { Text(stringResource(R.string.label_cirro_billing_payments)) }
      }
    }
  }
}
