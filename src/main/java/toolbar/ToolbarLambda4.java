/*
 * Draws the add icon from the mirrored filled set, tinted with the scheme's content color, as a
 * composer callback. invoke casts and unboxes its arguments into content and returns Unit.
 */
package toolbar;

import lang.Unit;

import app.click.Icon;

import runtime.Composer2;

import runtime.ComposerTracing;

import functions.Callback;

import graphics.ColorScheme;

import mirrored.AddIcon;

import icons.MirroredIcons;

final class ToolbarLambda4 implements Callback {
    public static final ToolbarLambda4 INSTANCE = new ToolbarLambda4();

    ToolbarLambda4()  {}

    public final void content(Composer2 $composer, int $changed) {
        // The icon is drawn unless both the low two bits of $changed equal 2 and the composer can
        // skip; for example, $changed 3 gives 3 & 3 = 3, so it always draws.
        if (($changed & 3) != 2 || !$composer.canSkip()) {
            if (ComposerTracing.isTracing()) ComposerTracing.traceStart(948373444, $changed, -1, "io.test.android.ui.view.toolbar.ComposableSingletons$ToolbarsKt.lambda-4.<anonymous> (Toolbars.kt:202)");

            Icon.render(AddIcon.getAdd(MirroredIcons.Filled.INSTANCE), null, null, ColorScheme.Companion.getContentColor(), $composer, 3120, 4);

            if (ComposerTracing.isTracing()) ComposerTracing.traceEnd();
            return;
        }
        $composer.skip();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Throws ClassCastException unless the arguments are a Composer2 and a Number.
        content((Composer2) composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
