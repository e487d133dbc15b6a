/*
 * Builds one lazily composed column from the submit state and the current comment values, with no
 * state of its own. Each keystroke is handed to updateFields with the field's type, and the input
 * shows whatever comments returns for that type on the next recomposition. Items come in a fixed
 * order: Singletons.lambda1, the field blocks, the error row while emptySuggestion is set, the
 * submit button, then Singletons.lambda3.
 */
package suggestion

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Colors
import bug.suggestion.`ComposableSingletons$BugImprovementSuggestionViewKt` as Singletons
import io.test.android.R
import io.test.android.data.model.BugSuggestionFieldType
import io.test.android.data.model.SubmitBugImprovementSuggestionState
import io.test.android.data.model.SuggestionCommentData

/**
 * The improvement suggestion form of BugImprovementSuggestionActivity (written from its call and the
 * ComposableSingletons of this file: header, missing-suggestion error, field hint, bottom spacer): per field of
 * [submitState] the bug's current content and an input for the suggestion, then the submit button.
 */
@Composable
fun suggestionView(
    submitState: SubmitBugImprovementSuggestionState,
    comments: SuggestionCommentData,
    updateFields: (String, BugSuggestionFieldType) -> Unit,
    onSubmitClick: () -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
    ) {
        item(content = Singletons.lambda1)
        // One block per entry of submitImprovementFields, in list order, each made of a label, its
        // content text and an input.
        items(submitState.submitImprovementFields) { field ->
            val fieldType = field.fieldData.fieldType
            Text(
                text = field.fieldData.label,
                modifier = Modifier.padding(top = 16.dp),
                color = Colors.titleText,
                fontSize = 14.sp,
            )
            // The content lines are joined with newlines into a single text, so an empty list
            // shows an empty text.
            Text(
                text = field.fieldContent.joinToString("\n"),
                modifier = Modifier.padding(top = 4.dp),
                color = Colors.secondaryText,
                fontSize = 14.sp,
            )
            // The value comes from comments, so typing changes the field only once the caller
            // stores the new text and recomposes. The test tag is the field type's fieldKey, which
            // lets UI tests find each input.
            OutlinedTextField(
                value = comments.getFieldValue(fieldType),
                onValueChange = { updateFields(it, fieldType) },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp).testTag(fieldType.fieldKey),
                placeholder = Singletons.lambda4,
            )
        }
        // The error row sits after all fields and before the button.
        if (submitState.emptySuggestion) {
            item(content = Singletons.lambda2)
        }
        item {
            Button(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp).height(44.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Colors.primary, contentColor = Color.White),
                shape = RoundedCornerShape(6.dp),
                onClick = onSubmitClick,
            ) {
                Text(text = stringResource(R.string.action_submit))
            }
        }
        item(content = Singletons.lambda3)
    }
}
