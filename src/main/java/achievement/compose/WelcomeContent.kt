/*
 * Draws a welcome header item: a full-width background image with a logo and welcome text centred
 * over it. The Box stacks the image and the column. The image sets the height, and the column sits
 * centred on top. The welcome text is read once from resources as a Spanned and converted to an
 * AnnotatedString by toAnnotatedString before it reaches Text.
 */
package achievement.compose

import android.content.Context
import android.text.SpannedString
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.spannedToAnnotatedString as toAnnotatedString
import io.test.android.R
import theme.TitleText

object WelcomeContent {
    @Composable
    fun render(
        it: LazyItemScope
    ) {
        // The Box is as tall as its tallest child, usually the image. On a 360dp-wide screen the
        // image is at least 300dp, and FillBounds stretches the drawable to whatever size results.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Background image at least as tall as the screen width divided by 1.2
            Image(
                painter = painterResource(R.drawable.learn_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = LocalConfiguration.current.screenWidthDp.dp / 1.2f),
                contentScale = ContentScale.FillBounds
            )
            // The column is centred as a whole, so its 60dp bottom padding lifts the logo and text
            // 30dp above the box's centre.
            Column(
                modifier = Modifier.padding(bottom = 60.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Icon tints with LocalContentColor by default, so the logo drawable is drawn in
                // that single colour rather than its own colours.
                Icon(
                    painter = painterResource(R.drawable.learn_welcome_image),
                    contentDescription = null,
                    modifier = Modifier.size(width = 130.dp, height = 60.dp)
                )
                // The context is read outside remember because LocalContext.current is a
                // composable read, and remember's calculation block disallows composable calls.
                val context: Context = LocalContext.current
                // remember has no keys, so the text is built once while this item stays composed
                // and is not rebuilt if the context changes in the meantime.
                val welcomeText = remember {
                    SpannedString.valueOf(context.getText(R.string.learn_welcome)).toAnnotatedString()
                }
                // Span styles inside the annotated text override this base style. The color,
                // weight and 24sp line height apply wherever a span sets no value of its own.
                Text(
                    text = welcomeText,
                    modifier = Modifier.padding(top = 16.dp),
                    style = TextStyle(
                        color = TitleText,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp
                    )
                )
            }
        }
    }
}
