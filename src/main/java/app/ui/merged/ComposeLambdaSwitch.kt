// Cases of app.ui.ComposeLambdaSwitch that R8 merged from library internals (kinds 1, 2: foundation's internal
// TextFieldSize, the textFieldMinSize layout (B.Z0_2/B.a1_2) and its composed modifier; 6: text-field selection/offset mapping
// (K.j_2); 7: Navigation 3's saveable NavEntry decorator (b0.c_2 SaveableStateHolder inside nav3); 8: a saveable
// SnapshotStateMap cache; 9, 10: foundation's SelectionManager/TextFieldSelectionManager (M.m0_2, M.H0);
// 11: movable content; 12, 13: kotlinx.coroutines internals (B.O_2, n4.g_2)); nothing in the app constructs these
// kinds. Moved out unchanged; not compiled.
package app.ui.merged

import B.M0_2
import B.Z0_2
import B.a1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import app.ui2.UiLambda

/**
 * One Function3 serves many cases. caseIndex picks the branch, and captured holds that branch's
 * single dependency, cast on use. A captured value of the wrong type fails with a
 * ClassCastException only when the branch runs.
 */
abstract class ComposeLambdaSwitch(val captured: Any?, val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            1 -> {
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val minSize = (captured as Z0_2).f
                // The captured minimum size is clamped into the incoming bounds, so the child
                // never gets a min above max. For example, a min width of 300 with constraints
                // 0..200 becomes 200.
                val childConstraints = constraints.copy(
                    minWidth = minSize.width.coerceIn(constraints.minWidth, constraints.maxWidth),
                    minHeight = minSize.height.coerceIn(constraints.minHeight, constraints.maxHeight),
                )
                val placeable = measurable.measure(childConstraints)
                val layoutWidth = placeable.width
                val layoutHeight = placeable.height
                // The layout takes exactly the child's measured size, and the child is placed at
                // the origin.
                val block = a1_2(placeable, 0)
                // The empty map means this layout reports no alignment lines.
                return measureScope.layout(layoutWidth, layoutHeight, emptyMap(), block)
            }

            2 -> {
                p1 as Modifier
                val composer = p2 as Composer
                // Only the type of p3 is checked; its value is not read.
                p3 as Int
                // This group is closed just before the modifier is returned, and there is no early
                // return in between.
                composer.startReplaceableGroup(1582736677)
                val density = composer.consume(LocalDensity)
                val fontFamilyResolver = composer.consume(LocalFontFamilyResolver)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val style = captured as TextStyle
                // The defaults are resolved again only when the style or the layout direction
                // changes; otherwise the remembered TextStyle is reused.
                val styleChanged = composer.changed(style) or composer.changed(layoutDirection.ordinal)
                var rememberedValue = composer.rememberedValue()
                if (styleChanged || rememberedValue === Composer.Empty) {
                    rememberedValue = resolveDefaults(style, layoutDirection)
                    composer.updateRememberedValue(rememberedValue)
                }
                val resolvedStyle = rememberedValue as TextStyle
                // Keying on the resolved style rather than the raw one means a raw change
                // re-resolves the typeface only if it changes the resolved result.
                val typefaceChanged = composer.changed(fontFamilyResolver) or composer.changed(resolvedStyle)
                var rememberedValue2 = composer.rememberedValue()
                if (typefaceChanged || rememberedValue2 === Composer.Empty) {
                    // A missing weight, style or synthesis falls back to Normal, Normal and All
                    // before the typeface is resolved.
                    rememberedValue2 = fontFamilyResolver.resolve(
                        resolvedStyle.fontFamily,
                        resolvedStyle.fontWeight ?: FontWeight.Normal,
                        resolvedStyle.fontStyle ?: FontStyle.Normal,
                        resolvedStyle.fontSynthesis ?: FontSynthesis.All,
                    )
                    composer.updateRememberedValue(rememberedValue2)
                }
                // Reading typeface.value during composition subscribes this call to the State. A
                // typeface that finishes loading later therefore triggers recomposition and a new
                // size.
                val typeface = rememberedValue2 as State<*>
                var rememberedValue3 = composer.rememberedValue()
                // On first composition the holder is seeded with the raw style rather than the
                // resolved one. The comparison below then sees a difference and recomputes the
                // size from the resolved style.
                if (rememberedValue3 === Composer.Empty) {
                    val typefaceValue = typeface.value
                    val fieldSize = Z0_2()
                    rememberedValue3 = fieldSize
                    fieldSize.a = layoutDirection
                    fieldSize.b = density
                    fieldSize.c = fontFamilyResolver
                    fieldSize.d = style
                    fieldSize.e = typefaceValue
                    fieldSize.f = M0_2.b(style, density, fontFamilyResolver)
                    composer.updateRememberedValue(rememberedValue3)
                }
                val fieldSize = rememberedValue3 as Z0_2
                val typefaceValue = typeface.value
                // The size is recomputed only when one of its inputs differs, so an unchanged
                // holder keeps its cached size.
                if (layoutDirection != fieldSize.a || density != fieldSize.b || fontFamilyResolver != fieldSize.c || resolvedStyle != fieldSize.d || typefaceValue != fieldSize.e) {
                    fieldSize.a = layoutDirection
                    fieldSize.b = density
                    fieldSize.c = fontFamilyResolver
                    fieldSize.d = resolvedStyle
                    fieldSize.e = typefaceValue
                    fieldSize.f = M0_2.b(resolvedStyle, density, fontFamilyResolver)
                }
                // The measure lambda is rebuilt only when the holder instance changes. Mutating
                // the same holder leaves the remembered lambda in place, and that lambda reads the
                // size field at measure time.
                val sizeChanged = composer.changedInstance(fieldSize)
                var rememberedValue4 = composer.rememberedValue()
                if (sizeChanged || rememberedValue4 === Composer.Empty) {
                    // Case 1 of this same class serves as the measure block, with the holder as
                    // its captured value.
                    rememberedValue4 = ComposeLambdaSwitch(fieldSize, 1)
                    composer.updateRememberedValue(rememberedValue4)
                }
                val minSizeModifier = Modifier.layout(rememberedValue4 as Function3<MeasureScope, Measurable, Constraints, androidx.compose.ui.layout.MeasureResult>)
                composer.endReplaceableGroup()
                return minSizeModifier
            }

            6 -> {
                var start = p1 as Int
                var end = p2 as Int
                // start and end may arrive in either order, and neither is sorted here.
                val relativeToOriginal = p3 as Boolean
                val state = captured as K.j_2
                // Unless the positions are already relative to the original text, both ends are
                // mapped through state.y first.
                if (!relativeToOriginal) {
                    start = state.y.f(start)
                }
                if (!relativeToOriginal) {
                    end = state.y.f(end)
                }
                // Nothing happens when state.w is false; the call reports false.
                if (!state.w) {
                    return false
                }
                val currentSelection = state.u.selection
                // A selection that equals the current one is a no-op and returns false.
                if (start == currentSelection.start && end == currentSelection.end) {
                    return false
                }
                // If either end falls outside 0..text length, the handle and toolbar state is
                // reset and the selection is left unchanged.
                if (Math.min(start, end) < 0 || Math.max(start, end) > state.u.annotatedString.text.length) {
                    val manager = state.z
                    manager.t(false)
                    manager.q(B.i0_2.None)
                    return false
                }
                // Only a non-empty selection set in transformed coordinates turns on state.z.h;
                // any other case resets the handle state.
                if (!relativeToOriginal && start != end) {
                    state.z.h(true)
                } else {
                    val manager = state.z
                    manager.t(false)
                    manager.q(B.i0_2.None)
                }
                // TextRange keeps the pair as given, so a reversed selection stays reversed. The
                // null third argument leaves the new value with no composition range.
                state.v.v.h(TextFieldValue(state.u.annotatedString, TextRange(start, end), null))
                return true
            }

            7 -> {
                val entry = p1 as K1.d
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the caller has not supplied the stability bits for entry, they are computed
                // here: 4 means changed and 2 means same.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(entry)) 4 else 2)
                }
                // The body runs unless the flags mark entry as unchanged and the composer allows
                // skipping.
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    val key = entry.b
                    val content = Y.j_2.d(121262920, K1.h_2(entry, 0), composer)
                    (captured as b0.c_2).b(key, content, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val entry = p1 as K1.d
                val composer = p2 as Composer
                var changed = p3 as Int
                // This uses the same stability handling as case 7: the bits under mask 6 are
                // filled in only when the caller left them zero.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(entry)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    val key = entry.b
                    // Entries whose key is in the consumed set are skipped, but they still open an
                    // empty group with a distinct key so that group structure stays stable.
                    if (!(composer.consume(L1.f_2.a) as Set<*>).contains(key)) {
                        composer.startReplaceableGroup(1574916499)
                        // The movable group is keyed by the entry key, so the content keeps its
                        // state when entries reorder.
                        composer.startMovableGroup(1159182959, key)
                        // Because this slot is remembered inside the movable group, it moves with
                        // the entry's key rather than staying at its position.
                        var contentWrapper = composer.rememberedValue()
                        if (contentWrapper === Composer.Empty) {
                            val cache = captured as SnapshotStateMap<String, Any?>
                            // The content wrapper is cached per key in the shared map. A key that
                            // leaves and later returns reuses the same movable content instead of
                            // recreating it.
                            var cached = cache.get(key)
                            // A null lookup, whether the key is absent or mapped to null, creates
                            // and stores a fresh wrapper.
                            if (cached == null) {
                                val contentBlock = MovableContent<Any?>()
                                val cacheEntry = ComposeLambdaSwitch(contentBlock, 11)
                                // The wrapper runs case 11 of this class, which inserts
                                // contentBlock at the call site.
                                cached = ComposableLambdaImpl(1032736913, true, cacheEntry)
                                cache.put(key, cached)
                            }
                            contentWrapper = cached as Function3<*, *, *, *>
                            composer.updateRememberedValue(contentWrapper)
                        }
                        (contentWrapper as Function3<Any?, Composer, Int, Any?>).invoke(Y.j_2.d(-804085656, K1.h_2(entry, 2), composer), composer, 54)
                        // The groups close in the reverse order they were opened, movable first.
                        composer.endMovableGroup()
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(1576267665)
                        composer.endReplaceableGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                // Case 9 and case 10 follow the same shape. They differ only in the manager type
                // and the numeric arguments passed to ActionTask and M.p0_2.
                composer.startReplaceableGroup(-1914520728)
                val density = composer.consume(LocalDensity)
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue === Composer.Empty) {
                    // The size state starts at IntSize.Zero and has no key, so it is kept for the
                    // life of this call site.
                    rememberedValue = mutableStateOf(IntSize.Zero)
                    composer.updateRememberedValue(rememberedValue)
                }
                val mutableState = rememberedValue as MutableState<IntSize>
                val manager = captured as M.m0_2
                // changedInstance compares by identity, so a new manager object rebuilds the
                // center callback even if it equals the old one.
                val managerChanged = composer.changedInstance(manager)
                var rememberedCenter = composer.rememberedValue()
                if (managerChanged || rememberedCenter === Composer.Empty) {
                    rememberedCenter = ActionTask(26, manager, mutableState)
                    composer.updateRememberedValue(rememberedCenter)
                }
                val magnifierCenter = rememberedCenter as Function0<*>
                // The size callback depends only on density, so a new manager keeps it.
                val densityChanged = composer.changed(density)
                var rememberedOnSize = composer.rememberedValue()
                if (densityChanged || rememberedOnSize === Composer.Empty) {
                    rememberedOnSize = M.p0_2(density, mutableState, 0)
                    composer.updateRememberedValue(rememberedOnSize)
                }
                val onSizeChanged = rememberedOnSize as Function1<*, *>
                // Both callbacks are built around the same remembered size state.
                val composed = modifier.composed(UiLambda(15, magnifierCenter, onSizeChanged))
                composer.endReplaceableGroup()
                return composed
            }

            10 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                composer.startReplaceableGroup(1980580247)
                val density = composer.consume(LocalDensity)
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue === Composer.Empty) {
                    rememberedValue = mutableStateOf(IntSize.Zero)
                    composer.updateRememberedValue(rememberedValue)
                }
                val mutableState = rememberedValue as MutableState<IntSize>
                val manager = captured as M.H0
                val managerChanged = composer.changedInstance(manager)
                var rememberedCenter = composer.rememberedValue()
                if (managerChanged || rememberedCenter === Composer.Empty) {
                    rememberedCenter = ActionTask(28, manager, mutableState)
                    composer.updateRememberedValue(rememberedCenter)
                }
                val magnifierCenter = rememberedCenter as Function0<*>
                val densityChanged = composer.changed(density)
                var rememberedOnSize = composer.rememberedValue()
                if (densityChanged || rememberedOnSize === Composer.Empty) {
                    rememberedOnSize = M.p0_2(density, mutableState, 3)
                    composer.updateRememberedValue(rememberedOnSize)
                }
                val onSizeChanged = rememberedOnSize as Function1<*, *>
                val composed = modifier.composed(UiLambda(15, magnifierCenter, onSizeChanged))
                composer.endReplaceableGroup()
                return composed
            }

            11 -> {
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // Bit 8 tells whether the parameter should be compared by instance or by
                    // equality.
                    val parameterChanged = if ((changed and 8) == 0) composer.changed(p1) else composer.changedInstance(p1)
                    changed = changed or (if (parameterChanged) 4 else 2)
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    val movable = captured as MovableContent<Any?>
                    // p1 is handed to the movable content as its parameter, so its type depends on
                    // the caller.
                    composer.insertMovableContent(movable, p1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                // Case 12 ignores p2. The p3 cast only checks that a CoroutineContext was passed
                // and fails otherwise.
                val th = p1 as Throwable
                p3 as CoroutineContext
                (captured as B.O_2).h(th)
                return Unit
            }

            13 -> {
                // The casts here only verify argument types. None of the three values is used, and
                // a mismatch throws before b runs.
                p1 as Throwable
                p2 as Unit
                p3 as CoroutineContext
                (captured as n4.g_2).b()
                return Unit
            }

        }
        // An unlisted caseIndex falls through to Unit rather than null.
        return Unit
    }
}
