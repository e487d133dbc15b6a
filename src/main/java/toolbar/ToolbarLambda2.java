/*
 * Draws the cancel action label as centered text, using the default font family and style at 16 sp
 * and the scheme's content color. content first checks whether it may skip and returns early, then
 * builds the modifier, the label string and a TextStyle before calling Text.render. invoke unboxes
 * its arguments into content and returns Unit.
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

final class ToolbarLambda2 implements Callback {

    public static final ToolbarLambda2 INSTANCE = new ToolbarLambda2();

    ToolbarLambda2() {}

    public final void content(Composer2 $composer, int $changed) {
        // Nothing is drawn when the low two bits of $changed equal 2 and the composer allows
        // skipping; for example, both 2 and 6 satisfy 2 & 3 = 6 & 3 = 2.
        if (($changed & 3) == 2 && $composer.canSkip()) {
            $composer.skip();
            return;
        }
        if (ComposerTracing.isTracing()) ComposerTracing.traceStart(-1173063527, $changed, -1, "io.test.android.ui.view.toolbar.ComposableSingletons$ToolbarsKt.lambda-2.<anonymous> (Toolbars.kt:148)");

        Modifier size = SizeKt.D(Modifier.Companion, null, false, 3, null);
        // The label is looked up through the composer each time content renders.
        String text = StringResources.getResString(R.string.action_cancel, $composer, 6);

        long onSurface = ColorScheme.Companion.getContentColor();
        FontFamily appFontFamily = FontFamilies.Companion.getDefault();
        FontStyle font = FontStyle.Companion.getDefault();
        int center = TextAlignment.Companion.getCenter();
        long fontSp16pt = TextUnitSp.sp(16);
        // Only the color, the 16 sp size, the font style, the font family and the centered
        // alignment get values here; every other argument is null or zero except the trailing int.
        TextStyle textStyle = new TextStyle(onSurface, fontSp16pt, font, null, null, appFontFamily, null, 0L, null, null, null, 0L, null, null, null, center, 0, 0L, null, null, null, 0, 0, null, 16744408, null);

        Text.render(text, size, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, textStyle, $composer, 48, 3072, 57340);

        // This closes the trace opened above and runs only while tracing is enabled.
        if (ComposerTracing.isTracing()) ComposerTracing.traceEnd();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A non-Composer2 composer or a non-Number change value fails here with
        // ClassCastException.
        content((Composer2) composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
