/*
 * Renders one bug as a tappable list entry, built only from the BugData passed in and holding no
 * state of its own. A tinted severity icon sits on the left; to its right a column stacks the ID
 * and status line, the title, the feature, and an author row with avatar, name and an optional
 * relative creation time. A divider closes the entry. A tap anywhere on it passes that same
 * BugData back through onBugItemClick. The severity icon is looked up by name through the current
 * context, and the creation time is parsed and formatted on every composition.
 */
package zennelor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.support.TimeFormatter
import app.ui.getDrawableByName
import io.test.android.data.model.BugData
import theme.CustomColors

/**
 * The caller decides what a tap does. The item recomposes whenever bugData or the callback
 * changes.
 */
@Composable
fun BugListItemView(
    bugData: BugData,
    onBugItemClick: (BugData) -> Unit
) {
    // The clickable modifier is on the outermost Column, so the whole entry is one tap target,
    // including the divider and its 16dp top padding. fillMaxSize takes whatever width and height
    // constraints the parent gives.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onBugItemClick(bugData) }
    ) {
        // Severity icon next to the bug details
        Row(
            modifier = Modifier.padding(top = 16.dp)
        ) {
            // Severity icon
            AsyncImage(
                model = LocalContext.current.getDrawableByName(
                    bugData.severityIconId
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .size(24.dp),
                colorFilter = ColorFilter.tint(Color(bugData.severityIconTint))
            )
            
            // The 16dp start padding separates the text from the 24dp icon, so the text begins
            // 40dp from the start of the row.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
            ) {
                // Combined bug ID and status text
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // SpaceBetween puts the ID at the start edge and the status at the end edge,
                    // and all spare width goes between them. Neither text sets maxLines, so long
                    // values wrap instead of being cut off.
                    Text(
                        text = bugData.bugIdDisplayText,
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontFamily = FontFamily.SansSerif,
                            fontWeight = FontWeight.Medium,
                            color = CustomColors.textPrimary
                        )
                    )
                    // The status uses the secondary colour and the same 12sp Medium style as the
                    // ID, so the two read as one metadata line.
                    Text(
                        text = bugData.status,
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontFamily = FontFamily.SansSerif,
                            fontWeight = FontWeight.Medium,
                            color = CustomColors.textSecondary
                        )
                    )
                }
                // At 16sp SemiBold the title is the most prominent text in the entry. It has no
                // maxLines, so a long title adds lines and makes the entry taller.
                Text(
                    text = bugData.title,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = FontFamily.SansSerif,
                        fontWeight = FontWeight.SemiBold,
                        color = CustomColors.textPrimary
                    ),
                    modifier = Modifier
                        .padding(top = 2.dp)
                )
                // Feature line
                Text(
                    text = bugData.feature,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = FontFamily.SansSerif,
                        fontWeight = FontWeight.Medium,
                        color = CustomColors.textSecondary
                    ),
                    modifier = Modifier
                        .padding(top = 2.dp)
                )
                // Author avatar and name row
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Author avatar
                    AsyncImage(
                        model = bugData.authorAvatar,
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                    )
                    
                    // This Row fills the width left after the 24dp avatar, so SpaceBetween pins
                    // the time to the end edge. The author name is limited to one ellipsized line,
                    // and its 16dp end padding keeps it clear of the time.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Author name
                        Text(
                            text = bugData.author,
                            modifier = Modifier
                                .padding(start = 8.dp, end = 16.dp),
                            style = TextStyle(
                                fontSize = 12.sp,
                                fontFamily = FontFamily.SansSerif,
                                fontWeight = FontWeight.Medium,
                                color = CustomColors.textPrimary
                            ),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // Created date/time (only if not blank and not available for reproduction)
                        val createdAt = TimeFormatter.formatTimeAgo(
                            TimeFormatter.parseToMillis(bugData.rawCreatedAt),
                            LocalContext.current
                        )
                        // formatTimeAgo runs on every composition even when its result is hidden.
                        // When availableForReproduction is true, the time never shows, whatever
                        // the parsed value is. When nothing shows, only the name remains, at the
                        // start.
                        if (createdAt.isNotBlank() && !bugData.availableForReproduction) {
                            // This uses textSecondary, matching the status text, so the time stays
                            // visually below the author name.
                            Text(
                                text = createdAt,
                                style = TextStyle(
                                    fontSize = 12.sp,
                                    fontFamily = FontFamily.SansSerif,
                                    fontWeight = FontWeight.Medium,
                                    color = CustomColors.textSecondary
                                )
                            )
                        }
                    }
                }
            }
        }
        
        // Divider at the bottom
        Divider(
            modifier = Modifier
                .padding(top = 16.dp),
            color = CustomColors.backgroundColor
        )
    }
}
