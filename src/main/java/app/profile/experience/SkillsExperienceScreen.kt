/*
 * Shows a profile's skills and experience settings as one scrolling list with up to three titled
 * sections, and passes user actions out through callbacks. The screen composable wraps the list in
 * the app theme and a scaffold whose top bar holds only a back button. It reads the data from the
 * view model and sends employment deletions back to that view model. Each field in a section is
 * routed by its subtype either to a selectable text row or to an employment history block. Both
 * navigation paths call the NavController with the field's key as the route, and the only state
 * held here is the list's scroll position.
 */
package app.profile.experience

import androidx.navigation.NavController
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.Colors
import io.test.android.R
import io.test.android.data.model.ItemWithCaptionFieldData
import io.test.android.data.model.SkillsAndExperienceData
import io.test.android.data.model.SkillsExperienceFieldData

/**
 * Entry composable for the screen. It owns no state of its own: the data comes from the view
 * model, back navigation goes to the caller's callback, and field navigation goes to the
 * NavController.
 */
@Composable
fun SkillsAndExperienceDetailsScreen(
    navController: NavController,
    viewModel: SkillsExperienceViewModel,
    onBackAction: () -> Unit
) {
    AppTheme {
        // The top bar holds a single back icon with no title, and the icon has no content
        // description, so screen readers get no label for it.
        Scaffold(
            topBar = {
                IconButton(onClick = onBackAction) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_left),
                        contentDescription = null,
                        tint = Colors.getOnBackground()
                    )
                }
            }
        ) { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // The child reports only an employment id. This lambda forwards that id to the
                // view model under the parameter name employmentHistoryId.
                SkillsAndExperienceSettingsView(
                    viewModel.skillsAndExperienceData,
                    navController
                ) { employmentId ->
                    viewModel.deleteEmploymentHistoryFromDb(employmentHistoryId = employmentId)
                }
            }
        }
    }
}

/**
 * Builds the lazy list from the three sections in a fixed order: Engineering, then Work
 * Experience, then Education. Each section is a plain text header item followed by one row per
 * setting field.
 */
@Composable
fun SkillsAndExperienceSettingsView(
    settings: SkillsAndExperienceData,
    navController: NavController,
    onDeleteEmployment: (employmentHistoryId: String) -> Unit
) {
    // Remembered so the scroll position survives recomposition, for example after a deletion
    // changes the data.
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        state = listState
    ) {
        // A section whose isNotEmpty is false adds neither its header nor its rows, so an empty
        // section leaves no gap.
        if (settings.engineeringSettings.isNotEmpty()) {
            // The header item is given no key, so the list falls back to its position in the list.
            item {
                Text(
                    text = "Engineering",
                    modifier = Modifier.padding(4.dp),
                    style = TextStyle(color = Colors.getOnBackground(), fontSize = 14.sp)
                )
            }
            val settingFields = settings.engineeringSettings.settingFields
            // Lazy list keys must be unique across the whole list, not only within this section. A
            // field key that appears twice, here or in another section, makes the list throw at
            // runtime. Both navigation callbacks do the same thing: they navigate to the key they
            // receive.
            items(settingFields, key = { field -> field.key }) { field ->
                SkillAndExperienceFieldView(
                    skillAndExperienceField = field,
                    onDeleteEmployment = onDeleteEmployment,
                    onNavigateToFieldSelectionPage = { key -> navController.navigate(key) },
                    onNavigateToAddEmploymentPage = { key -> navController.navigate(key) }
                )
            }
        }

        // Same pattern as the Engineering section, using the work experience settings.
        if (settings.workExperienceSettings.isNotEmpty()) {
            item {
                Text(
                    text = "Work Experience",
                    modifier = Modifier.padding(4.dp),
                    style = TextStyle(color = Colors.getOnBackground(), fontSize = 14.sp)
                )
            }
            val settingFields = settings.workExperienceSettings.settingFields
            // These keys share the list with the other two sections, so they must not collide with
            // engineering or education keys.
            items(settingFields, key = { field -> field.key }) { field ->
                SkillAndExperienceFieldView(
                    skillAndExperienceField = field,
                    onDeleteEmployment = onDeleteEmployment,
                    onNavigateToFieldSelectionPage = { key -> navController.navigate(key) },
                    onNavigateToAddEmploymentPage = { key -> navController.navigate(key) }
                )
            }
        }

        // Same pattern again for education. It is the last section, so it appears at the bottom of
        // the list.
        if (settings.educationSettings.isNotEmpty()) {
            item {
                Text(
                    text = "Education",
                    modifier = Modifier.padding(4.dp),
                    style = TextStyle(color = Colors.getOnBackground(), fontSize = 14.sp)
                )
            }
            val settingFields = settings.educationSettings.settingFields
            items(settingFields, key = { field -> field.key }) { field ->
                SkillAndExperienceFieldView(
                    skillAndExperienceField = field,
                    onDeleteEmployment = onDeleteEmployment,
                    onNavigateToFieldSelectionPage = { key -> navController.navigate(key) },
                    onNavigateToAddEmploymentPage = { key -> navController.navigate(key) }
                )
            }
        }
    }
}

/**
 * Draws an employment history field in this order: its label, one card per stored employment, an
 * add button, and an optional HTML hint below them. The add callback takes no argument because the
 * caller has already bound the field key to it.
 */
@Composable
fun EmploymentHistoryFieldView(
    field: SkillsExperienceFieldData.EmploymentHistoryField,
    onDeleteEmployment: (employmentHistoryId: String) -> Unit,
    onNavigateToAddEmploymentPage: () -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = 12.dp)
    ) {
        Text(
            text = field.label,
            style = TextStyle(
                color = Colors.getOnBackground(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif
            )
        )

        // The cards are composed eagerly inside this Column, not as separate lazy items. With an
        // empty values list, only the label, the button and the hint appear.
        field.values.forEach { item ->
            EmploymentHistoryFiledItemView(item, onDeleteEmployment)
        }

        // The button always shows, whether or not any employments exist, and a tap only calls the
        // parameterless add callback.
        OutlinedButton(
            onClick = {
                onNavigateToAddEmploymentPage()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 4.dp)
                .height(44.dp),
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = Color.White,
                contentColor = Colors.getPrimary()
            ),
            border = BorderStroke(width = 1.dp, color = Colors.getOnPrimary()),
            contentPadding = PaddingValues(0.dp)
        ) {
            Text(text = stringResource(R.string.label_add_employment_history))
        }

        // A blank hint, including one that is only whitespace, produces no text at all, so no
        // empty padding is left under the button.
        if (field.hint.isNotBlank()) {
            // The hint is HTML; its links are drawn in the primary colour
            Text(
                text = AnnotatedString.fromHtml(
                    field.hint,
                    linkStyles = TextLinkStyles(
                        style = SpanStyle(color = Colors.getPrimary())
                    )
                ),
                modifier = Modifier.padding(vertical = 4.dp),
                style = TextStyle(
                    color = Colors.secondaryText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif
                )
            )
        }
    }
}

/**
 * One employment card: the value with an optional caption underneath, and a remove icon on the
 * right. Tapping the icon calls the delete callback right away with the item's id; this composable
 * asks for no confirmation.
 */
@Composable
fun EmploymentHistoryFiledItemView(
    employment: ItemWithCaptionFieldData,
    onDeleteEmployment: ((employmentHistoryId: String) -> Unit)
) {
    // The background and the border use the same 5dp rounded shape, so the white fill stays inside
    // the outline.
    Row(
        modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(5.dp)
            )
            .border(
                width = 1.dp,
                color = Colors.getOnPrimary(),
                shape = RoundedCornerShape(5.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the icon does not use, so long values
        // wrap instead of pushing the icon off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 12.dp)
                .padding(start = 16.dp)
        ) {
            Text(
                text = employment.value,
                style = TextStyle(
                    color = Colors.getOnBackground(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif
                )
            )

            // A blank caption is skipped entirely, so a card with no caption is shorter by that
            // line and its 2dp gap.
            if (employment.caption.isNotBlank()) {
                Text(
                    text = employment.caption,
                    modifier = Modifier.padding(top = 2.dp),
                    style = TextStyle(
                        color = Colors.secondaryText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif
                    )
                )
            }
        }

        // clickable comes before padding in the modifier chain, so the tap area includes the 16dp
        // of horizontal padding and the full 40dp height, not just the drawn glyph.
        Icon(
            painter = painterResource(id = R.drawable.ic_remove_setting_field),
            contentDescription = null,
            modifier = Modifier
                .clickable {
                    onDeleteEmployment(employment.id)
                }
                .padding(horizontal = 16.dp)
                .wrapContentWidth()
                .height(40.dp),
            tint = Colors.getOnSecondary()
        )
    }
}

/**
 * A row that opens a selection page for one field, showing its current value or a placeholder,
 * with an optional HTML hint below.
 */
@Composable
fun SelectableTextSettingFieldView(
    field: SkillsExperienceFieldData.SelectableTextField,
    onNavigateToFieldSelectionPage: (key: String) -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = 12.dp)
    ) {
        Text(
            text = field.label,
            style = TextStyle(
                color = Colors.getOnBackground(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif
            )
        )

        // When field.editable is false the row still looks the same, arrow included, but taps are
        // ignored. The padding comes last in the chain, so the clickable area, fill and border all
        // cover the padded region.
        Row(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 4.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(
                    enabled = field.editable,
                    onClick = {
                        onNavigateToFieldSelectionPage(field.key)
                    }
                )
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(5.dp)
                )
                .border(
                    width = 1.dp,
                    color = Colors.getOnPrimary(),
                    shape = RoundedCornerShape(5.dp)
                )
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty value shows the placeholder in italics
            val valueStyle = if (field.value.isNotBlank()) {
                // The filled and empty styles differ only in colour and font style. The size,
                // weight and family are the same.
                TextStyle(
                    color = Colors.getOnBackground(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontStyle = FontStyle.Normal,
                    fontFamily = FontFamily.SansSerif
                )
            } else {
                TextStyle(
                    color = Colors.placeholder,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontStyle = FontStyle.Italic,
                    fontFamily = FontFamily.SansSerif
                )
            }

            // This test uses isBlank, the exact opposite of the style test above, so the text and
            // the style always agree. For example, a value of "  " is treated as empty and shows
            // the please-select string in placeholder italics.
            Text(
                text = if (field.value.isBlank()) stringResource(R.string.hint_please_select) else field.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp)
                    .weight(1f),
                style = valueStyle
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                tint = Colors.getOnSecondary()
            )
        }

        // Formatted like the employment hint. A blank hint adds nothing below the row.
        if (field.hint.isNotBlank()) {
            Text(
                text = AnnotatedString.fromHtml(
                    field.hint,
                    linkStyles = TextLinkStyles(
                        style = SpanStyle(color = Colors.getPrimary())
                    )
                ),
                modifier = Modifier.padding(vertical = 4.dp),
                style = TextStyle(
                    color = Colors.secondaryText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.SansSerif
                )
            )
        }
    }
}

/**
 * Chooses a view by the field's subtype and adapts the callbacks to each view. The selectable row
 * passes its own key through. The employment block's parameterless add callback is bound here to
 * that field's key, so in both cases navigation receives the field's key.
 */
@Composable
fun SkillAndExperienceFieldView(
    skillAndExperienceField: SkillsExperienceFieldData,
    onDeleteEmployment: (employmentHistoryId: String) -> Unit,
    onNavigateToFieldSelectionPage: (key: String) -> Unit,
    onNavigateToAddEmploymentPage: (key: String) -> Unit
) {
    when (skillAndExperienceField) {
        is SkillsExperienceFieldData.SelectableTextField -> {
            // The key the row reports is the field.key it was given, which is the same key this
            // branch holds.
            SelectableTextSettingFieldView(
                field = skillAndExperienceField,
                onNavigateToFieldSelectionPage = {
                    onNavigateToFieldSelectionPage(it)
                }
            )
        }

        is SkillsExperienceFieldData.EmploymentHistoryField -> {
            // The delete callback passes the item id through unchanged. The add callback ignores
            // any per-item data and always uses the enclosing field's key.
            EmploymentHistoryFieldView(
                field = skillAndExperienceField,
                onDeleteEmployment = {
                    onDeleteEmployment(it)
                },
                onNavigateToAddEmploymentPage = {
                    onNavigateToAddEmploymentPage(skillAndExperienceField.key)
                }
            )
        }
    }
}
