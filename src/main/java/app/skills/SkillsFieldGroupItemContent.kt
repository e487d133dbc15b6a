package app.skills

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.test.android.data.model.SkillsAndExperienceFieldGroupData

// The heading of a group of field values (the search results' item); from the decompiled item lambda, in source form.
@Composable
internal fun SkillsFieldGroupItemContent(
    data: SkillsAndExperienceFieldGroupData
) {
    // Padding applies in order: 20 dp above and 8 dp below the name, then 16 dp on each side. The
    // heading has no click handler.
    Text(
        data.name,
        modifier = Modifier.padding(top = 20.dp, bottom = 8.dp).padding(horizontal = 16.dp),
        style = TextStyle(color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.SansSerif)
    )
}
