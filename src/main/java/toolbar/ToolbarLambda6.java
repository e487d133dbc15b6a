/*
 * Draws the cancel action label as centered 16 sp text in the default font family and style,
 * colored with the scheme's content color. It builds the same style and makes the same Text.render
 * call as ToolbarLambda2, but puts drawing inside the if branch and leaves skip at the end. invoke
 * unboxes its arguments into content and returns Unit.
 */
package toolbar;

import lang.Unit;

import app.click.Text;

import text.TextStyle;

import runtime.Composer2;

import runtime.ComposerTracing;

import font.FontFamilies;
import font.FontStyle;
import font.FontFamily;

import functions.Callback;

import style.TextAlignment;

import unit.TextUnitSp;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import graphics.ColorScheme;

import io.test.android.R;

import resources.StringResources;

final class ToolbarLambda6 implements Callback {

    public static final ToolbarLambda6 INSTANCE = new ToolbarLambda6();

    ToolbarLambda6() {}

    public final void content(Composer2 $composer, int $changed) {
        // Drawing happens when the low two bits of $changed are not 2 or canSkip is false; for
        // example, $changed 6 gives 6 & 3 = 2, so canSkip alone decides.
        if (($changed & 3) != 2 || !$composer.canSkip()) {
            if (ComposerTracing.isTracing()) ComposerTracing.traceStart(1524659654, $changed, -1, "io.test.android.ui.view.toolbar.ComposableSingletons$ToolbarsKt.lambda-6.<anonymous> (Toolbars.kt:305)");

            Modifier modifier = SizeKt.D(Modifier.Companion, null, false, 3, null);
            // The label is resolved through the composer on every pass that reaches this branch.
            String text = StringResources.getResString(R.string.action_cancel, $composer, 6);
            long color = ColorScheme.Companion.getContentColor();
            FontFamily fontFamily = FontFamilies.Companion.getDefault();
            FontStyle fontStyle = FontStyle.Companion.getDefault();
            int center = TextAlignment.Companion.getCenter();
            long spTextUnit = TextUnitSp.sp(16);
            // Only the color, the 16 sp size, the style, the family and the center alignment are
            // filled in; every other argument is null or zero except the trailing int.
            TextStyle style = new TextStyle(color, spTextUnit, fontStyle, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, center, 0, 0L, null, null, null, 0, 0, null, 16744408, null);
            Text.render(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, style, $composer, 48, 3072, 57340);

            if (ComposerTracing.isTracing()) ComposerTracing.traceEnd();
            return;
        }
        // This is reached only when the condition above is false, so skip never runs after text
        // has been drawn.
        $composer.skip();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Throws ClassCastException unless given a Composer2 and a Number.
        content((Composer2) composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
