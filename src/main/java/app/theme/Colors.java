/*
 * Defines the app palette as shared Compose Color constants. Base colors are built once from
 * numeric values through ColorValues, and the remaining role names reuse those same instances, so
 * editing one base value recolors every role that aliases it. Fields initialize in declaration
 * order, and each alias copies its base's reference, so the base must sit above it; the compiler
 * rejects a forward reference. Themes reads shadow through getShadow and background directly as a
 * field.
 */
package app.theme;

import androidx.compose.ui.graphics.Color;

public abstract class Colors {
    public static final Color primary = ColorValues.fromLong(4279865271L);
    public static final Color primaryVariant = ColorValues.fromLong(4281494993L);
    public static final Color secondary = ColorValues.fromLong(4292080381L);
    public static final Color secondaryVariant = ColorValues.fromLong(4292601334L);
    public static final Color background = ColorValues.fromLong(4280511108L);
    public static final Color surface = ColorValues.fromLong(4280693568L);
    public static final Color error = ColorValues.fromLong(4290757061L);
    public static final Color onPrimary = ColorValues.fromLong(4293322470L);
    public static final Color onSecondary = ColorValues.fromLong(4286349704L);
    public static final Color onBackground = ColorValues.fromLong(4284441965L);
    public static final Color onSurface = ColorValues.fromLong(4281348919L);
    public static final Color onError = ColorValues.fromLong(4288651944L);
    public static final Color accent = ColorValues.fromLong(4294216993L);
    public static final Color highlight = ColorValues.fromLong(4293657604L);
    public static final Color divider = ColorValues.fromLong(4294918273L);
    public static final Color disabled = ColorValues.fromLong(4287413540L);
    public static final Color hint = ColorValues.fromLong(4291945895L);
    public static final Color border = ColorValues.fromLong(4294572537L);
    public static final Color shadow = ColorValues.fromLong(4280098077L);
    /**
     * scrim is the only color built with fromInt instead of fromLong.
     */
    public static final Color scrim = ColorValues.fromInt(486539264);
    /**
     * textPrimary, textColor, text, defaultTextColor and titleText all share the shadow instance,
     * which Themes also uses for three of its four text styles.
     */
    public static final Color textPrimary = shadow;
    public static final Color textSecondary = onBackground;
    public static final Color textColor = shadow;
    public static final Color text = shadow;
    public static final Color defaultTextColor = shadow;
    public static final Color titleText = shadow;
    /**
     * hintText, placeholder and grey all share onSecondary.
     */
    public static final Color hintText = onSecondary;
    public static final Color secondaryText = onBackground;
    public static final Color placeholder = onSecondary;
    public static final Color grey = onSecondary;
    public static final Color black = ColorValues.fromLong(4278190080L);
    /**
     * green is the disabled instance, not a separate value, so changing disabled changes green
     * too.
     */
    public static final Color green = disabled;
    /**
     * inactive, controlUnselected and checkboxUnchecked all reuse error.
     */
    public static final Color inactive = error;
    public static final Color controlUnselected = error;
    public static final Color checkboxUnchecked = error;
    /**
     * buttonBackground and gradientStart reuse primary, while gradientEnd reuses primaryVariant.
     */
    public static final Color buttonBackground = primary;
    public static final Color gradientStart = primary;
    public static final Color gradientEnd = primaryVariant;
    public static final Color infoBackground = secondary;
    /**
     * searchBarBackground and screenBackground both reuse border.
     */
    public static final Color searchBarBackground = border;
    public static final Color screenBackground = border;
    public static final Color cardBackground = ColorValues.fromLong(4294967295L);

    /**
     * The getters return the same shared instances but cover only part of the palette:
     * secondaryVariant, background, scrim, black, cardBackground and every alias name are
     * reachable only as fields.
     */
    public static final Color getPrimary() {
        return primary;
    }

    public static final Color getPrimaryVariant() {
        return primaryVariant;
    }

    public static final Color getSecondary() {
        return secondary;
    }

    public static final Color getOnError() {
        return onError;
    }

    public static final Color getOnSecondary() {
        return onSecondary;
    }

    public static final Color getOnBackground() {
        return onBackground;
    }

    public static final Color getError() {
        return error;
    }

    public static final Color getOnPrimary() {
        return onPrimary;
    }

    public static final Color getDisabled() {
        return disabled;
    }

    public static final Color getHint() {
        return hint;
    }

    public static final Color getOnSurface() {
        return onSurface;
    }

    public static final Color getAccent() {
        return accent;
    }

    public static final Color getSurface() {
        return surface;
    }

    public static final Color getDivider() {
        return divider;
    }

    public static final Color getHighlight() {
        return highlight;
    }

    public static final Color getBorder() {
        return border;
    }

    public static final Color getShadow() {
        return shadow;
    }
}
