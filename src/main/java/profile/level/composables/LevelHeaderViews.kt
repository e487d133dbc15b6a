/*
 * Small Compose pieces for the level screen. The header row is a 24dp icon followed by bold black
 * 20sp text, 8dp apart. The label is 14sp secondary-colour text with 8dp of top padding. Three
 * fixed section titles complete the set.
 */
package profile.level.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Colors

// The header, label and texts that TesterLevelDetailsView.kt names.
@Composable
fun AppHeaderView(modifier: Modifier, imageRes: Int, text: String) {
    // The caller's modifier applies only to the Row; the icon and the text keep fixed modifiers of
    // their own.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // A null contentDescription leaves the icon out of accessibility, so the text carries the
        // meaning.
        Image(painterResource(imageRes), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(text, modifier = Modifier.padding(start = 8.dp),
            style = TextStyle(color = Color.Black, fontSize = 20.sp, fontWeight = FontWeight.Bold))
    }
}

@Composable
fun AppLabelView(text: String) {
    // The label takes no modifier, so its 8dp top padding cannot be changed by callers.
    Text(text, modifier = Modifier.padding(top = 8.dp), style = TextStyle(color = Colors.secondaryText, fontSize = 14.sp))
}

/**
 * These are constant English strings rather than string resources, so they stay the same in every
 * locale.
 */
object Strings {
    const val tester_profile_your_level = "Your level"
    const val tester_profile_your_journey = "Your journey"
    const val tester_profile_bounty_academy = "Bounty academy"
}
