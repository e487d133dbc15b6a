package addemployment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.test.android.R

// The add-employment page's fixed texts (written from AddEmploymentScreenContent's calls): the years field's placeholder
// and the save button's label.
object AddEmploymentComposables {
    fun yearsPlaceholder(): @Composable () -> Unit = { Text(stringResource(R.string.hint_years_of_experience)) }

    fun saveButtonContent(): @Composable RowScope.() -> Unit = { Text(stringResource(R.string.save_changes)) }
}
