/*
 * Renders a tester's achievements screen as a scrolling list of cards built from
 * TesterAchievementsData. TesterAchievementsView is the entry point: it puts the module-learning
 * ring card, the profile-strength card and, when there are learning activities, a header and one
 * LearningActivityCard per activity into a LazyColumn. The cards only read the data passed down
 * and keep no state of their own. Every user action leaves through the callback parameters, which
 * TesterAchievementsView threads through from its caller, and each activity's info tap reaches the
 * caller together with that activity.
 */
package achievement.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import io.test.android.R
import io.test.android.data.model.BrineTroSectionItemType
import io.test.android.data.model.LearningActivityData
import io.test.android.data.model.TesterAchievementsData
import io.test.android.data.model.TesterBrineTroData
import app.support.ErrorDialogs
import app.theme.Colors

/**
 * Draws one learning activity as a white card. On the left is a colored strip with the activity
 * icon. In the middle are the label, the title and an optional link button. On the right is an
 * info icon while the activity is not completed. A tap on that icon goes to onInfoIconClick, which
 * the list supplies already bound to this activity.
 */
@Composable
fun LearningActivityCard(
    learningActivity: LearningActivityData,
    onInfoIconClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        // isCompleted is read once and decides two things: the strip color (accent when completed,
        // hint otherwise) and whether the info icon appears at all.
        val isCompleted = learningActivity.isCompleted
        // IntrinsicSize.Max makes the Row as tall as its tallest child before layout, so the strip
        // Box can use fillMaxHeight. Inside a LazyColumn the height is unbounded, so without this
        // the strip would not stretch to match the text column.
        Row(
            modifier = Modifier.height(IntrinsicSize.Max)
        ) {
            // The strip is a fixed 68dp wide. Centering the 44dp icon leaves 12dp on each side,
            // and the 16dp top padding keeps the icon near the top however tall the text makes the
            // card.
            Box(
                modifier = Modifier
                    .width(68.dp)
                    .fillMaxHeight()
                    .background(color = if (isCompleted) Colors.accent else Colors.hint),
                contentAlignment = Alignment.TopCenter
            ) {
                // Coil loads the icon asynchronously from iconUrl. ContentScale.Inside scales down
                // only images larger than the 44dp box and leaves smaller ones at their own size.
                AsyncImage(
                    model = learningActivity.iconUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .size(44.dp),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Inside,
                )
            }
            // weight(1f) gives the text column all the width left after the 68dp strip and the
            // optional info icon, so long titles wrap instead of pushing the icon off the card.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .weight(1f)
            ) {
                // A blank label (empty or whitespace only) is skipped entirely rather than drawn
                // as an empty line.
                if (!learningActivity.label.isBlank()) {
                    Text(
                        text = learningActivity.label,
                        style = TextStyle(
                            color = Colors.primary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.SansSerif,
                            lineHeight = 18.sp
                        )
                    )
                }
                // The 4dp top gap separates the title from the label. It drops to 0dp when the
                // label is blank, so the title then starts at the column's own 12dp top padding.
                Text(
                    text = learningActivity.title,
                    modifier = Modifier
                        .padding(top = if (!learningActivity.label.isBlank()) 4.dp else 0.dp),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif,
                        lineHeight = 22.sp
                    )
                )
                // The button appears only when externalLink is not blank, so from here
                // ErrorDialogs.show is never handed a blank link.
                if (!learningActivity.externalLink.isBlank()) {
                    // The context is read here, in composable scope, because LocalContext.current
                    // cannot be read inside the non-composable onClick lambda. The lambda captures
                    // it instead.
                    val context = LocalContext.current
                    // A click passes the current context and the activity's externalLink to
                    // ErrorDialogs.show. The button has a fixed 32dp height and wraps its width
                    // around the arrow icon plus 12dp padding on each side.
                    Button(
                        onClick = {
                            ErrorDialogs.show(context, learningActivity.externalLink)
                        },
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .wrapContentWidth()
                            .height(32.dp),
                        shape = RoundedCornerShape(6.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Colors.buttonBackground,
                            contentColor = Color.White
                        ),
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_right),
                            contentDescription = null
                        )
                    }
                }
            }
            // Only incomplete activities get the info icon. On completed cards the text column
            // also takes the width the icon would have used.
            if (!isCompleted) {
                // clickable comes before padding in the modifier chain, so the touch area includes
                // the padding. It is 16 + 2×16 = 48dp wide and 16 + 2×12 = 40dp high, while the
                // drawn glyph stays 16dp.
                Icon(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            onInfoIconClick()
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .size(16.dp),
                    tint = Colors.primary
                )
            }
        }
    }
}

/**
 * Draws the surface-colored summary card for module learning. It has a 160dp progress ring showing
 * either a check icon or the progress text in its center, with the completed-modules label
 * beneath. Below the ring come a description and up to three status rows (available, locked,
 * failed) from learningModulesStatus.
 */
@Composable
fun ModulesLearningOverviewCard(achievements: TesterAchievementsData) {
    Card(
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = Colors.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        // Only top and horizontal padding are set. The bottom spacing comes from the description's
        // vertical padding, or from the status rows and their trailing Spacer.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box paints a translucent circle behind the ring. It centers all three layers on
            // one point: the backdrop, the indicator and the center column.
            Box(
                modifier = Modifier
                    .background(Color(0x14FFFFFF), CircleShape)
                    .size(160.dp),
                contentAlignment = Alignment.Center
            ) {
                // modulesLearningProgress is read inside the progress lambda as the determinate
                // indicator's fraction, which runs from 0 to 1. StrokeCap.Butt keeps the arc ends
                // square, so the filled part stops exactly at the progress angle.
                CircularProgressIndicator(
                    progress = { achievements.modulesLearningProgress },
                    modifier = Modifier.size(160.dp),
                    color = Colors.accent,
                    strokeWidth = 8.dp,
                    trackColor = Color(0x02FFFFFF),
                    strokeCap = StrokeCap.Butt
                )
                // allModulesCompleted() is evaluated once per composition. The result picks the
                // center content and the label color, so the two always agree.
                val allModulesCompleted = achievements.allModulesCompleted()
                // The 144dp size is the 160dp ring minus its 8dp stroke on both sides (160 − 2×8),
                // so the content fits inside the ring. The 12dp bottom padding sits outside that
                // size, making the child 156dp tall. Centered in the 160dp Box, its content
                // therefore sits 6dp above the ring's center.
                Column(
                    modifier = Modifier
                        .padding(bottom = 12.dp)
                        .size(144.dp)
                        .clip(CircleShape),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // When all modules are done, a check icon in the accent color replaces the
                    // numeric progress. Otherwise the progress text is shown.
                    if (allModulesCompleted) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_check_circle_filled),
                            contentDescription = null,
                            modifier = Modifier
                                .size(40.dp)
                                .padding(bottom = 2.dp),
                            tint = Colors.accent
                        )
                    } else {
                        // The progress text is held to one line and ellipsized, so a long string
                        // cannot wrap inside the small circle.
                        Text(
                            text = achievements.modulesLearningProgressText,
                            modifier = Modifier
                                .wrapContentWidth(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 32.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = FontFamily.SansSerif
                            )
                        )
                    }
                    // The label is capped at 124dp wide and three lines to stay inside the 144dp
                    // circle. It turns accent-colored together with the check icon once all
                    // modules are completed.
                    Text(
                        text = achievements.completedModulesLabel,
                        modifier = Modifier
                            .widthIn(max = 124.dp),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = TextStyle(
                            color = if (allModulesCompleted) Colors.accent else Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.SansSerif
                        )
                    )
                }
            }
            // The description spans the card width with 16dp above and below. That gap is also the
            // card's bottom margin when no status rows follow.
            Text(
                text = achievements.learningModulesDescription,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    lineHeight = 20.sp
                )
            )
            // The status block is drawn only when the status object reports isNotEmpty. Each of
            // the three rows is then checked separately, so any combination of them may appear.
            val learningModulesStatus = achievements.learningModulesStatus
            if (learningModulesStatus.isNotEmpty) {
                // This row shows available modules, with a white icon and white text and 12dp
                // below it.
                if (learningModulesStatus.hasAvailableModulesStatus()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_status_available_modules_learning),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp),
                            tint = Color.White
                        )
                        Text(
                            text = learningModulesStatus.availableModulesStatus,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 8.dp),
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.SansSerif,
                                lineHeight = 20.sp
                            )
                        )
                    }
                }
                // This row shows locked modules, with the same layout as the available row but a
                // lock icon.
                if (learningModulesStatus.hasLockedModulesStatus()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_lock),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp),
                            tint = Color.White
                        )
                        Text(
                            text = learningModulesStatus.lockedModulesStatus,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 8.dp),
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.SansSerif,
                                lineHeight = 20.sp
                            )
                        )
                    }
                }
                // This row shows failed modules. It is the only row that tints its icon with the
                // error color; its text stays white like the others.
                if (learningModulesStatus.hasFailedModulesStatus()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_cross_circle_filled),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp),
                            tint = Colors.error
                        )
                        Text(
                            text = learningModulesStatus.failedModulesStatus,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 8.dp),
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.SansSerif,
                                lineHeight = 20.sp
                            )
                        )
                    }
                }
                // Adds 4dp to the last row's 12dp bottom padding, giving 16dp below the status
                // block. That matches the gap under the description when there are no rows.
                Spacer(modifier = Modifier.height(4.dp))
            }
        }
    }
}

/**
 * Draws the profile strength card. Its clickable header holds a 40dp progress ring, a fixed title,
 * the brineTro text and an arrow. When profileMandatoryData is not empty, the header is followed
 * by a divider, an optional title and description, and one clickable row per mandatory item. A
 * header tap calls onNavigateToBrineTro. An item tap calls onNavigateToMissingProfileSettings with
 * that item's profileItemType and externalLink.
 */
@Composable
fun BrineTroCard(
    brineTro: TesterBrineTroData,
    onNavigateToBrineTro: () -> Unit,
    onNavigateToMissingProfileSettings: (BrineTroSectionItemType, String) -> Unit
) {
    Card(
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        Column {
            // clickable sits before padding, so the whole header, including its 16dp padding, is
            // one touch target with an edge-to-edge ripple.
            Row(
                modifier = Modifier
                    .clickable { onNavigateToBrineTro() }
                    .padding(16.dp)
            ) {
                // The transparent background adds no visible fill. The Box only stacks the ring
                // and the optional check icon on a shared center.
                Box(
                    modifier = Modifier
                        .background(Color.Transparent, CircleShape)
                        .size(40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // getBrineTroIndex() is read inside the progress lambda as the ring's
                    // fraction. The hint-colored track shows the unfilled rest.
                    CircularProgressIndicator(
                        progress = { brineTro.getBrineTroIndex() },
                        modifier = Modifier.size(40.dp),
                        color = Colors.accent,
                        strokeWidth = 6.dp,
                        trackColor = Colors.hint,
                        strokeCap = StrokeCap.Butt
                    )
                    // The 20dp check is drawn inside the 40dp ring only when the profile is filled
                    // completely. Otherwise the middle of the ring stays empty.
                    if (brineTro.profileFilledCompletely()) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_check_circle_filled),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp),
                            tint = Colors.accent
                        )
                    }
                }
                // weight(1f) gives the title and text the width left between the 40dp ring and the
                // 20dp arrow, with 16dp on each side.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f)
                ) {
                    Text(
                        text = stringResource(id = R.string.label_profile_strength),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamily.SansSerif,
                            lineHeight = 22.sp
                        )
                    )
                    // This secondary line under the fixed title comes from getBrineTroText() on
                    // each composition.
                    Text(
                        text = brineTro.getBrineTroText(),
                        style = TextStyle(
                            color = Colors.primary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.SansSerif,
                            lineHeight = 20.sp
                        )
                    )
                }
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp),
                    tint = Colors.primary
                )
            }
            // The whole section below the header, divider included, is skipped when
            // profileMandatory.isNotEmpty() is false. A card with no mandatory data therefore ends
            // right after the header.
            val profileMandatory = brineTro.profileMandatoryData
            if (profileMandatory.isNotEmpty()) {
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = Colors.hint
                )
                // The title and description are each skipped when blank. The 12dp Spacer that
                // follows still separates the divider from the item rows.
                if (!profileMandatory.title.isBlank()) {
                    Text(
                        text = profileMandatory.title,
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 16.dp),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamily.SansSerif,
                            lineHeight = 20.sp
                        )
                    )
                }
                if (!profileMandatory.description.isBlank()) {
                    Text(
                        text = profileMandatory.description,
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .padding(horizontal = 16.dp),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.SansSerif,
                            lineHeight = 20.sp
                        )
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                // Emits one row per mandatory item, in list order. Modifier order matters here.
                // The outer 16dp/4dp padding acts as a margin. The background and click ripple
                // cover the rounded area inside it. The inner 16dp/12dp padding only spaces the
                // title from the row's edge.
                profileMandatory.mandatoryItems.forEach { missingItem ->
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 4.dp)
                            .fillMaxWidth()
                            .background(Colors.hint, RoundedCornerShape(5.dp))
                            .clickable {
                                // Both values of the tapped item are forwarded unchanged to the
                                // caller.
                                onNavigateToMissingProfileSettings.invoke(
                                    missingItem.profileItemType,
                                    missingItem.externalLink
                                )
                            }
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    ) {
                        // weight(1f) lets the title take all free width and wrap, which keeps the
                        // 20dp arrow at the end of the row.
                        Text(
                            text = missingItem.title,
                            modifier = Modifier.weight(1f),
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.SansSerif,
                                lineHeight = 20.sp
                            )
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_right),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp),
                            tint = Colors.primary
                        )
                    }
                }
                // Closes the section with 12dp below the last item row, or below the description
                // when the item list is empty.
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

/**
 * Entry point of the screen. It lays out the cards in a fixed order and passes the two navigation
 * callbacks straight to BrineTroCard. For learning activities it builds one lambda per item that
 * calls onLearningActivityItemInfoAction with that activity, so LearningActivityCard only exposes
 * a plain click.
 */
@Composable
fun TesterAchievementsView(
    achievements: TesterAchievementsData,
    onNavigateToBrineTro: () -> Unit,
    onNavigateToMissingProfileSettings: (BrineTroSectionItemType, String) -> Unit,
    onLearningActivityItemInfoAction: (LearningActivityData) -> Unit
) {
    // The LazyColumn composes only the entries that are visible. The two summary cards are always
    // its first two entries.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            ModulesLearningOverviewCard(achievements)
        }
        item {
            BrineTroCard(
                achievements.brineTro,
                onNavigateToBrineTro,
                onNavigateToMissingProfileSettings
            )
        }
        // The header and activity cards are added only when learningActivities reports
        // isNotEmpty(). Otherwise the list goes straight to the trailing spacer.
        if (achievements.learningActivities.isNotEmpty()) {
            item {
                // The header has horizontal padding only. It sits directly under the profile card,
                // and the only gap below it is the first activity card's 8dp top padding.
                Text(
                    text = achievements.learningActivities.learningActivityProgressText,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
            val learningActivities = achievements.learningActivities.activities
            // Emits one LearningActivityCard per activity, in list order. Each info lambda
            // captures the activity of its own row.
            items(learningActivities) { learningActivity ->
                LearningActivityCard(
                    learningActivity,
                    onInfoIconClick = { onLearningActivityItemInfoAction(learningActivity) }
                )
            }
        }
        // A final 16dp Spacer keeps the last card off the bottom edge, because every card has only
        // top padding.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
