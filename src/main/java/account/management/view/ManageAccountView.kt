/*
 * Renders an account-management settings screen as a scrollable Compose column.
 * AccountManagementSettingsView is the entry point. It shows the title, then each field through
 * AccountManagementFieldItemView, which picks either an info box with an optional link button or a
 * read-only label-and-value block. It ends with either the paid-test section or the delete-account
 * section, never both. No state is held here; subscription and delete actions leave through the
 * callbacks the caller supplies, while the info box's button hands its link to UrlUtils.openLink
 * directly.
 */
package account.management.view

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.test.android.R
import io.test.android.data.model.AccountManagementData
import io.test.android.data.model.AccountManagementFieldData
import io.test.android.data.model.PaidTestDetailsData
import app.theme.Colors
import app.support.ErrorDialogs as UrlUtils

/**
 * Dispatches on the field's runtime subtype; a field matching neither branch renders nothing.
 */
@Composable
fun AccountManagementFieldItemView(field: AccountManagementFieldData) {
    when (field) {
        is AccountManagementFieldData.AccountManagementAdditionalData -> AdditionalDataFieldView(
            field
        )
        is AccountManagementFieldData.TextInputSettingField -> InputTextSettingFieldView(field)
    }
}

/**
 * Top-level screen. onPaidTestsNotificationSubscription receives the requested new subscription
 * state, not the current one, and onDeleteAccountAction is only invoked from the delete row's
 * click.
 */
@Composable
fun AccountManagementSettingsView(
    accountSettings: AccountManagementData,
    onPaidTestsNotificationSubscription: (subscribe: Boolean) -> Unit,
    onDeleteAccountAction: () -> Unit
) {
    // verticalScroll comes before padding, so the 16dp inset sits inside the scrolled content and
    // scrolls with it instead of staying fixed at the edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        Text(
            text = accountSettings.title,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
        )

        // Fields render in list order; an empty list leaves only the title and the closing
        // section.
        accountSettings.accountManagementFields.forEach {
            AccountManagementFieldItemView(it)
        }

        // Exactly one closing section appears: the delete-account entry is reachable only when
        // paidTestDetails.isNotEmpty() returns false.
        if (accountSettings.paidTestDetails.isNotEmpty())
            // The wrapping lambda forwards the boolean unchanged to the caller's callback.
            PaidTestDetailsView(
                paidTestDetails = accountSettings.paidTestDetails,
                onPaidTestsNotificationSubscription = {
                    onPaidTestsNotificationSubscription(it)
                }
            )
        else
            DeleteAccountView(
                onDeleteAccountAction = onDeleteAccountAction
            )

    }
}

/**
 * Info box for an additional-data field: an icon with the message, plus an external-link button
 * when the field reports an action.
 */
@Composable
fun AdditionalDataFieldView(
    additionalData: AccountManagementFieldData.AccountManagementAdditionalData
) {
    // Modifier order matters: paddings before background act as outer margin, those after it as
    // inner spacing. For position 1 the box gets 8dp + 12dp = 20dp above it; for any other
    // position it gets 12dp. Inside, the content is inset 16dp horizontally, 12dp at the top and
    // 16dp at the bottom.
    Column(
        modifier = Modifier
            .padding(top = if (additionalData.position == 1) 8.dp else 0.dp)
            .padding(vertical = 12.dp)
            .background(Colors.infoBackground, RoundedCornerShape(5.dp))
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp, bottom = 16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_exclamation_circle),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp),
                tint = Colors.shadow
            )

            Text(
                text = additionalData.message,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                style = TextStyle(
                    color = Colors.secondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif,
                    lineHeight = 18.sp,
                    lineHeightStyle = LineHeightStyle.Default
                )
            )
        }

        // Without an action only the icon and message render, so actionText and link are not used.
        if (additionalData.hasAction()) {
            // The context is read during composition and captured by the click lambda, because
            // composition locals cannot be read inside the non-composable onClick.
            val context = LocalContext.current
            Button(
                onClick = {
                    openLink(context, additionalData)
                },
                modifier = Modifier
                    .padding(top = 14.dp)
                    .fillMaxWidth()
                    .height(44.dp),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Colors.shadow,
                    contentColor = Color.White
                ),
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_link_external),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(20.dp)
                )

                Text(
                    text = additionalData.actionText,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif
                    )
                )
            }
        }
    }
}

/**
 * Passes only the field's link to UrlUtils.openLink; the message and actionText play no part in
 * the click.
 */
private fun openLink(context: Context, data: AccountManagementFieldData.AccountManagementAdditionalData) {
    UrlUtils.openLink(context, data.link)
}

@Composable
fun DeleteAccountView(onDeleteAccountAction: () -> Unit) {
    // Danger-zone section: a heading, a clickable delete row and a warning note, separated from
    // the content above by 24dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
    ) {
        Text(
            text = stringResource(R.string.label_danger_zone),
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
        )

        // clickable follows the 12dp top padding, so the gap above the row does not react to taps.
        // Because it precedes border, background and inner padding, the whole bordered box,
        // including its 16dp inset, is the tap target.
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .clickable {
                    onDeleteAccountAction()
                }
                .border(BorderStroke(1.dp, Colors.onPrimary), RoundedCornerShape(5.dp))
                .background(Color.White, RoundedCornerShape(5.dp))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_delete_account),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )

            // weight(1f) lets the label take the remaining width, which pushes the arrow image to
            // the row's end edge.
            Text(
                text = stringResource(R.string.label_delete_account),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif
                )
            )

            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right_small_dark_gray),
                contentDescription = null,
                modifier = Modifier.size(10.dp, 20.dp)
            )
        }

        // The warning note is always shown under the delete row, in the error color at 12sp.
        Text(
            text = stringResource(R.string.note_delete_account_is_destructive_action),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            style = TextStyle(
                color = Colors.error,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif,
                lineHeight = 16.sp,
                lineHeightStyle = LineHeightStyle.Default
            )
        )
    }
}

/**
 * Shows the setting's label and current value as plain text; nothing here lets the user edit the
 * value.
 */
@Composable
fun InputTextSettingFieldView(textInputField: AccountManagementFieldData.TextInputSettingField) {
    Column(
        modifier = Modifier
            .padding(vertical = 12.dp)
    ) {
        Text(
            text = textInputField.label,
            style = TextStyle(
                color = Colors.secondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
        )

        // background is applied before border, so the 1dp border is drawn over the filled rounded
        // box. wrapContentHeight lets a long value grow the box instead of being clipped.
        Box(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color(0xFFF5F5F5), RoundedCornerShape(5.dp))
                .border(1.dp, Colors.onPrimary, RoundedCornerShape(5.dp))
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            Text(
                text = textInputField.value,
                style = TextStyle(
                    color = Colors.secondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif
                )
            )
        }
    }
}

/**
 * Paid-test section: title and description always appear. The notifications label and the
 * subscription-info box appear only when their text is not blank. A full-width button ends the
 * section.
 */
@Composable
fun PaidTestDetailsView(
    paidTestDetails: PaidTestDetailsData,
    onPaidTestsNotificationSubscription: (subscribe: Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
    ) {
        Text(
            text = paidTestDetails.title,
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
        )

        Text(
            text = paidTestDetails.description,
            modifier = Modifier.padding(top = 12.dp),
            style = TextStyle(
                color = Colors.secondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif
            )
        )

        // isNotBlank also hides the label when it holds only whitespace, not just when it is
        // empty.
        if (paidTestDetails.testNotificationsLabel.isNotBlank()) {
            Text(
                text = paidTestDetails.testNotificationsLabel,
                modifier = Modifier.padding(top = 16.dp),
                style = TextStyle(
                    color = Colors.secondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif
                )
            )
        }

        // The info row with the check icon is skipped for blank text, so the button then follows
        // the label or description directly.
        if (paidTestDetails.notificationsSubscriptionInfo.isNotBlank()) {
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .background(Colors.hint, RoundedCornerShape(5.dp))
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_check_circle),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp),
                    tint = Colors.accent
                )

                Text(
                    text = paidTestDetails.notificationsSubscriptionInfo,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp),
                    style = TextStyle(
                        color = Colors.secondary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif,
                        lineHeight = 18.sp,
                        lineHeightStyle = LineHeightStyle.Default
                    )
                )
            }
        }

        // A subscribed user sees an outlined button, otherwise a filled one
        val testNotificationsValue = paidTestDetails.testNotificationsValue
        // The click always requests the opposite of the current value. When testNotificationsValue
        // is true, a tap sends false; the button is then white with a shadow-colored 2dp border
        // and text. When it is false, a tap sends true; the button is filled with the shadow
        // color, has white text and a 0dp border.
        Button(
            onClick = {
                onPaidTestsNotificationSubscription(!testNotificationsValue)
            },
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(44.dp),
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (testNotificationsValue) Color.White else Colors.shadow,
                contentColor = if (testNotificationsValue) Colors.shadow else Color.White
            ),
            border = BorderStroke(if (testNotificationsValue) 2.dp else 0.dp, Colors.shadow),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            // The style sets no color, so the text takes the button's contentColor and follows the
            // subscribed and unsubscribed colors above. maxLines = 1 keeps the button at its fixed
            // 44dp height.
            Text(
                text = paidTestDetails.notificationsSubscriptionActionText,
                maxLines = 1,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif
                )
            )
        }
    }
}
