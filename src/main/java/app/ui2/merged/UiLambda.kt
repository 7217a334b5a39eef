// Cases of app.ui2.UiLambda that R8 merged from library internals (kind 8: a ui platform body handing a Context and an A1 cache holder to a library Content; kind 14: Navigation 3's NavEntry decorator chain,
// K1.*, a library not on the classpath; kind 15: foundation's text-selection magnifier animation (internal
// Animatable/SelectionMagnifier pieces); kind 16: ui-text's paragraph typeface span (AndroidParagraphIntrinsics,
// TypefaceDirtyTracker internals); kind 17: kotlinx.coroutines Semaphore cancellation (internal field updater);
// default: foundation's internal ContextMenuScope.clear/Content). Nothing in the app constructs these kinds except
// the library copies PageComposable (14, nav3), ComposeLambdaSwitch (15) and sync/SemaphoreHandle (17).
// Moved out unchanged; not compiled.
package app.ui2.merged

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import android.graphics.Typeface
import android.text.Spannable
import app.ui.ComposeCalls
import android.content.Context
import app.cyvora.SettingsPages

/**
 * kind selects the body. What primary and secondary hold depends on the kind, and each body casts
 * them to what it expects.
 */
abstract class UiLambda(val kind: Int, val primary: Any?, val secondary: Any?) {
    private fun renderActionRow(o1: Any?, o2: Any?, o4: Any?): Any? {
        val composer = o2 as Composer
        val changedFlags = o4 as Int
        // The body runs unless the bits masked by 0x11 read 0x10, meaning nothing changed. Bit 0
        // is passed to shouldExecute as well.
        if (composer.shouldExecute(changedFlags and 0b00010001 != 0b00010000, changedFlags and 0b00000001)) {
            (primary as K1.e_2).b.e(secondary as K1.d, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * The returned value is whatever secondary builds from the provider. Every remembered slot
     * below is read in a fixed order, so reordering them would misalign the cached values.
     */
    private fun rememberColorPair(o1: Any?, o2: Any?, o4: Any?): Any? {
        val modifier = o1 as Modifier?
        val composer = o2 as Composer
        o4 as Int
        // This group opened here is closed by q(false) just before the return. Both must stay
        // paired on every path.
        composer.startReplaceGroup(759876635)
        val empty = Composer.Empty
        var c0: Any? = composer.rememberedValue()
        // The derived state is created once from primary and kept in the slot, not rebuilt on each
        // pass.
        if (c0 === empty) {
            c0 = derivedStateOf(primary as Function0<*>)
            composer.updateRememberedValue(c0)
        }
        val derivedState = c0 as State<Any?>
        var c1: Any? = composer.rememberedValue()
        // The animatable starts from the derived state's current value, read only at creation.
        // Later changes reach it through the effect below, not through this start value.
        if (c1 === empty) {
            // The derived state's value must be a k0.b_2 at creation time. Only its field a is
            // copied into the animatable's start value.
            val start = (derivedState.value as k0.b_2).a
            c1 = m.c_2(
                k0.b_2(start),
                M.d0_2.b,
                k0.b_2(M.d0_2.c),
                8,
            )
            composer.updateRememberedValue(c1)
        }
        val animatable = c1 as m.c_2
        val animationKey = Unit
        val animatableChanged = composer.changedInstance(animatable)
        var c5: Any? = composer.rememberedValue()
        // The effect body is recreated whenever the animatable instance changes, so it never
        // drives a stale animatable.
        if (animatableChanged || c5 === empty) {
            // The new effect body captures both the derived state and the current animatable, so
            // it drives the animatable that is read right after.
            c5 = M.c0_2(derivedState, animatable, null)
            composer.updateRememberedValue(c5)
        }
        // The effect is keyed on Unit, so it is launched once for this slot rather than relaunched
        // on recomposition.
        ComposeCalls.LaunchedEffect(
            composer,
            c5 as Function2<*, *, *>,
            animationKey,
        )
        val animationState = animatable.c
        val stateChanged = composer.changed(animationState)
        var c6: Any? = composer.rememberedValue()
        // The provider handed to secondary is rebuilt only when the animation state object
        // changes.
        if (stateChanged || c6 === empty) {
            c6 = M.a0_2(0, animationState)
            composer.updateRememberedValue(c6)
        }
        // secondary must return a Modifier built from the provider, and that Modifier is the value
        // this method returns.
        val remember = (secondary as Function1<Any?, *>).invoke(c6 as Function0<*>) as Modifier
        composer.endReplaceGroup()
        return remember
    }

    /**
     * Called with (style, start, end). Resolves a typeface for the style and spans it over [start,
     * end) of the Spannable held in primary.
     */
    private fun applyTypefaceSpan(o1: Any?, o2: Any?, o4: Any?): Any? {
        val gen = o1 as P0.F_2
        val start = o2 as Int
        // end is exclusive: with start 2 and end 5 the span covers characters 2 to 4. Flag 33,
        // SPAN_EXCLUSIVE_EXCLUSIVE, keeps text typed at either edge outside the span.
        val end = o4 as Int
        val family = gen.f
        val weightKey = gen.c
        // Missing weight, style and synthesis fall back to defaults: the library's default weight,
        // style 0, and synthesis 65535.
        val weight = weightKey ?: FontWeight.Medium
        val rawStyle = gen.d?.a ?: 0
        val synthesis = gen.e?.a ?: 65535
        val intrinsics = (secondary as M.e0_2).e as X0.c_2
        val resolved = (intrinsics.h as T0.f_2).b(family, weight, rawStyle, synthesis)
        val typeface: Typeface
        // Only a result that is not a T0.t_2 is stored on the intrinsics. The typeface then comes
        // from the new holder rather than from the result itself.
        if (resolved !is T0.t_2) {
            // Remember the pending result so the paragraph can later see that it changed.
            val previous = intrinsics.m
            // The new holder links to the previous one, so the paragraph can tell that a pending
            // result replaced earlier state.
            val cache = A1.v_2(resolved, previous)
            intrinsics.m = cache
            typeface = cache.g as Typeface
        } else {
            typeface = resolved.d as Typeface
        }
        (primary as Spannable).setSpan(
            S0.b_2(typeface, 1),
            start,
            end,
            33,
        )
        return Unit
    }

    /**
     * Clears the owner's reference held in the updater, then calls f(null) on the owner. The
     * throwable, value and context arguments are ignored.
     */
    private fun cancelJob(o1: Any?, o2: Any?, o4: Any?): Any? {
        val thr = o1 as Throwable?
        val unit = o2 as Unit?
        val context = o4 as O3.h_2?
        val updater = n4.c_2.g
        secondary as n4.b_2
        val owner = primary as n4.c_2
        // The reference is cleared before f runs, so f never sees the stale value.
        updater.set(owner, null)
        owner.f(null)
        return Unit
    }

    /**
     * Kinds 14 to 17 hand off to their own methods. Every kind not listed, including negatives,
     * takes the context-menu body in the else branch.
     */
    fun invoke(o1: Any?, o2: Any?, o4: Any?): Any? {
        when (kind) {
            8 -> {
                val modifier = o1 as ColumnScope
                val composer = o2 as Composer
                val changedFlags = o4 as Int
                if (composer.shouldExecute(changedFlags and 0b00010001 != 0b00010000, changedFlags and 0b00000001)) {
                    // Kind 8 always shows the GENERAL page. Only the context in primary and the
                    // holder in secondary vary between instances.
                    val page = SettingsPages.GENERAL
                    val holder = secondary as A1.A_2
                    page.Content(primary as Context, holder, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> return renderActionRow(o1, o2, o4)
            15 -> return rememberColorPair(o1, o2, o4)
            16 -> return applyTypefaceSpan(o1, o2, o4)
            17 -> return cancelJob(o1, o2, o4)
            else -> {
                val modifier = o1 as ColumnScope?
                val composer = o2 as Composer
                val changedFlags = o4 as Int
                if (composer.shouldExecute(changedFlags and 0b00010001 != 0b00010000, changedFlags and 0b00000001)) {
                    // The builder is created once per slot and reused across recompositions. Its
                    // list is cleared before primary fills it, so entries from the previous pass
                    // never pile up.
                    var composerValue: Any? = composer.rememberedValue()
                    if (composerValue === Composer.Empty) {
                        // The builder is created only on the first pass for this slot. Later
                        // passes reuse it and clear its list first.
                        composerValue = p.d()
                        composer.updateRememberedValue(composerValue)
                    }
                    val builder = composerValue as p.d
                    // The clear has to come before primary runs. Otherwise every recomposition
                    // would add a second copy of each entry.
                    builder.a.clear()
                    (primary as Function1<p.d, *>).invoke(builder)
                    // Drawing happens after primary has filled the builder, so the menu shows
                    // exactly the entries added on this pass.
                    builder.a(
                        secondary as p.c_2,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
