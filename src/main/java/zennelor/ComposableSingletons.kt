package zennelor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import io.test.android.R
import theme.CustomColors

/**
 * Contains the composable singleton lambdas used by the known bugs screen.
 */
object ComposableSingletons {

    /**
     * searchLabelLambda - Composable lambda for the search label.
     */
    @JvmField
    var searchLabelLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.search_bugs),
            modifier = Modifier.fillMaxHeight(),
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily.SansSerif,
                fontWeight = FontWeight.Medium,
                color = CustomColors.textHint
            )
        )
    }

    /**
     * trailingIconLambda - Composable lambda for the search icon.
     */
    @JvmField
    var trailingIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
            tint = CustomColors.textHint
        )
    }

    /**
     * dockedSearchBarLambda - Empty content of the docked search bar.
     */
    @JvmField
    var dockedSearchBarLambda: @Composable ColumnScope.() -> Unit = {
    }

    /**
     * getSearchLabelLambda - Returns the searchLabelLambda composable.
     */
    fun getSearchLabelLambda(): @Composable () -> Unit = searchLabelLambda

    /**
     * getTrailingIconLambda - Returns the trailingIconLambda composable.
     */
    fun getTrailingIconLambda(): @Composable () -> Unit = trailingIconLambda

    /**
     * getDockedSearchBarLambda - Returns the dockedSearchBarLambda composable.
     */
    fun getDockedSearchBarLambda(): @Composable ColumnScope.() -> Unit = dockedSearchBarLambda
}
