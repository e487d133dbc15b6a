/*
 * Builds the notification settings screen as one scrolling list: an optional banner asking the
 * user to turn on push notifications, then one section per notification group, each listing its
 * items as tappable rows. All content comes from the passed-in parameters, and no state is held
 * here, so each recomposition redraws from the current settings and push flag. Taps travel upward
 * through callbacks: an item row hands its own item data to onItemClick, which is passed unchanged
 * through the group view, and the banner button calls onNavigateToAppSettings.
 */
package app.profile.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Colors
import io.test.android.R
import io.test.android.data.model.NotificationGroupData
import io.test.android.data.model.NotificationItemData
import io.test.android.data.model.NotificationParametersData

@Composable
fun NotificationGroupSettingsScreen(
    settings: NotificationParametersData,
    pushEnabled: Boolean,
    onNavigateToAppSettings: () -> Unit,
    onItemClick: (NotificationItemData) -> Unit
) {
    // The background is applied before the padding, so the border color also fills the 16dp inset
    // around the content.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Colors.border)
            .padding(16.dp)
    ) {
        // The hint to enable push notifications is shown only while they are off
        if (!pushEnabled) {
            // As the first item, the banner always sits above every group section.
            item {
                TurnOnPushNotificationView(
                    onNavigateToAppSettings = onNavigateToAppSettings
                )
            }
        }

        if (settings.notificationGroups.isNotEmpty()) {
            val notificationGroups = settings.notificationGroups
            // Each group becomes one lazy item, so its header, rows and trailing spacer are
            // composed together. No key is given, so items are identified by their position in the
            // list.
            items(notificationGroups) { groupData ->
                NotificationGroupView(groupData, onItemClick = onItemClick)
            }
        }
    }
}

/**
 * Emits a header, the rows and a spacer with no container of its own, so they are laid out by
 * whatever encloses the call.
 */
@Composable
fun NotificationGroupView(
    notificationGroupData: NotificationGroupData,
    onItemClick: (NotificationItemData) -> Unit
) {
    val notificationItems = notificationGroupData.notificationItems

    // A group with no items draws nothing at all: no header and no spacer, so it adds no height to
    // the list.
    if (notificationItems.isNotEmpty()) {
        Text(
            notificationGroupData.label,
            modifier = Modifier.padding(bottom = 8.dp),
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.Default
            )
        )

        // The rows are not lazy, so every item in a group is composed at once whenever that
        // group's lazy item is shown.
        notificationGroupData.notificationItems.forEach { itemData ->
            NotificationItemView(itemData, onItemClick = onItemClick)
        }

        // The 32dp gap separates one group from the next, and the last group is also followed by
        // it.
        Spacer(
            modifier = Modifier
                .height(32.dp)
        )
    }
}

@Composable
fun NotificationItemView(
    notificationItemData: NotificationItemData,
    onItemClick: (NotificationItemData) -> Unit
) {
    // The whole 44dp-high row is the tap target, and the click passes back the same item object
    // the row was built from.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clickable { onItemClick(notificationItemData) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width the arrow does not use, which keeps the arrow
        // against the right edge.
        Text(
            notificationItemData.label,
            modifier = Modifier
                .weight(1f),
            style = TextStyle(
                color = Colors.shadow,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default
            )
        )

        Icon(
            painterResource(R.drawable.ic_arrow_right_small),
            contentDescription = null,
            tint = Colors.onBackground
        )
    }
}

@Composable
fun TurnOnPushNotificationView(
    onNavigateToAppSettings: () -> Unit
) {
    // The 20dp bottom padding comes before the background, so that gap sits outside the accent
    // fill. The padding after the background insets the content within the fill.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp)
            .background(
                color = Colors.accent,
                shape = RoundedCornerShape(5.dp)
            )
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
    ) {
        Column {
            Row {
                Icon(
                    painterResource(R.drawable.ic_exclamation_filled),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp),
                    tint = Color.White
                )

                Text(
                    stringResource(R.string.header_turn_on_push_notifications),
                    modifier = Modifier
                        .padding(start = 8.dp),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.Default,
                        lineHeight = 20.sp
                    ),
                )
            }

            // The 28dp start inset equals the 20dp icon plus the header's 8dp start padding, so
            // the message lines up under the header text.
            Text(
                stringResource(R.string.message_turn_on_push_notifications),
                modifier = Modifier
                    .padding(top = 8.dp, start = 28.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default,
                    textAlign = TextAlign.Start,
                    lineHeight = 18.sp
                )
            )

            // Zero content padding removes the button's default inner spacing, so the label fits
            // in the fixed 44dp height.
            Button(
                onClick = { onNavigateToAppSettings() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .height(44.dp),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Colors.shadow
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(
                    stringResource(R.string.button_turn_on_device_notification),
                    fontSize = 16.sp,
                )
            }
        }
    }
}
