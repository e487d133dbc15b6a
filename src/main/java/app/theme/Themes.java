/*
 * Builds the app's single Typography when the class initializes: four TextStyles are made through
 * ThemeStyles.textStyle from Colors, font weights, families and Units values, then passed by
 * position into ThemeStyles.typography. getTheme hands out that one instance. Reading
 * Colors.getShadow in the static block triggers Colors' own static initialization first, so the
 * palette is ready before any style uses it.
 */
package app.theme;

import androidx.compose.material3.Typography;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public abstract class Themes {
    /**
     * Set once in the static block. Of the fifteen style arguments before the 32055 mask, only
     * positions 4, 7, 8 and 10 receive caption, title, footer and mono, and the rest get null, so
     * reordering arguments moves a style into another slot.
     */
    private static final Typography DEFAULT_THEME;

    static {
        // Define default typography
        TextStyle defaultMono = ThemeStyles.textStyle(
                Colors.getShadow(),
                Units.ofInt(16),
                FontWeight.Companion.getNormal(),
                null,
                null,
                FontFamily.Companion.getDefault(),
                null,
                Units.ofFraction(0.5),
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                Units.ofInt(20),
                null,
                null,
                null,
                0,
                0,
                null,
                16645976,
                null
        );

        // Caption keeps mono's color and default family but uses medium weight, the Units pair 20
        // and 24 where mono has 16 and 20, and ofInt(0) where mono has ofFraction(0.5). Every
        // style passes the same 16645976 as its second-to-last argument.
        TextStyle defaultCaption = ThemeStyles.textStyle(
                Colors.getShadow(),
                Units.ofInt(20),
                FontWeight.Companion.getMedium(),
                null,
                null,
                FontFamily.Companion.getDefault(),
                null,
                Units.ofInt(0),
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                Units.ofInt(24),
                null,
                null,
                null,
                0,
                0,
                null,
                16645976,
                null
        );

        // Footer copies caption except for its Units pair, 18 and 22, which sits between mono and
        // caption and keeps the later value four above the first, as in both styles above.
        TextStyle defaultFooter = ThemeStyles.textStyle(
                Colors.getShadow(),
                Units.ofInt(18),
                FontWeight.Companion.getMedium(),
                null,
                null,
                FontFamily.Companion.getDefault(),
                null,
                Units.ofInt(0),
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                Units.ofInt(22),
                null,
                null,
                null,
                0,
                0,
                null,
                16645976,
                null
        );

        // Title alone uses Colors.background instead of shadow and the sans-serif family instead
        // of the default; its pair 22 and 32 is the only one whose later value is not four above
        // the first.
        TextStyle defaultTitle = ThemeStyles.textStyle(
                Colors.background,
                Units.ofInt(22),
                FontWeight.Companion.getMedium(),
                null,
                null,
                FontFamily.Companion.getSansSerif(),
                null,
                Units.ofInt(0),
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                Units.ofInt(32),
                null,
                null,
                null,
                0,
                0,
                null,
                16645976,
                null
        );

        // Create default theme instance
        DEFAULT_THEME = ThemeStyles.typography(
                null,
                null,
                null,
                defaultCaption,
                null,
                null,
                defaultTitle,
                defaultFooter,
                null,
                defaultMono,
                null,
                null,
                null,
                null,
                null,
                32055, // Bitmask representing the combination of fields
                null
        );
    }

    /**
     * Returns the same instance on every call; nothing is rebuilt, so any style change has to go
     * through the static block.
     */
    public static final Typography getTheme() {
        return DEFAULT_THEME;
    }
}
