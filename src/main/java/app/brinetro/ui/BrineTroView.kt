/*
 * Draws a scrollable list of sections, each with a header followed by one card per item, and each
 * card shows an icon strip, text, a checklist of conditions and an optional action button.
 * BrineTroView walks the sections in order and adds list entries for each, handing every item to
 * BrineTroSectionItemCard. The card receives a highlighted flag that is true only for sections of
 * type COMPLETED, and that flag picks the strip colour and suppresses the button. The click
 * callback is passed down unchanged and is only invoked from a card's button, with that item's
 * type and external link. No state is held here, so output depends entirely on the parameters.
 */
package app.brinetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ActionButton
import app.theme.CompletedAccent
import app.theme.HintText
import app.theme.InactiveIcon
import app.theme.PendingAccent
import coil3.compose.AsyncImage
import io.test.android.R
import io.test.android.data.model.BrineTroSectionData
import io.test.android.data.model.BrineTroSectionItemType
import io.test.android.data.model.BrineTroSectionType
import io.test.android.data.model.BrineTroSectionItemData

/**
 * Builds the list content from the given sections; navigation itself is left to the caller through
 * onNavigateToProfileDetailsSection.
 */
@Composable
fun BrineTroView(
    modifier: Modifier,
    brineTroSections: List<BrineTroSectionData>,
    onNavigateToProfileDetailsSection: (BrineTroSectionItemType, String) -> Unit
) {
    // Every item or items call below appends entries in order, and LazyColumn composes only the
    // entries currently on screen.
    LazyColumn(modifier = modifier) {
        // Leading gap above the first header.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Section order in the list is kept as given; a section whose sectionItems is empty still
        // gets its header and trailing spacer.
        for (section in brineTroSections) {
            // Sections without a header are not shown at all
            if (section.sectionHeader.isNotBlank()) {
                item {
                    Text(
                        text = section.sectionHeader,
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                }
                // No key is supplied, so entries are identified by position; highlighted is the
                // same for every item of one section.
                items(section.sectionItems) { item ->
                    BrineTroSectionItemCard(
                        sectionItem = item,
                        highlighted = section.sectionType == BrineTroSectionType.COMPLETED,
                        onNavigateToProfileDetailsSection = onNavigateToProfileDetailsSection
                    )
                }
                // Gap after each shown section, so consecutive sections are separated by 16dp plus
                // each card's own 8dp top padding.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}

/**
 * Renders one item as a card; highlighted is expected to mean the item's section is completed, and
 * it changes both the strip colour and whether the button appears.
 */
@Composable
fun BrineTroSectionItemCard(
    sectionItem: BrineTroSectionItemData,
    highlighted: Boolean,
    onNavigateToProfileDetailsSection: (BrineTroSectionItemType, String) -> Unit
) {
    // The 8dp top padding is outside the card, so it spaces cards from the header and from each
    // other.
    Card(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        // IntrinsicSize.Max gives the row a bounded height equal to its tallest child, so the
        // strip's fillMaxHeight stretches to match the text column; inside a LazyColumn the height
        // would otherwise be unbounded.
        Row(modifier = Modifier.height(IntrinsicSize.Max)) {
            // Coloured side strip holding the section icon
            Box(
                modifier = Modifier
                    .width(60.dp)
                    .fillMaxHeight()
                    .background(if (highlighted) CompletedAccent else PendingAccent),
                contentAlignment = Alignment.TopCenter
            ) {
                // Coil loads iconUrl asynchronously; the null contentDescription marks it
                // decorative, and Crop fills the 40dp square even for non-square images.
                AsyncImage(
                    model = sectionItem.iconUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .size(40.dp),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop
                )
            }
            // weight(1f) gives this column all width left after the fixed 60dp strip.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .weight(1f)
            ) {
                // A blank title emits nothing, so no empty line takes up height.
                if (sectionItem.title.isNotBlank()) {
                    Text(
                        text = sectionItem.title,
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamily.SansSerif,
                            lineHeight = 22.sp
                        )
                    )
                }
                // Same rule for the description; its 4dp vertical padding only applies when it is
                // shown.
                if (sectionItem.description.isNotBlank()) {
                    Text(
                        text = sectionItem.description,
                        modifier = Modifier.padding(vertical = 4.dp),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.SansSerif,
                            lineHeight = 20.sp
                        )
                    )
                }
                // One row is emitted per condition, in list order.
                if (sectionItem.conditions.isNotEmpty()) {
                    // Each row places the icon at the top so multi-line text hangs beside it.
                    for (condition in sectionItem.conditions) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // The same check icon is used for every condition; only the tint tells
                            // filled from unfilled ones.
                            Icon(
                                painter = painterResource(R.drawable.ic_check_circle_filled),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = if (condition.filled) CompletedAccent else InactiveIcon
                            )
                            // The 12dp start padding separates the 20dp icon from the condition
                            // text.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 12.dp)
                            ) {
                                // The description is always shown, even if blank, unlike the title
                                // and hint.
                                Text(
                                    text = condition.description,
                                    modifier = Modifier.fillMaxWidth(),
                                    style = TextStyle(
                                        color = Color.Black,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = FontFamily.SansSerif,
                                        lineHeight = 20.sp
                                    )
                                )
                                // The hint line is smaller and uses HintText, and is skipped when
                                // blank.
                                if (condition.hint.isNotBlank()) {
                                    Text(
                                        text = condition.hint,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 4.dp),
                                        style = TextStyle(
                                            color = HintText,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = FontFamily.SansSerif,
                                            lineHeight = 18.sp
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // Completed items offer no action button
                if (!highlighted && sectionItem.actionText.isNotBlank()) {
                    // The button needs a non-highlighted item and a non-blank actionText; a
                    // pending item with blank actionText shows no button.
                    Button(
                        onClick = {
                            onNavigateToProfileDetailsSection(
                                sectionItem.sectionItemType,
                                sectionItem.externalLink
                            )
                        },
                        modifier = Modifier
                            .padding(top = 14.dp)
                            .wrapContentWidth()
                            .height(32.dp),
                        shape = RoundedCornerShape(6.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ActionButton,
                            contentColor = Color.White
                        ),
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
                    ) {
                        // The label sets white itself as well as through contentColor.
                        Text(
                            text = sectionItem.actionText,
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = FontFamily.SansSerif
                            )
                        )
                    }
                }
            }
        }
    }
}
