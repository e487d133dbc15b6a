/*
 * Provides three reusable composable lambdas for a level details screen: a current-level heading
 * and a progression heading for lazy list items, and the content of a benefits button made of an
 * external-link icon and a label. Each field wraps one of the nested function objects through
 * ComposableLambdas.composableLambdaInstance with a fixed key and tracked set to false. Every
 * invoke follows the same path: check the change flags for a skip, open a trace event if tracing
 * is running, emit the icon or text with styles from Colors, FontWeights and FontFamilies, then
 * close the trace event. The composer argument is dereferenced with !!, so callers must pass a
 * non-null composer or a NullPointerException is thrown.
 */
package profile.level.composables

import lambdas.ComposableLambdas
import runtime.Composer2
import runtime.ComposerTracing
import text.TextStyle
import font.FontFamilies
import font.FontWeights
import app.click.IconComponents
import app.click.TextComponents
import app.theme.Colors
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.OutlinedButtonScope
import lazy.LazyItemScope
import io.test.android.R
import resources.PainterResources
import resources.StringResources

// Composable lambda singletons for the tester level details screen; each one
// skips when its change flags report no change and the composer allows skipping.
internal object LevelDetailsSingletons {
    /**
     * The key equals the one BenefitsButtonContent passes to traceEventStart, so change both
     * together; the field is a var, so callers get whatever instance was last assigned.
     */
    var benefitsButtonLambda: (OutlinedButtonScope, Composer2?, Int) -> Unit = ComposableLambdas.composableLambdaInstance(
        key = -1834930797,
        tracked = false,
        block = BenefitsButtonContent
    )
    /**
     * Shares its key 503929670 with the trace event in CurrentLevelItem.
     */
    var currentLevelLambda: (LazyItemScope, Composer2?, Int) -> Unit = ComposableLambdas.composableLambdaInstance(
        key = 503929670,
        tracked = false,
        block = CurrentLevelItem
    )
    /**
     * Shares its key 935385624 with the trace event in ProgressionLabelItem.
     */
    var progressionLambda: (LazyItemScope, Composer2?, Int) -> Unit = ComposableLambdas.composableLambdaInstance(
        key = 935385624,
        tracked = false,
        block = ProgressionLabelItem
    )

    /**
     * Emits the current-level heading in onPrimary at 20sp; the item scope is received but not
     * used.
     */
    internal object CurrentLevelItem : (LazyItemScope, Composer2?, Int) -> Unit {
        override fun invoke(item: LazyItemScope, composer: Composer2?, changed: Int) {
            // The skip needs bit 0x10 set and bit 0x01 clear: changed = 16 gives 16 and 17 = 16,
            // so it skips when the composer allows it, while changed = 17 gives 17, so the heading
            // is composed again.
            if ((changed and 0x11) == 16 && composer!!.skipping) {
                composer!!.skipToGroupEnd()
            } else {
                if (ComposerTracing.isTraceInProgress()) {
                    // Start and end events are guarded by the same check and sit in the same
                    // branch, so a skipped call records no event.
                    ComposerTracing.traceEventStart(
                        503929670,
                        changed,
                        -1,
                        "io.test.android.profile.level.ComposableSingletons\$TesterLevelDetailsViewKt.lambda-1.<anonymous> (TesterLevelDetailsView.kt:67)"
                    )
                }

                // This is the first dereference of the composer in this branch, so a null composer
                // fails here when tracing is off.
                val stringResource = StringResources.stringResource(
                    R.string.label_current_level,
                    composer!!,
                    6
                )
                // Reading the style values into locals gives the same values the other two lambdas
                // read inline.
                val onPrimary = Colors.onPrimary
                val fontFamily = FontFamilies.heading
                val fontWeight = FontWeights.heading
                // Trailing arguments: composer, change flags and default-parameter mask.
                TextComponents.Text(
                    stringResource,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    TextStyle(
                        color = onPrimary,
                        fontSize = 20.sp,
                        fontWeight = fontWeight,
                        fontFamily = fontFamily,
                    ),
                    composer,
                    0,
                    0,
                    65534
                )
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
            }
        }
    }

    /**
     * Emits an external-link icon of 20dp with 8dp of padding at its end, then the benefits label,
     * so the padding is what separates the two.
     */
    internal object BenefitsButtonContent : (OutlinedButtonScope, Composer2?, Int) -> Unit {
        override fun invoke(scope: OutlinedButtonScope, composer: Composer2?, changed: Int) {
            if ((changed and 0x11) == 16 && composer!!.skipping) {
                composer!!.skipToGroupEnd()
            } else {
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart(
                        -1834930797,
                        changed,
                        -1,
                        "io.test.android.profile.level.ComposableSingletons\$TesterLevelDetailsViewKt.lambda-2.<anonymous> (TesterLevelDetailsView.kt:117)"
                    )
                }

                // The icon is emitted before the label, so it comes first in the button's content.
                IconComponents.Icon(
                    PainterResources.painterResource(
                        R.drawable.ic_arrow_link_external,
                        composer!!,
                        6
                    ),
                    null,
                    Modifier.padding(end = 8.dp).size(20.dp),
                    0L,
                    composer,
                    432,
                    8
                )
                // The label uses the primary colour at 18sp, while the two list headings use
                // onPrimary at 20sp.
                TextComponents.Text(
                    StringResources.stringResource(
                        R.string.action_level_benefits,
                        composer!!,
                        6
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    TextStyle(
                        color = Colors.primary,
                        fontSize = 18.sp,
                        fontWeight = FontWeights.heading,
                        fontFamily = FontFamilies.heading
                    ),
                    composer,
                    0,
                    0,
                    65534
                )
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
            }
        }
    }

    /**
     * Emits the progression heading with 32dp of space above and 4dp below, so it stands apart
     * from the item before it.
     */
    internal object ProgressionLabelItem : (LazyItemScope, Composer2?, Int) -> Unit {
        override fun invoke(item: LazyItemScope, composer: Composer2?, changed: Int) {
            if ((changed and 0x11) == 16 && composer!!.skipping) {
                composer!!.skipToGroupEnd()
            } else {
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventStart(
                        935385624,
                        changed,
                        -1,
                        "io.test.android.profile.level.ComposableSingletons\$TesterLevelDetailsViewKt.lambda-3.<anonymous> (TesterLevelDetailsView.kt:140)"
                    )
                }

                // Unlike the other Text calls, this one passes a modifier, flags 48 and mask 65532
                // (0xFFFC) instead of null, 0 and 65534 (0xFFFE); the extra cleared bit goes with
                // the supplied modifier, so keep flags and mask in step if arguments change.
                TextComponents.Text(
                    StringResources.stringResource(
                        R.string.label_level_progression,
                        composer!!,
                        6
                    ),
                    Modifier.padding(top = 32.dp, bottom = 4.dp),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    TextStyle(
                        color = Colors.onPrimary,
                        fontSize = 20.sp,
                        fontWeight = FontWeights.heading,
                        fontFamily = FontFamilies.heading
                    ),
                    composer,
                    48,
                    0,
                    65532
                )
                // Closes the trace event opened above for key 935385624.
                if (ComposerTracing.isTraceInProgress()) {
                    ComposerTracing.traceEventEnd()
                }
            }
        }
    }
}
