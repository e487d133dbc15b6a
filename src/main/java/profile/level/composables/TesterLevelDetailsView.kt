/*
 * Renders a tester's current-level screen in Compose as one scrolling list: a grid of level cards,
 * an optional academy button, then a journey section of progress cards. TesterLevelDetailsView
 * hands its LazyListScope to buildLevelList, which adds items in a fixed order and skips sections
 * whose data is blank or empty. Each level card takes its background and text colors from its own
 * level, and each progress card fills a bar from progressFraction. The academy button captures the
 * composition's Context so its click handler can pass academyUrl to ErrorDialogs.openUrl.
 */
package profile.level.composables

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.ErrorDialogs
import app.theme.Colors
import coil.compose.AsyncImage
import io.test.android.R
import io.test.android.data.model.TesterCurrentLevelData
import io.test.android.data.model.TesterLevelData
import io.test.android.data.model.TesterLevelProgressData

/**
 * Card for one level: icon, name and label stacked and centered. Its width comes from the caller's
 * modifier, which the grid sets to weight(1f). Modifier order matters: the shadow is drawn first,
 * then the 1dp padding insets the colored background so it sits just inside the shadowed shape.
 */
@Composable
fun TesterLevelCardView(level: TesterLevelData, modifier: Modifier) {
    val shape = RoundedCornerShape(5.dp)
    Box(
        modifier = modifier
            .shadow(elevation = 2.dp, shape = shape, ambientColor = Color(0x33000000))
            .padding(1.dp)
            .background(level.statusBgColor, shape)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AsyncImage(
                model = level.iconUrl,
                contentDescription = null,
                modifier = Modifier.size(60.dp)
            )

            Text(
                text = level.name,
                modifier = Modifier.padding(top = 8.dp),
                style = TextStyle(
                    color = level.statusNameTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif
                )
            )

            Text(
                text = level.label,
                modifier = Modifier.padding(top = 8.dp),
                style = TextStyle(
                    color = level.statusLabelTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif
                )
            )
        }
    }
}

@Composable
fun TesterLevelDetailsView(levelDetails: TesterCurrentLevelData) {
    // The background is applied before the padding, so the border color fills the whole screen
    // while the list content is inset, with extra space at the bottom.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.border)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp)
    ) {
        // Passes the LazyColumn receiver so buildLevelList can add items outside a composable
        // context.
        buildLevelList(levelDetails, this)
    }
}

@OptIn(ExperimentalLayoutApi::class)
private fun buildLevelList(data: TesterCurrentLevelData, listBuilder: LazyListScope) {
    // When the data reports itself empty, no items are added and the list stays blank.
    if (!data.isNotEmpty) {
        return
    }

    listBuilder.item {
        AppHeaderView(
            modifier = Modifier.padding(top = 8.dp),
            imageRes = R.drawable.ic_profile_ranks,
            text = Strings.tester_profile_your_level
        )
    }

    listBuilder.item {
        // With at most three items per row and each card weighted 1f, every card gets a third of
        // the row width, less the 8dp gaps.
        FlowRow(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            maxItemsInEachRow = 3
        ) {
            data.levels.forEach { level ->
                TesterLevelCardView(level, Modifier.weight(1f))
            }

            // Fill the last row so every card keeps the same width
            val invisible = (3 - (data.levels.size % 3)) % 3
            // Worked example: 7 levels gives 7 % 3 = 1, then (3 - 1) % 3 = 2 spacers, filling out
            // the last row. With 6 levels it gives (3 - 0) % 3 = 0, so a full last row gets no
            // spacers.
            repeat(invisible) {
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }

    // The button is added only when academyUrl holds some non-whitespace text.
    if (!data.academyUrl.isBlank()) {
        listBuilder.item {
            AcademyButton(data)
        }
    }

    // An empty progression list drops the whole journey section, including its header, while the
    // level grid and button above stay.
    if (data.levelProgression.isEmpty()) {
        return
    }

    listBuilder.item {
        AppHeaderView(
            modifier = Modifier.padding(top = 20.dp),
            imageRes = R.drawable.ic_profile_journey,
            text = Strings.tester_profile_your_journey
        )
    }

    // The description line is optional. Progress cards still follow when it is blank.
    if (!data.progressDescription.isBlank()) {
        listBuilder.item {
            AppLabelView(data.progressDescription)
        }
    }

    val progressData = data.levelProgression
    // Adds one lazy item per progression entry, in list order.
    listBuilder.items(progressData) { levelProgress ->
        TesterLevelProgressView(levelProgress)
    }
}

@Composable
fun TesterLevelProgressView(levelProgress: TesterLevelProgressData) {
    // The white fill and the hint-colored border share the same 5dp shape, and the padding that
    // follows keeps the text clear of the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(Color.White, RoundedCornerShape(5.dp))
            .border(1.dp, Colors.hint, RoundedCornerShape(5.dp))
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = levelProgress.title,
            style = TextStyle(
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
        )

        // Bottom alignment puts the large progress number and the smaller label on a common bottom
        // edge. The label's 2dp bottom padding lifts it slightly from that edge.
        Row(
            modifier = Modifier.padding(top = 10.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = levelProgress.progress,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif
                )
            )

            Text(
                text = levelProgress.label,
                modifier = Modifier.padding(start = 4.dp, bottom = 2.dp),
                style = TextStyle(
                    color = Colors.secondaryText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif
                )
            )
        }

        // The progress lambda is evaluated by the indicator itself, so the fraction is computed
        // from the current data at draw time.
        LinearProgressIndicator(
            progress = { progressFraction(levelProgress) },
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp).height(16.dp),
            color = Colors.primary,
            trackColor = Colors.hint,
            strokeCap = StrokeCap.Round
        )
    }
}

/**
 * Converts totalCount to Float so the division keeps its fraction. For example, totalCount 3 and
 * requiredCount 10 gives 0.3f, a bar filled to 30%.
 */
private fun progressFraction(data: TesterLevelProgressData) =
    data.totalCount.toFloat() / data.requiredCount

@Composable
private fun AcademyButton(data: TesterCurrentLevelData) {
    // The Context is read during composition because LocalContext cannot be read inside the
    // onClick lambda, which is not composable.
    val context = LocalContext.current
    Button(
        onClick = { openAcademy(context, data) },
        modifier = Modifier.fillMaxWidth().padding(top = 20.dp).height(44.dp),
        shape = RoundedCornerShape(6.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = Colors.primary),
        border = BorderStroke(2.dp, Colors.primary),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(Strings.tester_profile_bounty_academy)
    }
}

/**
 * Delegates opening the academy URL to ErrorDialogs.openUrl, using the Context captured when the
 * button was composed.
 */
private fun openAcademy(context: Context, data: TesterCurrentLevelData) {
    ErrorDialogs.openUrl(context, data.academyUrl)
}
