package app.skills

import E0.N1_2
import E0.x_2
import E0.y_2
import E1.g0_2
import I0.P1_2
import I0.m_2
import I0.p_2
import I1.s_2
import Q1.i_2
import V0.e_2
import androidx.compose.foundation.layout.o_2
import app.theme.Colors
import c1.t0_2
import i0.c0_2
import i0.c_2
import io.test.android.data.model.SelectableKeyValueFieldData
import java.util.Objects
import k0.d_2
import u1.g_2

class SelectableFieldListItem(
    private val items: List<SelectableKeyValueFieldData>,
    private val compact: Boolean,
    private val onItemClick: (SelectableKeyValueFieldData) -> Unit
) : (d_2, Int, m_2, Int) -> Unit {

    override fun invoke(items: d_2, index: Int, composer: m_2, changed: Int) {
        var changed = changed
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.U(items)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            changed = changed or (if (composer.j(index)) 32 else 16)
        }
        if (composer.D((changed and 0x93) != 146, changed and 1)) {
            if (p_2.H()) {
                p_2.P(
                    -632812321,
                    changed,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            val data = this.items[index]
            composer.V(-969688664)
            if (compact) {
                composer.V(-969704506)
                val modifier = androidx.compose.foundation.layout.r_2.h(
                    androidx.compose.foundation.layout.r_2.k(androidx.compose.ui.d_2.a_6, i_2.i(44), 0.0f, 2, null),
                    0.0f,
                    1,
                    null
                )
                composer.V(-1555291695)
                val mutableInteractionSource = (composer.h().takeIf { it != m_2.a.a() }
                    ?: g0.k_2.a().also { composer.M(it) }) as g0.l_2
                composer.L()
                composer.V(-1555285184)
                val changed2 = composer.U(onItemClick) or composer.U(data)
                var next = composer.h()
                if (changed2 || next == m_2.a.a()) {
                    // Toggles the selection of the clicked item
                    next = { onItemClick(data.copy(selected = !data.selected)) }
                    composer.M(next)
                }
                val onClick = next as () -> Unit
                composer.L()
                val clickable = androidx.compose.foundation.d_2.d(
                    modifier,
                    mutableInteractionSource,
                    null,
                    false,
                    null,
                    null,
                    onClick,
                    28,
                    null
                )
                val paddedModifier = o_2.k(clickable, i_2.i(16), 0.0f, 2, null)
                val verticalAlignment = e_2.a.i()
                val rowMeasure = c0_2.b(c_2.a.f(), verticalAlignment, composer, 48)
                val compositeKeyHash = I0.i_2.a(composer, 0)
                val localMap = composer.H()
                val modifierNode = androidx.compose.ui.c_2.e(composer, paddedModifier)
                val factory = g_2.m.a()
                if (!Objects.nonNull(composer.x())) {
                    I0.i_2.c()
                }
                composer.u()
                if (composer.o()) {
                    composer.p(factory)
                } else {
                    composer.J()
                }
                val setter = P1_2.a(composer)
                P1_2.b(setter, rowMeasure, g_2.m.c())
                P1_2.b(setter, localMap, g_2.m.e())
                val setCompositeKeyHash = g_2.m.b()
                if (setter.o() || setter.h() != compositeKeyHash) {
                    setter.M(compositeKeyHash)
                    setter.w(compositeKeyHash, setCompositeKeyHash)
                }
                P1_2.b(setter, modifierNode, g_2.m.d())
                val rowScope = i0.g0_2.a
                val unselectedColor = Colors.controlUnselected()
                val radioColors = x_2.a.b(
                    Colors.accent(),
                    unselectedColor,
                    0L,
                    0L,
                    0L,
                    0L,
                    composer,
                    x_2.b shl 18 or 0x36,
                    60
                )
                y_2.a(data.selected, null, null, false, radioColors, null, composer, 48, 44)
                val padding = o_2.m(androidx.compose.ui.d_2.a_6, i_2.i(8), 0.0f, 0.0f, 0.0f, 14, null)
                N1_2.b(
                    data.label,
                    padding,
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
                    g0_2(
                        Colors.textPrimary(), Q1.y_2.i(16), s_2.p.c(), null, null, I1.i_2.b.d(), null, 0L, null,
                        null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null
                    ),
                    composer,
                    48,
                    0,
                    65532
                )
                composer.S()
                composer.L()
            } else {
                composer.V(-967429354)
                val selected = data.selected
                val backgroundModifier = androidx.compose.foundation.layout.r_2.h(androidx.compose.ui.d_2.a_6, 0.0f, 1, null)
                val backgroundColor = if (selected) {
                    Colors.accent()
                } else {
                    t0_2.b.g()
                }
                val backgroundedModifier = androidx.compose.foundation.b_2.d(backgroundModifier, backgroundColor, null, 2, null)
                composer.V(-1555216354)
                val changed2 = composer.U(onItemClick) or composer.U(data)
                var next = composer.h()
                if (changed2 || next == m_2.a.a()) {
                    // Always marks the clicked item as selected
                    next = { onItemClick(data.copy(selected = true)) }
                    composer.M(next)
                }
                val onClick = next as () -> Unit
                composer.L()
                val clickableModifier = androidx.compose.foundation.d_2.f(
                    backgroundedModifier,
                    false,
                    null,
                    null,
                    onClick,
                    7,
                    null
                )
                val paddedModifier = o_2.j(clickableModifier, i_2.i(16), i_2.i(12))
                N1_2.b(
                    data.label,
                    paddedModifier,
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
                    g0_2(
                        if (selected) {
                            t0_2.b.i()
                        } else {
                            Colors.textPrimary()
                        },
                        Q1.y_2.i(16), s_2.p.c(), null, null, I1.i_2.b.d(), null, 0L, null, null, null, 0L, null,
                        null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777176, null
                    ),
                    composer,
                    0,
                    0,
                    65532
                )
                composer.L()
            }
            composer.L()
            if (p_2.H()) {
                p_2.O()
            }
        } else {
            composer.C()
        }
    }
}
