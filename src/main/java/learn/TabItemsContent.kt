/*
 * Renders one tab per title, bound to a caller-owned mutable index. Clicking a tab writes its list
 * position into that state, and each label bolds and underlines itself when its position matches.
 */
package learn

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A title's list position is its tab index, so reordering titles changes which index each tab
 * writes.
 */
internal fun TabItemsContent(
    tabTitles: List<String?>,
    selectedTabIndex: MutableIntState
): @Composable () -> Unit = {
    tabTitles.forEachIndexed { index, title ->
        val selected = selectedTabIndex.intValue == index
        Tab(
            selected = selected,
            onClick = { selectedTabIndex.intValue = index },
            text = { TabLabelContent(title, selected) }
        )
    }
}

@Composable
private fun TabLabelContent(label: String?, selected: Boolean) {
    // Selection is recomputed from the shared index on each recomposition, so at most one tab is
    // bold; an index outside the list leaves all tabs unselected.
    val fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null title throws here, so every entry in tabTitles has to be non-null despite the
        // nullable element type.
        Text(
            text = label!!,
            modifier = Modifier
                .height(27.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = fontWeight,
                fontFamily = FontFamily.SansSerif
            )
        )
        // Underline marking the selected tab
        if (selected) {
            HorizontalDivider(thickness = 4.dp, color = Color.Black)
        }
    }
}
