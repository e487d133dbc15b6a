/*
 * Draws the same filled menu icon as ToolbarLambda1, tinted with the content color, behind a
 * composer callback. invoke casts and unboxes its arguments into content and always returns Unit.
 */
package toolbar;

import lang.Unit;

import app.click.Icon;

import runtime.Composer2;

import runtime.ComposerTracing;

import functions.Callback;

import graphics.ColorScheme;

import filled.MenuIcon;

import icons.FilledIcons;

final class ToolbarLambda3 implements Callback {

    public static final ToolbarLambda3 INSTANCE = new ToolbarLambda3();

    ToolbarLambda3() {}

    public final void content(Composer2 $composer, int $changed) {
        // Skipping happens only when $changed & 3 equals 2 and canSkip is true; $changed 0 gives 0
        // & 3 = 0, so the icon is drawn whatever canSkip says.
        if (($changed & 3) != 2 || !$composer.canSkip()) {
            if (ComposerTracing.isTracing()) ComposerTracing.traceStart(32270579, $changed, -1, "io.test.android.ui.view.toolbar.ComposableSingletons$ToolbarsKt.lambda-3.<anonymous> (Toolbars.kt:193)");

            Icon.render(MenuIcon.getMenu(FilledIcons.INSTANCE), null, null, ColorScheme.Companion.getContentColor(), $composer, 3120, 4);

            if (ComposerTracing.isTracing()) ComposerTracing.traceEnd();
            return;
        }
        $composer.skip();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The change value may be any Number; intValue truncates it to an int before the bit test
        // in content.
        content((Composer2) composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }

}
