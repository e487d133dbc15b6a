package app.res;

public abstract class ResIds {
    // Style resource id
    public static final int THEME;

    static {
        // Assigned in a static block, so THEME is not a compile-time constant and is not inlined
        // into callers.
        THEME = 2132017289;
    }
}
