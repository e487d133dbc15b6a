package ui.profile.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.DragHandleColor
import io.test.android.R

/**
 * Internal composable lambdas for Update Profile Screen
 */
@OptIn(ExperimentalMaterial3Api::class)
object UpdateProfileComposables {

    // Drag handle of the profile photo sheet
    val firstLambda: @Composable () -> Unit = {
                BottomSheetDefaults.DragHandle(color = DragHandleColor)
    }

    // Drag handle of the screen name warning sheet
    val secondLambda: @Composable () -> Unit = {
                BottomSheetDefaults.DragHandle(color = DragHandleColor)
    }

    //Save change button lambda
    val thirdLambda: @Composable RowScope.() -> Unit = {
                Text(
                    stringResource(R.string.action_save_changes),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif,
                    ),
                )
    }
}
