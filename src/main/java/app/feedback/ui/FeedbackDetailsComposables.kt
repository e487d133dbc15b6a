package app.feedback.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.test.android.R

// The ComposableSingletons of TestFeedbackDetailsScreen as plain composable lambdas (the compiler output's
// composableLambdaInstance wrappers, with their explicit Composer, can't be called from source); obfuscated names
// mended: Spacer, Modifier.height, Text, FontWeight.SemiBold, FontFamily.Default.
object FeedbackDetailsComposables {

    //region Item
    // The list's last item: the space the edit button covers (TestFeedbackDetailsScreen.kt:160)
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(160.dp))
    }
    //endregion Item


    //region Edit feedback button
    // The edit button's label (TestFeedbackDetailsScreen.kt:185)
    val buttonLambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.label_edit_feedback),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.Default
        )
    }
    //endregion Edit feedback button
}
