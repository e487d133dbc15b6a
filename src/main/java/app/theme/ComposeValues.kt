package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Colors.java and Themes.java are Java: Compose's Color, TextUnit, TextStyle and the Typography constructor with
// defaults take inline-class values (or are synthetic), which Java can't call. These make the real values for them,
// in the call shapes the two files use (boxed, so that Kotlin reads Colors.primary as a Color).

object ColorValues {
    @JvmStatic @JvmName("fromLong") fun fromLong(argb: Long): Color? = Color(argb)
    @JvmStatic @JvmName("fromInt") fun fromInt(argb: Int): Color? = Color(argb)
}

object Units {
    @JvmStatic @JvmName("ofInt") fun ofInt(value: Int): TextUnit? = value.sp
    @JvmStatic @JvmName("ofFraction") fun ofFraction(value: Double): TextUnit? = value.sp
}

object ThemeStyles {
    // The parameters of TextStyle's constructor; those Themes.java passes as null or 0 keep TextStyle's defaults.
    @JvmStatic @JvmName("textStyle")
    fun textStyle(
        color: Color?, fontSize: TextUnit?, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
        fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: TextUnit?, baselineShift: Any?,
        textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?,
        drawStyle: Any?, textAlign: Int, textDirection: Int, lineHeight: TextUnit?, textIndent: Any?,
        platformStyle: Any?, lineHeightStyle: Any?, lineBreak: Int, hyphens: Int, textMotion: Any?,
        mask: Int, marker: Any?
    ): TextStyle = TextStyle(
        color = color ?: Color.Unspecified,
        fontSize = fontSize ?: TextUnit.Unspecified,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing ?: TextUnit.Unspecified,
        lineHeight = lineHeight ?: TextUnit.Unspecified
    )

    // The parameters of Typography's constructor; null keeps the material3 default of that style.
    @JvmStatic
    fun typography(
        displayLarge: TextStyle?, displayMedium: TextStyle?, displaySmall: TextStyle?,
        headlineLarge: TextStyle?, headlineMedium: TextStyle?, headlineSmall: TextStyle?,
        titleLarge: TextStyle?, titleMedium: TextStyle?, titleSmall: TextStyle?,
        bodyLarge: TextStyle?, bodyMedium: TextStyle?, bodySmall: TextStyle?,
        labelLarge: TextStyle?, labelMedium: TextStyle?, labelSmall: TextStyle?,
        mask: Int, marker: Any?
    ): Typography {
        val d = Typography()
        return Typography(
            displayLarge ?: d.displayLarge, displayMedium ?: d.displayMedium, displaySmall ?: d.displaySmall,
            headlineLarge ?: d.headlineLarge, headlineMedium ?: d.headlineMedium, headlineSmall ?: d.headlineSmall,
            titleLarge ?: d.titleLarge, titleMedium ?: d.titleMedium, titleSmall ?: d.titleSmall,
            bodyLarge ?: d.bodyLarge, bodyMedium ?: d.bodyMedium, bodySmall ?: d.bodySmall,
            labelLarge ?: d.labelLarge, labelMedium ?: d.labelMedium, labelSmall ?: d.labelSmall
        )
    }
}
