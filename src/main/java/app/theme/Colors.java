package app.theme;

import graphics.ColorValues;

public abstract class Colors {
    private static final long primary = ColorValues.fromLong(4279865271L);
    private static final long primaryVariant = ColorValues.fromLong(4281494993L);
    private static final long secondary = ColorValues.fromLong(4292080381L);
    private static final long secondaryVariant = ColorValues.fromLong(4292601334L);
    private static final long background = ColorValues.fromLong(4280511108L);
    private static final long surface = ColorValues.fromLong(4280693568L);
    private static final long error = ColorValues.fromLong(4290757061L);
    private static final long onPrimary = ColorValues.fromLong(4293322470L);
    private static final long onSecondary = ColorValues.fromLong(4286349704L);
    private static final long onBackground = ColorValues.fromLong(4284441965L);
    private static final long onSurface = ColorValues.fromLong(4281348919L);
    private static final long onError = ColorValues.fromLong(4288651944L);
    private static final long accent = ColorValues.fromLong(4294216993L);
    private static final long highlight = ColorValues.fromLong(4293657604L);
    private static final long divider = ColorValues.fromLong(4294918273L);
    private static final long disabled = ColorValues.fromLong(4287413540L);
    private static final long hint = ColorValues.fromLong(4291945895L);
    private static final long border = ColorValues.fromLong(4294572537L);
    private static final long shadow = ColorValues.fromLong(4280098077L);
    private static final long scrim = ColorValues.fromInt(486539264);

    public static final long getPrimary() {
        return primary;
    }

    public static final long getPrimaryVariant() {
        return primaryVariant;
    }

    public static final long getSecondary() {
        return secondary;
    }

    public static final long getOnError() {
        return onError;
    }

    public static final long getOnSecondary() {
        return onSecondary;
    }

    public static final long getOnBackground() {
        return onBackground;
    }

    public static final long getError() {
        return error;
    }

    public static final long getOnPrimary() {
        return onPrimary;
    }

    public static final long getDisabled() {
        return disabled;
    }

    public static final long getHint() {
        return hint;
    }

    public static final long getOnSurface() {
        return onSurface;
    }

    public static final long getAccent() {
        return accent;
    }

    public static final long getSurface() {
        return surface;
    }

    public static final long getDivider() {
        return divider;
    }

    public static final long getHighlight() {
        return highlight;
    }

    public static final long getBorder() {
        return border;
    }

    public static final long getShadow() {
        return shadow;
    }
}
