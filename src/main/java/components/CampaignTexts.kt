/*
 * Two small Compose helpers: a 16sp text in the secondary color that passes on the caller's
 * modifier, and a fixed-height spacer.
 */
package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import theme.SecondaryTextColor

// The description paragraph and the vertical gap that CampaignDetailsView calls.
@Composable
fun DescriptionText(text: String, modifier: Modifier = Modifier) =
    Text(text = text, modifier = modifier, color = SecondaryTextColor, fontSize = 16.sp)

/**
 * Takes no modifier, so only the height it is given sets its size.
 */
@Composable
fun VerticalSpacer(height: Dp) = Spacer(Modifier.height(height))
