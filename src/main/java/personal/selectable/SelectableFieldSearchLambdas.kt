package personal.selectable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.Colors
import io.test.android.R

// The value picker's fixed pieces (written from SelectableFieldSearchScreenKt's calls): the multi-select list's
// set button label, the search field's icon, and the docked search bar's content (the results show below it).
object SelectableFieldSearchLambdas {
    val setValuesButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.action_done))
    }

    val leadingIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = null, tint = Colors.disabled)
    }

    val searchBarContent: @Composable ColumnScope.() -> Unit = {}
}
