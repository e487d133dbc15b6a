/*
 * Lays out a tester card as a padded, full-width column with the title, the description below it,
 * and then one full-width button for each entry of testerActions, in list order. Each button's
 * click passes the action's externalUrl to ErrorDialogs.openUrl with the composition's context,
 * and the action type only chooses between filled and outlined styling.
 */
package achievement.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.support.ErrorDialogs
import io.test.android.data.model.EPAMTesterCardActionType
import io.test.android.data.model.EPAMTesterCardData

// The company tester's card that AchievementsScreen shows instead of the achievements (written from its caller and
// EPAMTesterCardData): title, description and one button per action, opening the action's link.
@Composable
fun TesterCardAchievementsView(card: EPAMTesterCardData) {
    // The context is read once per composition, and every button's click lambda captures it.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = card.title)
        Text(text = card.description, modifier = Modifier.padding(top = 8.dp))
        card.testerActions.forEach { action ->
            val onClick = { ErrorDialogs.openUrl(context, action.externalUrl) }
            val modifier = Modifier.fillMaxWidth().padding(top = 12.dp)
            // PRIMARY actions get a filled Button and every other action type gets the outlined
            // one, so any new type added later will show outlined.
            if (action.actionType == EPAMTesterCardActionType.PRIMARY) {
                Button(onClick = onClick, modifier = modifier) { Text(text = action.actionText) }
            } else {
                OutlinedButton(onClick = onClick, modifier = modifier) { Text(text = action.actionText) }
            }
        }
    }
}
