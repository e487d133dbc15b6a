package app.theme;

import styles.UrlViewBinding;

import text.TextStyle;

import font.FontFamilies;
import font.FontStyle;

import unit.Units;

import graphics.ColorScheme;

public abstract class Themes {
    private static final UrlViewBinding DEFAULT_THEME;

    static {
        // Define default typography
        TextStyle defaultMono = new TextStyle(
                Colors.getShadow(),
                Units.ofInt(16),
                FontStyle.STYLES.normal(),
                null,
                null,
                FontFamilies.FACTORY.normalWeight(),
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

        TextStyle defaultCaption = new TextStyle(
                Colors.getShadow(),
                Units.ofInt(20),
                FontStyle.STYLES.italic(),
                null,
                null,
                FontFamilies.FACTORY.normalWeight(),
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

        TextStyle defaultFooter = new TextStyle(
                Colors.getShadow(),
                Units.ofInt(18),
                FontStyle.STYLES.italic(),
                null,
                null,
                FontFamilies.FACTORY.normalWeight(),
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

        TextStyle defaultTitle = new TextStyle(
                ColorScheme.LIGHT.getBackground(),
                Units.ofInt(22),
                FontStyle.STYLES.italic(),
                null,
                null,
                FontFamilies.FACTORY.defaultFamily(),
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
        DEFAULT_THEME = new UrlViewBinding(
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

    public static final UrlViewBinding getTheme() {
        return DEFAULT_THEME;
    }
}
