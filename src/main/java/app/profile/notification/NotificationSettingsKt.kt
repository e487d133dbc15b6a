/*
 * Renders the notification settings for one item as a scrolling list: a heading, then one row per
 * delivery option with an on/off switch and, when switched on, a radio group of frequencies. The
 * composables hold no settings state of their own. Every change is reported by building a modified
 * copy of the delivery option and passing it to onUpdateDeliveryOptionSettings. The screen only
 * shows the change once the caller supplies updated data and recomposition runs.
 * NotificationItemSettingsScreen passes that one callback unchanged to each
 * NotificationDeliveryOptionView.
 */
package app.profile.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Colors
import io.test.android.R
import io.test.android.data.model.NotificationDeliveryOptionData
import io.test.android.data.model.NotificationFrequencyData
import io.test.android.data.model.NotificationItemData

/**
 * Draws one delivery option: icon, label and description beside a switch, followed by its
 * frequency choices. The switch and the frequency rows both read the option's own enabled flags,
 * so what is drawn mirrors the data passed in. Each interaction sends back a whole copy of the
 * option rather than a single field.
 */
@Composable
fun NotificationDeliveryOptionView(
    deliveryOption: NotificationDeliveryOptionData,
    onUpdateDeliveryOptionSettings: (NotificationDeliveryOptionData) -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = 14.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An icon id of 0 means no icon, since Android never assigns 0 as a resource id. It is
            // skipped rather than handed to painterResource, and the text column then starts at
            // the left edge.
            deliveryOption.optionType.iconId.takeIf { it != 0 }?.let {
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
            // Weight 1f lets the text column take all the width the icon and switch leave, which
            // keeps the switch at the end. Long label or description text is cut to one line with
            // an ellipsis.
            Column(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .weight(1f)
            ) {
                Text(
                    text = deliveryOption.label,
                    modifier = Modifier.padding(bottom = 2.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = Colors.shadow,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Default
                    )
                )
                Text(
                    text = deliveryOption.description,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = Colors.onSecondary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Default
                    )
                )
            }
            // Toggling sends a copy with only enabled changed. The frequencies list is copied as
            // is, so a previously chosen frequency comes back when the option is switched on
            // again.
            Switch(
                checked = deliveryOption.enabled,
                onCheckedChange = {
                    onUpdateDeliveryOptionSettings(deliveryOption.copy(enabled = it))
                },
                modifier = Modifier.semantics {
                    // The icon has no content description, so the label is what screen readers
                    // announce for the switch.
                    contentDescription = deliveryOption.label
                },
                colors = SwitchDefaults.colors(
                    checkedTrackColor = Colors.primary,
                    checkedBorderColor = Colors.primary,
                    uncheckedTrackColor = Colors.error,
                    uncheckedBorderColor = Colors.onBackground,
                    uncheckedThumbColor = Colors.onBackground
                )
            )
        }

        // Frequencies are shown only while the option is on and has at least one; an empty list
        // shows nothing even when the option is enabled.
        if (deliveryOption.enabled && deliveryOption.frequencies.isNotEmpty()) {
            val (selectedFrequency, setSelectedFrequency) = remember { mutableStateOf(NotificationFrequencyData()) }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 4.dp)
                    .selectableGroup()
            ) {
                // Each row is drawn as selected from frequency.enabled in the incoming data, so
                // several rows can appear selected if the data has several enabled. Tapping a row
                // rebuilds the whole list, enabling each frequency whose name equals the tapped
                // one and disabling the rest. For example, with daily enabled and weekly disabled,
                // tapping weekly sends daily disabled and weekly enabled. Matching is by name, so
                // two entries sharing a name are enabled together.
                deliveryOption.frequencies.forEach { frequency ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(44.dp)
                            .selectable(
                                selected = frequency.enabled,
                                role = Role.RadioButton,
                                onClick = {
                                    setSelectedFrequency(frequency)
                                    // Only the chosen frequency stays enabled
                                    onUpdateDeliveryOptionSettings(
                                        deliveryOption.copy(
                                            frequencies = deliveryOption.frequencies.map { it.copy(enabled = it.name == frequency.name) }
                                        )
                                    )
                                }
                            )
                            .padding(horizontal = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // onClick is null, so the radio button takes no clicks of its own. The
                        // selectable row handles the tap and announces the radio role, giving one
                        // touch target for button and label.
                        RadioButton(
                            selected = frequency.enabled,
                            onClick = null,
                            colors = RadioButtonDefaults.colors(
                                selectedColor = Colors.primary,
                                unselectedColor = Colors.error
                            )
                        )
                        Text(
                            text = frequency.label,
                            modifier = Modifier.padding(start = 12.dp),
                            style = TextStyle(
                                color = Colors.shadow,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.Default
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out the heading, then one NotificationDeliveryOptionView per delivery option in list order,
 * inside a full-screen lazy list on the border color with 16dp padding.
 */
@Composable
fun NotificationItemSettingsScreen(
    itemSettings: NotificationItemData,
    onUpdateDeliveryOptionSettings: (NotificationDeliveryOptionData) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.border)
            .padding(16.dp)
    ) {
        item {
            Header()
        }
        // Items carry no key, so they are identified by their position in
        // notificationDeliveryOptions.
        items(itemSettings.notificationDeliveryOptions) { deliveryOption ->
            NotificationDeliveryOptionView(
                deliveryOption = deliveryOption,
                onUpdateDeliveryOptionSettings = onUpdateDeliveryOptionSettings
            )
        }
    }
}

// The list's heading; written from its compiled form, ComposableSingletonsNotificationItemSettings' lambda-1.
@Composable
private fun Header() {
    // The text comes from a string resource, while the color is fixed black rather than taken from
    // Colors like the rest of the screen.
    Text(
        text = stringResource(R.string.header_notification_item_settings),
        modifier = Modifier.padding(bottom = 8.dp),
        style = TextStyle(color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default)
    )
}
