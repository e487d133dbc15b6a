/*
 * Draws the task title as one row, with an optional icon loaded from iconUrl in front of it.
 */
package app.invitations.singleTask

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import io.test.android.invitations.singleTask.SingleTaskWithExecutionData

class TaskTitleItem(private val singleTask: SingleTaskWithExecutionData) {

    @Composable
    fun renderTitle() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A blank iconUrl skips both the image and the 12dp spacer, so the title starts at the
            // row's left edge with no empty gap. Otherwise Coil's AsyncImage loads the URL
            // asynchronously into a 20dp box with no accessibility description.
            if(singleTask.iconUrl.isNotBlank()) {
                AsyncImage(
                    modifier = Modifier
                        .size(20.dp),
                    model = singleTask.iconUrl,
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(12.dp))
            }
            // weight(1f) gives the title all the width left after the icon, so a long title wraps
            // inside the row; the 32sp line height spaces those wrapped lines for the 22sp text.
            Text(
                text = singleTask.title,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 22.sp,
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 32.sp,
                ),
            )
        }
    }
}
