/*
 * Builds a ColumnScope lambda from a LearningActivityData and a click callback, and the caller
 * invokes that lambda to draw an info card. The lambda captures both arguments, so the card shows
 * the data passed when it was built. Inside, a white padded Column stacks an info icon, the title,
 * an optional conditions paragraph, one row per condition item and a full-width button. The
 * button's label comes from AchievementsScreenComposables.getContent. Clicking the button only
 * forwards to callback.
 */
package achievement.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.test.android.R
import io.test.android.data.model.LearningActivityData
import theme.ButtonBackground
import theme.CompletedTint
import theme.PendingTint
import theme.TitleText

/**
 * Card content of the learning activity info dialog: title, conditions and a confirm button.
 */
fun LearningActivityInfoCard(
    data: LearningActivityData,
    callback: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    run {
        // fillMaxWidth comes before background, so the white fill spans the full width. Padding
        // comes after background, so the 16dp inset is painted white too.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 10dp top padding adds to the column's 16dp inset, so the icon starts 26dp below
            // the card's top edge.
            Icon(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .size(40.dp),
                painter = painterResource(id = R.drawable.ic_dialog_info),
                contentDescription = null
            )
            // The column centres the Text node, and textAlign Center also centres each wrapped
            // line of a long title within it.
            Text(
                modifier = Modifier.padding(top = 20.dp),
                text = data.title,
                style = TextStyle(
                    color = TitleText,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center
                )
            )
            // isBlank is true for empty and whitespace-only strings. For example, "  " draws no
            // paragraph and leaves no 10dp gap before the condition rows.
            if (!data.conditionsDescription.isBlank()) {
                Text(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .padding(horizontal = 16.dp),
                    text = data.conditionsDescription,
                    style = TextStyle(
                        color = TitleText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                )
            }
            // Draws one row per item in list order. With an empty list no rows are drawn, and the
            // button follows the description or title directly.
            data.conditionItems.forEach { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp)
                ) {
                    // Every item uses the same check-circle drawable, and only the tint tells
                    // completed items from pending ones.
                    Icon(
                        modifier = Modifier.size(20.dp),
                        painter = painterResource(id = R.drawable.ic_check_circle_filled),
                        contentDescription = null,
                        tint = if(item.completed) CompletedTint else PendingTint
                    )
                    // fillMaxWidth on this second row child takes the width left after the 20dp
                    // icon, so long descriptions wrap beside the icon instead of pushing it out.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp),
                        text = item.description,
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.SansSerif,
                            lineHeight = 20.sp
                        )
                    )
                }
            }
            // Height is applied after the 30dp top padding, so the button itself is 44dp tall and
            // takes 74dp in the column. The content is the shared row lambda that draws the got-it
            // label.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp)
                    .height(44.dp),
                contentPadding = PaddingValues(horizontal = 16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ButtonBackground,
                    contentColor = Color.White
                ),
                shape = RoundedCornerShape(6.dp),
                onClick = { callback() },
                content = AchievementsScreenComposables.getContent()
            )
        }
    }

}
