/*
 * Draws one list row for an ActivityFensaTraData item. An icon resolved from the item's iconName
 * sits beside a text column. That column shows the company name and formatted creation date on one
 * line, then the title and subtitle, and a divider closes the row. Tapping anywhere in the row
 * calls the callback with the item's id and title. The row keeps no state and takes all content
 * from the passed item.
 */
package app.ui.reproductions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import app.support.TimeFormatter as DateFormatter
import app.ui.getDrawableResourceId
import io.test.android.data.model.ActivityFensaTraData
import theme.DividerColor
import theme.PrimaryTextColor
import theme.SecondaryTextColor

/**
 * The callback receives the id first and the title second.
 */
@Composable
internal fun MyReproductionListItemView(
    reproduction: ActivityFensaTraData,
    onReproductionItemClick: (String, String) -> Unit
) {
    // The clickable modifier sits on the outer column, so the tap area spans the icon, the texts
    // and the divider.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onReproductionItemClick(reproduction.id, reproduction.title) }
    ) {
        Row(modifier = Modifier.padding(top = 12.dp)) {
            // The model is whatever getDrawableResourceId returns for iconName. The null
            // contentDescription leaves the icon unlabelled for accessibility services.
            AsyncImage(
                model = LocalContext.current.getDrawableResourceId(reproduction.iconName),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            // The 16dp start padding separates the text block from the 24dp icon.
            Column(modifier = Modifier.padding(start = 16.dp)) {
                // Company name on the left, creation date on the right
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = reproduction.companyName,
                        style = TextStyle(
                            color = SecondaryTextColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.Default
                        )
                    )
                    // The date is formatted on each recomposition. A blank result drops the date
                    // Text entirely, so the company name stays alone at the start of the row.
                    val createdAt = DateFormatter.formatFullDate(reproduction.createdAt)
                    if (createdAt.isNotBlank()) {
                        Text(
                            text = createdAt,
                            style = TextStyle(
                                color = SecondaryTextColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.Default
                            )
                        )
                    }
                }
                // The title is the only text in the primary colour, and at 16sp the largest,
                // placed 2dp below the company line.
                Text(
                    text = reproduction.title,
                    modifier = Modifier.padding(top = 2.dp),
                    style = TextStyle(
                        color = PrimaryTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Default
                    )
                )
                // The subtitle uses 14sp in the secondary colour, 4dp below the title.
                Text(
                    text = reproduction.activitySubTitle,
                    modifier = Modifier.padding(top = 4.dp),
                    style = TextStyle(
                        color = SecondaryTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Default
                    )
                )
            }
        }
        // The 12dp top padding spaces the divider from the texts, and it lies inside the clickable
        // column.
        HorizontalDivider(
            modifier = Modifier.padding(top = 12.dp),
            color = DividerColor
        )
    }
}
