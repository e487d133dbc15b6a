/*
 * Shows the body of a bottom sheet that warns about editing a screen name, with a bold title and a
 * message from the given data and a full-width button that calls onContinueEditing. Both texts
 * come straight from the data object, so this code holds no state.
 */
package ui.profile.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Colors
import androidx.compose.ui.graphics.Color
import io.test.android.data.model.TesterProfileScreenNameData

/**
 * Only the button reacts to input; the caller decides what continuing to edit means.
 */
@Composable
fun EditScreenNameBottomSheetDialog(screenName: TesterProfileScreenNameData, onContinueEditing: () -> Unit) {
    // The 20dp bottom padding keeps the button off the sheet's lower edge.
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            // The two padding calls add up, giving 20dp above the title and 16dp on each side.
            Text(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .padding(horizontal = 16.dp),
                text = screenName.warningTitle,
                style = TextStyle(color = Colors.shadow, fontSize = 18.sp, fontFamily = FontFamily.Default, fontWeight = FontWeight.Bold),
            )

            // The 14dp bottom padding adds to the button's own 14dp top padding, leaving 28dp
            // between the message and the button.
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                text = screenName.warningMessage,
                style = TextStyle(color = Colors.shadow, fontSize = 16.sp, fontFamily = FontFamily.Default, fontWeight = FontWeight.Normal)
            )

            // The height is set after the paddings, so the visible button is 44dp tall within a
            // 58dp slot (14 + 44). With zero content padding, the label from actionButtonLambda
            // fills that height.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 14.dp)
                    .height(44.dp),
                onClick = { onContinueEditing?.invoke() },
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Colors.primary, contentColor = Color.White),
                contentPadding = PaddingValues(0.dp),
                content = EditScreenNameComposables.actionButtonLambda
            )
        }
    }
}
