package bug.suggestion

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.test.android.R
import app.theme.Colors

@Suppress("ClassName", "FunctionName")
internal object `ComposableSingletons$BugImprovementSuggestionViewKt` {


    var lambda4: ComposableLambda = composableLambdaInstance(
        -1407654689,
        false,
        @Composable {
            Text(
                text = stringResource(R.string.hint_add_comment_or_suggestion),
                style = TextStyle(
                    color = Colors.hintText(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Companion.c(),
                    fontStyle = FontStyle.Companion.a(),
                    fontFamily = FontFamily.Companion.d(),
                    textAlign = TextAlign.Companion.f()
                )
            )
        }
    )


    var lambda1: ComposableLambda = composableLambdaInstance(
        1600562127,
        false,
        @Composable { _: LazyItemScope ->
            Text(
                text = stringResource(R.string.header_suggest_improvement_screen),
                style = TextStyle(
                    color = Colors.titleText(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Companion.c(),
                    fontFamily = FontFamily.Companion.d(),
                    textAlign = TextAlign.Companion.f()
                )
            )
        }
    )


    var lambda2: ComposableLambda = composableLambdaInstance(
        -580974294,
        false,
        @Composable { _: LazyItemScope ->
            Row(
                modifier = Modifier.padding(top = 12.dp),
                verticalAlignment = Alignment.Companion.i()
            ) {

                Icon(
                    modifier = Modifier.padding(end = 6.dp)
                        .size(16.dp),
                    painter = painterResource(id = R.drawable.ic_dialog_warning),
                    contentDescription = null,
                    tint = Colors.error()
                )

                Text(
                    text = stringResource(R.string.error_message_invalid_suggestion),
                    color = Colors.error(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Companion.c(),
                    fontFamily = FontFamily.Companion.d()
                )
            }
        }
    )


    var lambda3: ComposableLambda = composableLambdaInstance(
        -1372569849,
        false,
        @Composable { _: LazyItemScope ->
            Spacer(Modifier.fillMaxWidth().height(100.dp))
        }
    )

}
